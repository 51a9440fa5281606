/*
 * Uses the same layout as HelpDefaultApp10 but different handlers: the privacy button goes to
 * ActionClickListener mode 5 and the agree button to ActivityClickListener mode 4.
 */
package callfilter.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.events.ActionClickListener;
import app.events.ActivityClickListener;

public final class HelpDefaultApp79 extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_default_app);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        findViewById(R.id.buttonHelpPrivacy).setOnClickListener(new ActionClickListener(this, 5));
        findViewById(R.id.buttonHelpAgree).setOnClickListener(new ActivityClickListener(this, 4));
    }
}
