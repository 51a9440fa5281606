/*
 * Passive-mode settings. Two switches mirror "passiveMode" and "passiveAlert" in "Settings", and a
 * status line reports whether the overlay and phone-state permissions are held. The permissions
 * and help buttons go to listener classes. The status line is refreshed on creation, after
 * permission request 67 and after activity result 68.
 */
package callfilter.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.events.ActionClickListener;
import app.events.ActivityClickListener;
import app.events.PassiveModeOrSettingsSwitchListener;
import app.events.PassiveModeOrSettingsSwitchListenerAlt;

public final class PassiveModeActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passive_mode);
        SharedPreferences sharedPreferences = getSharedPreferences("Settings", MODE_PRIVATE);
        // The saved states are applied before the listeners are attached, so restoring them does
        // not trigger the listeners.
        if (sharedPreferences.getBoolean("passiveMode", false)) {
            ((SwitchMaterial) findViewById(R.id.switchPassiveMode)).setChecked(true);
        }
        if (sharedPreferences.getBoolean("passiveAlert", false)) {
            ((SwitchMaterial) findViewById(R.id.switchPassiveAlert)).setChecked(true);
        }
        ((SwitchMaterial) findViewById(R.id.switchPassiveMode)).setOnCheckedChangeListener(new PassiveModeOrSettingsSwitchListener(this, 0));
        ((SwitchMaterial) findViewById(R.id.switchPassiveAlert)).setOnCheckedChangeListener(new PassiveModeOrSettingsSwitchListenerAlt(this, 0));
        findViewById(R.id.buttonPassivePermissions).setOnClickListener(new ActivityClickListener(this, 6));
        findViewById(R.id.buttonPassiveHelp).setOnClickListener(new ActionClickListener(this, 7));
        refreshState();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are not read; refreshState checks the permissions again.
        if (requestCode == 67) refreshState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, since refreshState reads the current permission state
        // whatever the user did.
        if (requestCode == 68) refreshState();
    }

    public final void setPrimaryEnabled(boolean enabled) {
        // apply writes in the background; later reads in this process see the new value at once.
        getSharedPreferences("Settings", MODE_PRIVATE).edit().putBoolean("passiveMode", enabled).apply();
    }

    public final void setSecondaryEnabled(boolean enabled) {
        getSharedPreferences("Settings", MODE_PRIVATE).edit().putBoolean("passiveAlert", enabled).apply();
    }

    /** Shows whether the overlay and phone-state permissions are held. */
    public final void refreshState() {
        // Both checks run on each call, so a permission changed in system settings shows at the
        // next refresh.
        boolean phoneState = ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED;
        ((TextView) findViewById(R.id.textPassiveState)).setText(getString(R.string.passive_state,
                getString(Settings.canDrawOverlays(this) ? R.string.granted : R.string.not_granted),
                getString(phoneState ? R.string.granted : R.string.not_granted)));
    }
}
