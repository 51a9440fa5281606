/*
 * Tests the passive mode screen. Its two switches must reflect and write booleans in "Settings",
 * and its help button opens the db_help_link page. The permissions button asks for phone state
 * with request code 67 and opens overlay settings with request code 68. The status text is
 * passive_state filled with two granted or not-granted words, overlay first and phone state
 * second, and it must refresh after each answer.
 */
package callfilter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class PassiveModeActivityTest {

    @Test
    public void switchesShowAndStoreTheirKeys() {
        SharedPreferences settings = RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0);
        // passiveMode is stored as true before the activity is built, so the switch must start
        // checked; the click below then turns it off.
        settings.edit().putBoolean("passiveMode", true).commit();
        PassiveModeActivity activity = Robolectric.buildActivity(PassiveModeActivity.class).setup().get();
        assertTrue(((CompoundButton) activity.findViewById(R.id.switchPassiveMode)).isChecked());
        activity.findViewById(R.id.switchPassiveMode).performClick();
        activity.findViewById(R.id.switchPassiveAlert).performClick();
        // Each default is the opposite of the expected value, so the assertion fails if the key
        // was never written.
        assertFalse(settings.getBoolean("passiveMode", true));
        assertTrue(settings.getBoolean("passiveAlert", false));
        activity.findViewById(R.id.buttonPassiveHelp).performClick();
        assertEquals(activity.getString(R.string.db_help_link), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void permissionsButtonAsksAndStateRefreshesOnAnswers() {
        // With overlays disallowed and phone state not granted, both words start as not granted.
        ShadowSettings.setCanDrawOverlays(false);
        PassiveModeActivity activity = Robolectric.buildActivity(PassiveModeActivity.class).setup().get();
        String none = activity.getString(R.string.not_granted), yes = activity.getString(R.string.granted);
        TextView state = activity.findViewById(R.id.textPassiveState);
        assertEquals(activity.getString(R.string.passive_state, none, none), state.getText().toString());

        activity.findViewById(R.id.buttonPassivePermissions).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(67, shadow.getLastRequestedPermission().requestCode);
        shadow.getNextStartedActivityForResult(); // the permission request itself, the latest
        // After that first intent is discarded, the next one must be the overlay settings screen,
        // started for result with code 68.
        assertEquals(68, shadow.getNextStartedActivityForResult().requestCode);

        ShadowSettings.setCanDrawOverlays(true);
        // Overlays are allowed first, then a result of -1 (Activity.RESULT_OK) is delivered. The
        // activity rechecks and shows overlay granted, while phone state is still not granted.
        shadow.receiveResult(activity.getIntent(), -1, null);
        assertEquals(activity.getString(R.string.passive_state, yes, none), state.getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The permission is granted on the application shadow, then the callback is invoked
        // directly with code 67 and grant result 0 (PERMISSION_GRANTED). The second word then
        // reads granted.
        activity.onRequestPermissionsResult(67, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{0});
        assertEquals(activity.getString(R.string.passive_state, yes, yes), state.getText().toString());
    }
}
