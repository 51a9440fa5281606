/*
 * In-call screen. It takes the number from the intent data, wires the answer and hang-up buttons
 * to shared listener objects, and subscribes two listeners to CallHolder. Both listeners are
 * unsubscribed in onDestroy, so the destroyed activity is not called back.
 */
package callfilter.app;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.events.AnswerCallListener;
import app.events.CallButtonListener;
import app.events.CallStateListener;
import app.events.CrashlyticsBridge;
import app.events.DispatchCallbacks;

import core.CallHolder;

/** In-call screen: shows the held call's state and number, answers and hangs up, closes when the call ends. */
public final class CallActivity extends AppCompatActivity {

    /**
     * Stays "" when the intent has no data, so readers see an empty string rather than null.
     */
    public String number = "";
    private final CallStateListener stateListener = new CallStateListener(this, 0);
    private final CrashlyticsBridge closer = new CrashlyticsBridge(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        // A withheld number comes without a handle.
        Uri handle = getIntent().getData();
        // For a handle "tel:123" the scheme-specific part is "123".
        if (handle != null) number = handle.getSchemeSpecificPart();
        findViewById(R.id.answer).setOnClickListener(AnswerCallListener.INSTANCE);
        findViewById(R.id.hangup).setOnClickListener(CallButtonListener.DISCONNECT);
        // Both listeners are fields created with the activity, so onDestroy removes exactly the
        // objects subscribed here.
        CallHolder.subscribe(stateListener, null);
        CallHolder.subscribe(closer, DispatchCallbacks.TYPE_CHECK_CALLBACK);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing happens before super.onDestroy, while the activity is still in a usable
        // state.
        CallHolder.unsubscribe(stateListener);
        CallHolder.unsubscribe(closer);
        super.onDestroy();
    }
}
