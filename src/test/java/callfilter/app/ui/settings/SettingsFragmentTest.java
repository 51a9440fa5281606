/*
 * Opens the Settings tab of MainActivity with the agreement accepted and checks the tab's
 * controls. Each button must open its screen or show its toast. button26 must re-enable protection
 * while it is disabled. The four switches must store their keys, and the contacts switch must
 * request READ_CONTACTS with code 61 when that permission is missing. openSettingsTab must run
 * first in each test, since it sets the main field the click helper uses.
 */
package callfilter.app.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;

import callfilter.app.BackupActivity;
import callfilter.app.BlackList;
import callfilter.app.DbUpdateSetActivity;
import callfilter.app.DisableSecurityActivity;
import callfilter.app.HelpUsActivity;
import callfilter.app.MainActivity;
import callfilter.app.PassiveModeActivity;
import callfilter.app.R;
import callfilter.app.UnsafeSettings;
import callfilter.app.ui.CacheManagement;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * Same preferences as the app's "Settings" file; tests seed it before opening the tab and read
     * it afterwards.
     */
    private final SharedPreferences settings = RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0);
    private MainActivity main;

    private void openSettingsTab() {
        // This must be committed before buildActivity, because setup runs MainActivity's creation
        // at once.
        RuntimeEnvironment.getApplication().getSharedPreferences("agreement", 0).edit().putBoolean("isAgreed", true).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_settings);
        ShadowLooper.idleMainLooper();
    }

    private Intent click(int id) {
        main.findViewById(id).performClick();
        // Returns null when the click starts no activity, which the button26 test relies on.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        openSettingsTab();
        Intent black = click(R.id.blackListButton);
        assertEquals(BlackList.class.getName(), black.getComponent().getClassName());
        // Both list buttons open BlackList, told apart by the "type" extra: 1 for the black list
        // and 2 for the white list.
        assertEquals(1, black.getIntExtra("type", 0));
        assertEquals(2, click(R.id.whiteListButton).getIntExtra("type", 0));
        // ids and screens are parallel arrays: ids[i] must open screens[i].
        int[] ids = {R.id.buttonCache, R.id.button26, R.id.button38, R.id.button39, R.id.button40, R.id.button34, R.id.button32};
        Class<?>[] screens = {CacheManagement.class, DisableSecurityActivity.class, UnsafeSettings.class, BackupActivity.class,
                PassiveModeActivity.class, DbUpdateSetActivity.class, HelpUsActivity.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i].getName(), click(ids[i]).getComponent().getClassName());
        }
        Button extra = main.findViewById(R.id.button55);
        // button55 starts no screen and instead shows a toast whose text equals its own label.
        extra.performClick();
        assertEquals(extra.getText().toString(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void button26TurnsProtectionBackOnWhileDisabled() {
        // A disable time one hour ahead (3,600,000 ms) means protection is off, so button26 shows
        // the turn-on label.
        settings.edit().putLong("disable", System.currentTimeMillis() + 3600000L).commit();
        openSettingsTab();
        Button button26 = main.findViewById(R.id.button26);
        assertEquals(main.getString(R.string.sSettingsTurnOnSec), button26.getText().toString());
        // While disabled, the click starts no screen: it removes "disable" and switches the label
        // back.
        assertNull(click(R.id.button26));
        assertFalse(settings.contains("disable"));
        assertEquals(main.getString(R.string.sSettingsDisable), button26.getText().toString());
    }

    @Test
    public void switchesStoreTheirKeysWithContactsPermission() {
        // With contacts permission granted beforehand, the switches must store their values
        // without raising a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        openSettingsTab();
        for (int id : new int[]{R.id.switchNotifyIfBlock, R.id.switchIgnoreContacts, R.id.switchShowContacts, R.id.blockHidden}) {
            main.findViewById(id).performClick();
        }
        // notifyIfBlocking starts on, so one click stores false; the other three start off and
        // become true.
        assertFalse(settings.getBoolean("notifyIfBlocking", true));
        assertTrue(settings.getBoolean("ignoreContacts", false));
        assertTrue(settings.getBoolean("showContacts", false));
        assertTrue(settings.getBoolean("blockHiddenSet", false));
        assertNull(shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void ignoreContactsAsksForPermissionWhenNotGranted() {
        openSettingsTab();
        main.findViewById(R.id.switchIgnoreContacts).performClick();
        // Without the permission, the switch asks for READ_CONTACTS with request code 61 instead
        // of storing anything.
        assertEquals(61, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(settings.contains("ignoreContacts"));
    }
}
