package callfilter.app;

import androidx.appcompat.app.AppCompatActivity;

public final class DisableSecurityActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAGS = 0;

    /** Turns protection off until now + millis ("disable" in the "Settings" preferences). */
    public final void disableFor(long millis) {
        getSharedPreferences("Settings", MODE_PRIVATE).edit().putLong("disable", System.currentTimeMillis() + millis).apply();
        finish();
    }
}
