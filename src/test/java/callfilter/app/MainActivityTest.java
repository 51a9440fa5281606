/*
 * Checks what MainActivity does on launch and on request. It opens on StatusFragment with the
 * security-off text, and the bottom bar swaps in the recent and settings fragments. A first launch
 * writes an app id under "key" in the Security preferences and starts HelpPrivacy. Once isAgreed
 * is set, a later launch keeps the same key and starts nothing. requestDefaultDialer asks
 * RoleManager for the call screening role.
 */
package callfilter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;


import callfilter.app.ui.recent.RecentFragment;
import callfilter.app.ui.settings.SettingsFragment;
import callfilter.app.ui.status.StatusFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // setup runs the lifecycle up to resume; idling the main looper then runs work posted
        // during it, such as navigation, before the test looks.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    @Test
    public void showsStatusFirstAndSwitchesTabs() {
        MainActivity activity = start();
        assertEquals(StatusFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getClass());
        assertEquals(activity.getString(R.string.sStatusSecOff), ((TextView) activity.findViewById(R.id.text_status)).getText().toString());

        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.navigation_recent);
        ShadowLooper.idleMainLooper();
        assertEquals(RecentFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getClass());
        nav.setSelectedItemId(R.id.navigation_settings);
        ShadowLooper.idleMainLooper();
        assertEquals(SettingsFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getClass());
        assertNotNull(activity.findViewById(R.id.blackListButton));
    }

    @Test
    public void writesTheAppIdOnceAndAsksForTheAgreementUntilGiven() {
        Context context = RuntimeEnvironment.getApplication();
        MainActivity first = start();
        // Robolectric gives each test fresh preferences, so this key comes from this launch.
        String key = context.getSharedPreferences("Security", 0).getString("key", null);
        assertNotNull(key);
        assertEquals(HelpPrivacy.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        context.getSharedPreferences("agreement", 0).edit().putBoolean("isAgreed", true).commit();
        MainActivity second = start();
        // The second launch leaves the key unchanged.
        assertEquals(key, context.getSharedPreferences("Security", 0).getString("key", null));
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void requestDefaultDialerAsksForTheScreeningRole() {
        MainActivity activity = start();
        // Clears the intent started at launch, so the read below returns the role request.
        shadowOf(activity).getNextStartedActivity();
        activity.requestDefaultDialer();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // RoleManager exists from API 29, so this test needs that level or higher.
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.getAction());
        assertEquals(RoleManager.ROLE_CALL_SCREENING, request.getStringExtra(Intent.EXTRA_ROLE_NAME));
    }
}
