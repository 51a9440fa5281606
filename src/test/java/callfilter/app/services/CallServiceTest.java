/*
 * Tests the in-call path. CallService receives a ringing call and starts CallActivity, which shows
 * the state and number, redraws on state changes and finishes on disconnect. The Call is built by
 * reflection around an InCallAdapter backed by a proxy that records every method name in sent.
 * This lets answer and hang-up be checked without telecom.
 */
package callfilter.app.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.content.Intent;
import android.net.Uri;
import android.telecom.Call;
import android.telecom.InCallAdapter;
import android.telecom.Phone;
import android.view.View;
import android.widget.TextView;

import callfilter.app.CallActivity;
import callfilter.app.R;

import com.android.internal.telecom.IInCallAdapter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.CallDetailsBuilder;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CallServiceTest {

    /**
     * Adapter method names in call order; each test starts with an empty list.
     */
    private final List<String> sent = new ArrayList<>();
    /**
     * Call has no public constructor, so it is built by reflection with a null Phone, id "1", the
     * recording adapter and initial state STATE_RINGING.
     */
    private final Call call = ReflectionHelpers.callConstructor(Call.class, from(Phone.class, null),
            from(String.class, "1"), from(InCallAdapter.class, new InCallAdapter((IInCallAdapter) Proxy.newProxyInstance(
                    IInCallAdapter.class.getClassLoader(), new Class<?>[]{IInCallAdapter.class},
                    (proxy, method, args) -> {
                        // Every adapter call lands here and is only recorded; null is returned for
                        // all of them.
                        sent.add(method.getName());
                        return null;
                    }))),
            from(int.class, Call.STATE_RINGING), from(String.class, ""), from(int.class, 35));

    private CallActivity ring() {
        // The tel: handle makes the screen show +15550100 without the scheme.
        shadowOf(call).setDetails(CallDetailsBuilder.newBuilder().setHandle(Uri.parse("tel:+15550100")).build());
        CallService service = Robolectric.setupService(CallService.class);
        // onBind comes first, as when the system binds before adding calls, and it must return a
        // binder.
        assertNotNull(service.onBind(new Intent()));
        service.onCallAdded(call);
        Intent started = shadowOf(service).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), started.getComponent().getClassName());
        // The activity is built from the started intent, so it gets whatever the service put into
        // it.
        return Robolectric.buildActivity(CallActivity.class, started).setup().get();
    }

    private String info(CallActivity activity) {
        return ((TextView) activity.findViewById(R.id.callInfo)).getText().toString();
    }

    @Test
    public void addedCallShowsRingingScreenWithNumberAndAnswer() {
        CallActivity activity = ring();
        // The info text is the state name, a newline, then the number.
        assertEquals("Ringing\n+15550100", info(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.answer).getVisibility());
    }

    @Test
    public void stateChangeRedrawsAndDisconnectFinishes() {
        CallActivity activity = ring();
        shadowOf(call).triggerStateChanged(Call.STATE_ACTIVE);
        assertEquals("Active\n+15550100", info(activity));
        // The answer button is hidden once the call is active, and the screen stays open until
        // disconnect.
        assertEquals(View.GONE, activity.findViewById(R.id.answer).getVisibility());
        assertFalse(activity.isFinishing());
        shadowOf(call).triggerStateChanged(Call.STATE_DISCONNECTED);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void answerAndHangupReachTheCall() {
        CallActivity activity = ring();
        activity.findViewById(R.id.answer).performClick();
        activity.findViewById(R.id.hangup).performClick();
        // Exactly two adapter calls are expected: answerCall for the answer button, then
        // disconnectCall for hang-up.
        assertEquals(List.of("answerCall", "disconnectCall"), sent);
    }
}
