/*
 * Robolectric tests of the Status tab's refresh: each test either serves a zip from a local HTTP
 * server through ZipServer or stops the server at once, then taps refresh and checks the status
 * text, the stored settings and the unpacked files. The activity is built on the first tap and
 * kept in a field, so the second tap in the first test runs on the state the first tap left
 * behind. tap() only returns once the refresh button is enabled again, which is how the tests know
 * an update has finished.
 */
package callfilter.app.ui.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import app.state.UpdateState;

import callfilter.app.MainActivity;
import callfilter.app.R;
import callfilter.app.ZipServer;

import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StatusUpdateTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Null until the first tap; later taps in the same test reuse it.
     */
    private MainActivity activity;

    /** Taps refresh on the Status tab and waits until the button is enabled again; returns the status text. */
    private String tap() throws InterruptedException {
        if (activity == null) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Runs the main-thread work queued during setup so the views are ready before the
            // first click.
            ShadowLooper.idleMainLooper();
        }
        Button refresh = activity.findViewById(R.id.buttonRefresh);
        refresh.performClick();
        // Blocks on the button's enabled state, so the update has ended, with success or failure,
        // before the status text is read.
        ZipServer.await(refresh::isEnabled);
        return ((TextView) activity.findViewById(R.id.textUpdateStatus)).getText().toString();
    }

    @Test
    public void tapUnpacksTheFreeBaseAndShowsItsSizeAgainOnASecondTap() throws Exception {
        // The licence server refuses, so a stored subscription still gets the free base.
        context.getSharedPreferences("Settings", 0).edit().putBoolean("isSubscribed", true).commit();
        // The served archive holds a counter of 42 and a base file under sub/; the 42 is what
        // appears later as the database size.
        HttpServer server = ZipServer.serve("ccounter.dat", "42", "sub/", "", "sub/base.dat", "ZI");
        assertEquals(context.getString(R.string.sStatusUpdated), tap());
        server.stop(0);
        // The refusing licence check clears the stored subscription flag.
        assertFalse(context.getSharedPreferences("Settings", 0).getBoolean("isSubscribed", true));
        assertTrue(new File(context.getFilesDir(), "dddata/sub/base.dat").exists());
        // No leftover tempData download may remain in the cache folder after unpacking.
        assertEquals(0, context.getCacheDir().list((dir, name) -> name.startsWith("tempData")).length);
        assertEquals(context.getString(R.string.dbSize) + " 42", ((TextView) activity.findViewById(R.id.dbSize)).getText().toString());
        // Some update date must have been stored in place of the default 0.
        assertFalse(context.getSharedPreferences("Main", 0).getString("dbUpdateDate", "0").equals("0"));

        // A second server serves only a new counter of 43, and the stored size must follow it.
        server = ZipServer.serve("ccounter.dat", "43");
        tap();
        server.stop(0);
        assertEquals(43, context.getSharedPreferences("Main", 0).getInt("dbSize", 0));
    }

    @Test
    public void noServerShowsCouldNotConnectAndResetsTheFlag() throws Exception {
        // Starting and stopping at once leaves nothing listening, so the tap cannot connect.
        ZipServer.serve().stop(0);
        assertEquals(context.getString(R.string.sStatusCouldNotConnect), tap());
        // The shared updating flag must be false again after the failed connection.
        assertFalse(UpdateState.isUpdating);
        assertTrue(activity.findViewById(R.id.buttonRefresh).isEnabled());
    }

    @Test
    public void zipWithoutCounterShowsTheUpdateError() throws Exception {
        // The archive lacks ccounter.dat, so the update must end with the error status.
        HttpServer server = ZipServer.serve("base.dat", "ZI");
        assertEquals(context.getString(R.string.sStatusErrorWhileUpdatinf), tap());
        server.stop(0);
    }
}
