/*
 * Settings screen that mirrors six boolean flags from the private "Settings" preferences onto
 * switches and writes them back one key at a time. onCreate sets up the toolbar, checks each
 * switch whose stored flag is true, then attaches a listener from app.events to each switch and to
 * button36, each built with this activity and an integer. Each public setter stores one flag with
 * apply(). setMuteCalls refuses below Android 10, and setExpectContacts holds off storing true
 * until READ_CONTACTS is granted, finishing in onRequestPermissionsResult.
 */
package callfilter.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.android.material.switchmaterial.SwitchMaterial;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import app.events.ActionClickListener2;
import app.events.PassiveModeOrSettingsSwitchListener;
import app.events.PassiveModeOrSettingsSwitchListenerAlt;
import app.events.UnsafeOrSettingsSwitchListener;
import app.events.UnsafeOrSettingsSwitchListenerAlt;

public final class UnsafeSettings extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Stores the flag that onCreate reads back to check switchUseMasks. If no preferences object
     * comes back, the editor stays null and both guarded steps are skipped, so nothing is stored
     * and nothing throws. apply() updates the in-memory values at once and writes to disk in the
     * background.
     */
    public final void setUseMasks(boolean enabled) {
        SharedPreferences stateSP = getSharedPreferences("Settings", MODE_PRIVATE);
        SharedPreferences.Editor stateSpEditor = stateSP == null ? null : stateSP.edit();
        if (stateSpEditor != null) stateSpEditor.putBoolean("useMasks", enabled);
        if (stateSpEditor != null) stateSpEditor.apply();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unsafe_settings);
        // The up button enabled below is what produces the android.R.id.home item handled in
        // onOptionsItemSelected.
        setSupportActionBar((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar));
        View toolbarView = findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbarView, "findViewById(R.id.toolbar)");
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) toolbarView;
        getDelegate().setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so each call is guarded and a missing bar just
        // leaves the up arrow off.
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
        androidx.appcompat.app.ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) actionBar2.setDisplayShowHomeEnabled(true);

        Context applicationContext = getApplicationContext();
        // A null application context gives null preferences, and every check below then reads as
        // false, leaving all six switches unchecked.
        SharedPreferences sharedPreferences = applicationContext == null ? null : applicationContext.getSharedPreferences("Settings", MODE_PRIVATE);
        // Switches are only ever checked here, never cleared, and an absent key counts as false.
        // Restoring runs before any listener is attached, so these setChecked calls do not reach
        // the listeners.
        if (sharedPreferences == null ? false : sharedPreferences.getBoolean("compactMode", false)) {
            ((SwitchMaterial) findViewById(R.id.switchCompactMode)).setChecked(true);
        }
        if (sharedPreferences == null ? false : sharedPreferences.getBoolean("hideContacts", false)) {
            ((SwitchMaterial) findViewById(R.id.switchHideContacts)).setChecked(true);
        }
        if (sharedPreferences == null ? false : sharedPreferences.getBoolean("useMasks", false)) {
            ((SwitchMaterial) findViewById(R.id.switchUseMasks)).setChecked(true);
        }
        // Key and view names differ here: expectContacts drives blockAllExpectContacts, and notAsk
        // below drives notAskNotification.
        if (sharedPreferences == null ? false : sharedPreferences.getBoolean("expectContacts", false)) {
            ((SwitchMaterial) findViewById(R.id.blockAllExpectContacts)).setChecked(true);
        }
        if (sharedPreferences == null ? false : sharedPreferences.getBoolean("notAsk", false)) {
            ((SwitchMaterial) findViewById(R.id.notAskNotification)).setChecked(true);
        }
        if (sharedPreferences == null ? false : sharedPreferences.getBoolean("muteCalls", false)) {
            ((SwitchMaterial) findViewById(R.id.muteCalls)).setChecked(true);
        }

        ((SwitchMaterial) findViewById(R.id.switchCompactMode)).setOnCheckedChangeListener(new UnsafeOrSettingsSwitchListener(this, 0));

        ((SwitchMaterial) findViewById(R.id.switchHideContacts)).setOnCheckedChangeListener(new UnsafeOrSettingsSwitchListenerAlt(this, 0));

        ((SwitchMaterial) findViewById(R.id.switchUseMasks)).setOnCheckedChangeListener(new PassiveModeOrSettingsSwitchListener(this, 1));

        ((SwitchMaterial) findViewById(R.id.notAskNotification)).setOnCheckedChangeListener(new PassiveModeOrSettingsSwitchListenerAlt(this, 1));


        ((SwitchMaterial) findViewById(R.id.blockAllExpectContacts)).setOnCheckedChangeListener(new UnsafeOrSettingsSwitchListener(this, 1));

        ((SwitchMaterial) findViewById(R.id.muteCalls)).setOnCheckedChangeListener(new UnsafeOrSettingsSwitchListenerAlt(this, 1));

        // The same listener class is built with 0 and 1 for different switches, so the integer
        // passed with this activity is what tells those instances apart.
        findViewById(R.id.button36).setOnClickListener(new ActionClickListener2(this, 6));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The item is still passed to the superclass, whose result is returned.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A value of 0 is PackageManager.PERMISSION_GRANTED. requestCode is not inspected, so any
        // permission result here is handled as the code-62 contacts request. An empty array, as
        // when the request is interrupted, takes the else branch.
        if (!(grantResults.length == 0) && grantResults[0] == 0) {
            // The live READ_CONTACTS state is checked again before storing true. If it is not
            // held, nothing is stored and the switch is left as it is.
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED) {
                SharedPreferences stateSP = getSharedPreferences("Settings", MODE_PRIVATE);
                SharedPreferences.Editor stateSpEditor = stateSP == null ? null : stateSP.edit();
                if (stateSpEditor != null) stateSpEditor.putBoolean("expectContacts", true);
                if (stateSpEditor != null) stateSpEditor.apply();
            }
        } else {
            // The switch is turned back off so it does not show a flag that was never stored.
            Toast.makeText(this, getString(R.string.sAccessToContactsNotGranted), Toast.LENGTH_SHORT).show();
            ((SwitchMaterial) findViewById(R.id.blockAllExpectContacts)).setChecked(false);
        }
    }

    public final void setCompactMode(boolean enabled) {
        SharedPreferences stateSP = getSharedPreferences("Settings", MODE_PRIVATE);
        SharedPreferences.Editor stateSpEditor = stateSP == null ? null : stateSP.edit();
        if (stateSpEditor != null) stateSpEditor.putBoolean("compactMode", enabled);
        if (stateSpEditor != null) stateSpEditor.apply();
    }

    /**
     * Turning the flag on with READ_CONTACTS already granted stores true at once. Without the
     * grant, only a code-62 request is made. Turning it off stores false with no permission check.
     */
    public final void setExpectContacts(boolean enabled) {
        if (enabled) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_CONTACTS") != 0) {
                // The setting is stored once the contacts permission is granted
                if (shouldShowRequestPermissionRationale("android.permission.READ_CONTACTS")) {
                    // Both branches make the same request, so the rationale check changes nothing.
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_CONTACTS"}, 62);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_CONTACTS"}, 62);
                }
            } else {
                SharedPreferences stateSP = getApplicationContext().getSharedPreferences("Settings", MODE_PRIVATE);
                SharedPreferences.Editor stateSpEditor = stateSP == null ? null : stateSP.edit();
                if (stateSpEditor != null) stateSpEditor.putBoolean("expectContacts", enabled);
                if (stateSpEditor != null) stateSpEditor.apply();
            }

        } else {
            SharedPreferences.Editor stateSpEditor = getApplicationContext().getSharedPreferences("Settings", MODE_PRIVATE).edit();
            if (stateSpEditor != null) stateSpEditor.putBoolean("expectContacts", enabled);
            if (stateSpEditor != null) stateSpEditor.apply();
        }
    }

    public final void setHideContacts(boolean enabled) {
        SharedPreferences stateSP = getSharedPreferences("Settings", MODE_PRIVATE);
        SharedPreferences.Editor stateSpEditor = stateSP == null ? null : stateSP.edit();
        if (stateSpEditor != null) stateSpEditor.putBoolean("hideContacts", enabled);
        if (stateSpEditor != null) stateSpEditor.apply();
    }

    /**
     * Below API 29 (Build.VERSION_CODES.Q) a toast is shown and the switch is forced off.
     * muteCalls is not written, so it keeps any earlier value.
     */
    public final void setMuteCalls(boolean enabled) {
        SharedPreferences stateSP;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Toast.makeText(this, getString(R.string.toast_Android10_newer), Toast.LENGTH_SHORT).show();
            ((SwitchMaterial) findViewById(R.id.muteCalls)).setChecked(false);
        } else {
            stateSP = getSharedPreferences("Settings", MODE_PRIVATE);
            SharedPreferences.Editor stateSpEditor = stateSP == null ? null : stateSP.edit();
            if (stateSpEditor != null) stateSpEditor.putBoolean("muteCalls", enabled);
            if (stateSpEditor != null) stateSpEditor.apply();
        }
    }

    public final void setNotAsk(boolean enabled) {
        SharedPreferences stateSP = getSharedPreferences("Settings", MODE_PRIVATE);
        SharedPreferences.Editor stateSpEditor = stateSP == null ? null : stateSP.edit();
        if (stateSpEditor != null) stateSpEditor.putBoolean("notAsk", enabled);
        if (stateSpEditor != null) stateSpEditor.apply();
    }
}
