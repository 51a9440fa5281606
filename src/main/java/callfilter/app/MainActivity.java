/*
 * Start screen whose bottom navigation swaps one of three fragments into nav_host_fragment. Each
 * creation makes sure a random id exists under "key" in "Security". It also opens HelpPrivacy
 * while "isAgreed" in "agreement" is not true. requestDefaultDialer chooses the role request or
 * the default-dialer change by API level.
 */
package callfilter.app;

import android.app.role.RoleManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.telecom.TelecomManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import callfilter.app.ui.recent.RecentFragment;
import callfilter.app.ui.settings.SettingsFragment;
import callfilter.app.ui.status.StatusFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.UUID;

/**
 * The start screen: the Status, Recent calls and Settings tabs.
 */
public final class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The app id that the support, share and verification listeners read is made once.
        SharedPreferences security = getSharedPreferences("Security", MODE_PRIVATE);
        // Only a missing key is filled, so the id stays the same across launches.
        if (security.getString("key", null) == null) {
            security.edit().putString("key", UUID.randomUUID().toString()).apply();
        }

        BottomNavigationView navView = findViewById(R.id.nav_view);
        navView.setOnNavigationItemSelectedListener(item -> {
            int id = item.getItemId();
            // Any id other than recent or settings falls back to StatusFragment. Each selection
            // builds a new fragment, so a tab's state is not kept.
            showTab(id == R.id.navigation_recent ? new RecentFragment()
                    : id == R.id.navigation_settings ? new SettingsFragment() : new StatusFragment());
            return true;
        });
        // After re-creation the fragment manager restores the shown tab itself. Adding Status
        // again would replace it.
        if (savedInstanceState == null) {
            showTab(new StatusFragment());
        }

        // Checked on every creation, so HelpPrivacy opens again each time until "isAgreed" is set.
        if (!getSharedPreferences("agreement", MODE_PRIVATE).getBoolean("isAgreed", false)) {
            startActivity(new Intent(this, HelpPrivacy.class));
        }
    }

    private void showTab(Fragment fragment) {
        // There is no back stack entry, so Back leaves the activity instead of stepping through
        // earlier tabs.
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment).commit();
    }

    /**
     * Asks to become the call screening app: through RoleManager from API 29, through the
     * default-dialer change below it (the check that StatusFragment makes).
     */
    public final void requestDefaultDialer() {
        // Q is API 29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RoleManager roleManager = (RoleManager) getSystemService(ROLE_SERVICE);
            startActivityForResult(roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING), 1);
        } else {
            startActivity(new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                    .putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, getPackageName()));
        }
    }
}
