package callfilter.app;

import androidx.appcompat.app.AppCompatActivity;

public final class PassiveModeActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAGS = 0;

    public final void setPrimaryEnabled(boolean enabled) {
        getSharedPreferences("Settings", MODE_PRIVATE).edit().putBoolean("passiveMode", enabled).apply();
    }

    public final void setSecondaryEnabled(boolean enabled) {
        getSharedPreferences("Settings", MODE_PRIVATE).edit().putBoolean("passiveAlert", enabled).apply();
    }

    public final void refreshState() {
    }
}
