package callfilter.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.events.ActionClickListener;
import app.events.ActionClickListener2;
import app.events.ActivityClickListener;
import app.events.AskClickListener;

/**
 * The question after a call from the "phone" extra: list the number, review the call or close.
 */
public final class AskActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask);
        findViewById(R.id.buttonAskWhite).setOnClickListener(new ActionClickListener(this, 0));
        findViewById(R.id.buttonAskBlack).setOnClickListener(new ActionClickListener2(this, 0));
        findViewById(R.id.buttonAskGood).setOnClickListener(new ActivityClickListener(this, 0));
        findViewById(R.id.buttonAskBad).setOnClickListener(new AskClickListener(this, 0));
        // Bad and Close share one listener class, told apart by mode 0 or 1.
        findViewById(R.id.buttonAskClose).setOnClickListener(new AskClickListener(this, 1));
    }

    /** Starts the given screen's class with this screen's "phone" extra and closes this one. */
    public final void openActivity(android.app.Activity activity) {
        // Only the class of the passed activity is used. A missing "phone" extra is passed on as
        // null.
        startActivity(new android.content.Intent(this, activity.getClass()).putExtra("phone", getIntent().getStringExtra("phone")));
        // The question screen closes, so Back does not return to it.
        finish();
    }
}
