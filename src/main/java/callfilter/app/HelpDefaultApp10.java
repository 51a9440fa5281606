/*
 * Help screen for becoming the default app. It uses activity_help_default_app with its toolbar as
 * the action bar and sends the privacy and agree buttons to ActionClickListener2 mode 4 and
 * ReviewCategoryListener mode 2.
 */
package callfilter.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.events.ActionClickListener2;
import app.events.ReviewCategoryListener;

public final class HelpDefaultApp10 extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_default_app);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        findViewById(R.id.buttonHelpPrivacy).setOnClickListener(new ActionClickListener2(this, 4));
        findViewById(R.id.buttonHelpAgree).setOnClickListener(new ReviewCategoryListener(this, 2));
    }
}
