/*
 * Drives two offer screens and the coin screen reached from the first, clicking buttons and
 * checking each resulting intent or toast. setUp stores "id7" under "key" in the "Security"
 * preferences before every test. The expected store links end with that id, and the copied-id
 * check reads it back from the clipboard. The shared click helper reduces each button press to one
 * comparable string, so each assertion is a plain string comparison.
 */
package callfilter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import app.billing.BillingHelper;

import com.android.billingclient.api.BillingClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfferScreensTest {

    @Before
    public void setUp() {
        // commit writes synchronously, so the activities built later in each test already see the
        // id when they run onCreate.
        RuntimeEnvironment.getApplication().getSharedPreferences("Security", 0).edit().putString("key", "id7").commit();
    }

    private static String click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs posted work, so toasts and delayed starts happen before the
        // checks below.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each click sees only its own
        // start. The toast fallback returns the latest toast overall, which may be one shown by an
        // earlier click.
        return next == null ? ShadowToast.getTextOfLatestToast() : next.getAction() + " " + next.getDataString();
    }

    @Test
    public void updateOfferButtonsAndCoinOrder() {
        DbUpdateSetActivity offer = Robolectric.setupActivity(DbUpdateSetActivity.class);
        assertEquals("android.intent.action.VIEW https://dialer.example/", click(offer, R.id.buttonDbHelp));
        assertEquals("android.intent.action.VIEW https://appstore.example/store/ru?app_id=id7", click(offer, R.id.buttonDbStore));
        assertEquals(offer.getString(R.string.helpus_toast_gp_not_connected), click(offer, R.id.buttonDbBuy));
        // Under Robolectric, the shared BillingHelper instance never connects, which is why the
        // buy click above falls back to the not-connected toast.
        assertEquals(BillingClient.ConnectionState.DISCONNECTED, BillingHelper.instance.getState());
        // performLongClick returns true only when a long-click listener consumed the event; that
        // listener shows the verification toast.
        assertTrue(offer.findViewById(R.id.buttonDbBuy).performLongClick());
        assertEquals(offer.getString(R.string.db_toast_verification_requested), ShadowToast.getTextOfLatestToast());

        // The coins intent is taken directly rather than through click, because CoinActivity must
        // be built from that exact intent.
        offer.findViewById(R.id.buttonDbCoins).performClick();
        Intent coins = shadowOf(offer).getNextStartedActivity();
        CoinActivity coin = Robolectric.buildActivity(CoinActivity.class, coins).setup().get();
        SharedPreferences settings = coin.getSharedPreferences("Settings", 0);
        TextView outcome = coin.findViewById(R.id.textView33);
        ((EditText) coin.findViewById(R.id.editTextTextPersonName)).setText("GPA.1234-5678");
        click(coin, R.id.buttonCoinCheck);
        assertEquals(coin.getString(R.string.coin_order_id_is_not_valid), outcome.getText().toString());
        assertFalse(settings.contains("order"));

        ((EditText) coin.findViewById(R.id.editTextTextPersonName)).setText("GPA.1234-5678-9012-34567");
        click(coin, R.id.buttonCoinCheck);
        assertEquals(coin.getString(R.string.coin_id_enteres_and_saved), outcome.getText().toString());
        assertEquals("coin", settings.getString("token", null));
        assertEquals("GPA.1234-5678-9012-34567", settings.getString("order", null));
        assertEquals("GPA.1234-5678-9012-34567", coin.getSharedPreferences("Purchases", 0).getString("coin.order", null));

        // The support button starts a chooser, which carries no data, hence "null".
        assertEquals("android.intent.action.CHOOSER null", click(coin, R.id.buttonCoinSupport));
        assertEquals("android.intent.action.VIEW market://search?q=pub:ExampleDialer", click(coin, R.id.buttonCoinStore));
    }

    @Test
    public void helpUsButtonsAndReviewFlow() {
        ShadowLog.clear();
        HelpUsActivity help = Robolectric.setupActivity(HelpUsActivity.class);
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowLog.getLogsForTag("AcmeApps").stream().anyMatch(l -> l.msg.equals("In-app review request success")));

        assertEquals("android.intent.action.VIEW https://acme.example/store/ru?app_id=id7", click(help, R.id.buttonHelpStore));
        assertEquals("android.intent.action.VIEW market://search?q=pub:AcmeApps", click(help, R.id.buttonHelpApps));
        assertEquals(help.getString(R.string.db_toast_verification_requested), click(help, R.id.buttonHelpVerify));
        assertEquals(help.getString(R.string.helpus_toast_gp_not_connected), click(help, R.id.buttonHelpBuy));
        assertEquals(help.getString(R.string.settings_toast_app_id_copied), click(help, R.id.buttonHelpCopyId));
        ClipboardManager clipboard = (ClipboardManager) help.getSystemService(Activity.CLIPBOARD_SERVICE);
        assertEquals("id7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("android.intent.action.SEND null", click(help, R.id.buttonHelpShare));
        assertEquals("android.intent.action.VIEW market://details?id=callfilter.app", click(help, R.id.buttonHelpRate));
    }
}
