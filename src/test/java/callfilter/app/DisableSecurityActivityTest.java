/*
 * Checks that each of the five disable buttons stores in Settings a "disable" time equal to now
 * plus its hours, and closes the screen.
 */
package callfilter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DisableSecurityActivityTest {

    @Test
    public void eachButtonDisablesForItsHoursAndCloses() {
        SharedPreferences settings = RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0);
        int[] ids = {R.id.buttonDisable1h, R.id.buttonDisable3h, R.id.buttonDisable8h, R.id.buttonDisable24h, R.id.buttonDisable48h};
        int[] hours = {1, 3, 8, 24, 48};
        for (int i = 0; i < ids.length; i++) {
            // A fresh screen for each button, since every click finishes the screen it was made
            // on.
            DisableSecurityActivity activity = Robolectric.buildActivity(DisableSecurityActivity.class).setup().get();
            long before = System.currentTimeMillis();
            activity.findViewById(ids[i]).performClick();
            long left = settings.getLong("disable", 0) - before;
            // For the 3-hour button the expected gap is 3 × 3,600,000 = 10,800,000 ms, within 1000
            // ms to allow for the time between reading the clock and the click.
            assertEquals(hours[i] * 3600000L, left, 1000);
            assertTrue(activity.isFinishing());
        }
    }
}
