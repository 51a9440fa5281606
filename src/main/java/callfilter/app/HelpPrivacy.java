/*
 * Privacy notice screen that MainActivity opens while "isAgreed" is unset. Its continue, privacy
 * and rules buttons go to three listener classes by mode, and its toolbar serves as the action
 * bar.
 */
package callfilter.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.events.ActionClickListener;
import app.events.ActionClickListener2;
import app.events.ReviewCategoryListener;

public final class HelpPrivacy extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_privacy);
        // setSupportActionBar requires a theme without its own action bar, or it throws
        // IllegalStateException.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        findViewById(R.id.buttonHelpContinue).setOnClickListener(new ActionClickListener(this, 6));
        findViewById(R.id.buttonHelpPrivacy).setOnClickListener(new ActionClickListener2(this, 5));
        findViewById(R.id.buttonHelpRules).setOnClickListener(new ReviewCategoryListener(this, 3));
    }
}
