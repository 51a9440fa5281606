/*
 * Clicks three switches on UnsafeSettings and checks that each stores true in "Settings" under
 * compactMode, hideContacts and muteCalls.
 */
package callfilter.app;

import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnsafeSettingsTest {

    @Test
    public void switchesStoreCompactModeHideContactsAndMuteCalls() {
        UnsafeSettings activity = Robolectric.setupActivity(UnsafeSettings.class);
        activity.findViewById(R.id.switchCompactMode).performClick();
        activity.findViewById(R.id.switchHideContacts).performClick();
        activity.findViewById(R.id.muteCalls).performClick();
        SharedPreferences settings = activity.getSharedPreferences("Settings", 0);
        // The false defaults make each check fail when a key is missing. One click per switch
        // turns it on only if the switch starts off.
        assertTrue(settings.getBoolean("compactMode", false));
        assertTrue(settings.getBoolean("hideContacts", false));
        assertTrue(settings.getBoolean("muteCalls", false));
    }
}
