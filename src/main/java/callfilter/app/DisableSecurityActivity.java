/*
 * Five buttons for pausing protection hand off to listener classes chosen by mode number.
 * disableFor stores when the pause ends and closes the screen.
 */
package callfilter.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.events.ActionClickListener;
import app.events.ActionClickListener2;
import app.events.ActivityClickListener;
import app.events.DisableSecurityClickListener;

public final class DisableSecurityActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disable_security);
        findViewById(R.id.buttonDisable1h).setOnClickListener(new DisableSecurityClickListener(this, 0));
        findViewById(R.id.buttonDisable3h).setOnClickListener(new ActionClickListener(this, 3));
        findViewById(R.id.buttonDisable8h).setOnClickListener(new ActivityClickListener(this, 3));
        findViewById(R.id.buttonDisable24h).setOnClickListener(new ActionClickListener2(this, 3));
        findViewById(R.id.buttonDisable48h).setOnClickListener(new DisableSecurityClickListener(this, 1));
    }

    /** Turns protection off until now + millis ("disable" in the "Settings" preferences). */
    public final void disableFor(long millis) {
        // Stores an absolute end time. For example, 3 hours is 10,800,000 ms added to the current
        // clock. millis must be small enough that the sum does not overflow a long.
        getSharedPreferences("Settings", MODE_PRIVATE).edit().putLong("disable", System.currentTimeMillis() + millis).apply();
        // apply writes in the background, but the in-memory value is visible to readers at once,
        // so finishing right away is enough.
        finish();
    }
}
