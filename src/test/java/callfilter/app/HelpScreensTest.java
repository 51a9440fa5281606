/*
 * Checks the help screens. Both default-app screens open the privacy link, then on agreement save
 * the isAgreed flag, return RESULT_OK with result "ok" and finish. The privacy help screen pages
 * between two fragments in its NavHostFragment, opens the privacy and rules links, and on continue
 * starts HelpDefaultApp10 and finishes.
 */
package callfilter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HelpScreensTest {

    /**
     * Returns the data URI, as text, of the intent the click started, for comparison with the link
     * string resources.
     */
    private String openedLink(Activity activity, int button) {
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    private void agreeOn(Class<? extends AppCompatActivity> screen) {
        AppCompatActivity activity = Robolectric.buildActivity(screen).setup().get();
        assertEquals(activity.getString(R.string.sHelpPrivacyUrl), openedLink(activity, R.id.buttonHelpPrivacy));
        activity.findViewById(R.id.buttonHelpAgree).performClick();
        // The flag lives in the "agreement" preferences, the same flag MainActivityTest sets to
        // stop the agreement screen from being started.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("agreement", 0).getBoolean("isAgreed", false));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("ok", shadowOf(activity).getResultIntent().getStringExtra("result"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpDefaultApp10LinksAndAgrees() {
        agreeOn(HelpDefaultApp10.class);
    }

    @Test
    public void helpDefaultApp79LinksAndAgrees() {
        agreeOn(HelpDefaultApp79.class);
    }

    @Test
    public void helpPrivacyPagesLinksAndContinues() {
        HelpPrivacy activity = Robolectric.buildActivity(HelpPrivacy.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.help_nav_host);
        activity.findViewById(R.id.buttonHelpNext).performClick();
        // Navigation applies its fragment change on the main looper, so the looper must run before
        // the shown page is read.
        ShadowLooper.idleMainLooper();
        assertEquals(Second4Fragment.class, shownPage(host).getClass());
        activity.findViewById(R.id.buttonHelpBack).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(First5Fragment.class, shownPage(host).getClass());

        assertEquals(activity.getString(R.string.sHelpPrivacyUrl), openedLink(activity, R.id.buttonHelpPrivacy));
        assertEquals(activity.getString(R.string.sHelpRulesUrl), openedLink(activity, R.id.buttonHelpRules));
        activity.findViewById(R.id.buttonHelpContinue).performClick();
        assertEquals(HelpDefaultApp10.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * NavHostFragment makes the current destination the primary navigation fragment of its child
     * manager, so this returns the page on screen.
     */
    private Fragment shownPage(NavHostFragment host) {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
