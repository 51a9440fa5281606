/*
 * Follows a number from the settings tab into the type-2 list screen and back. The empty screen
 * shows its placeholder, and the add button opens addBWActivity for a result. A saved entry
 * appears as a row once the result returns, and tapping the row shows its phone and name in a
 * dialog. The second test checks that a number already listed with another type is refused with a
 * toast, and that the add screen stays open.
 */
package callfilter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.calls.BlockItem;
import app.calls.CallListDatabase;

import callfilter.app.ui.bwlist.addBWActivity;
import callfilter.app.ui.settings.SettingsFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BlackListTest {

    @Test
    public void settingsOpensAnEmptyListAndANumberAddedThereIsShown() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_settings);
        ShadowLooper.idleMainLooper();
        // Drops the intent MainActivity started on launch, so the next read returns the list
        // screen that openBlackList starts.
        shadowOf(main).getNextStartedActivity();
        ((SettingsFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).openBlackList(2);
        BlackList list = Robolectric.buildActivity(BlackList.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.viewBW);
        assertEquals(View.VISIBLE, list.findViewById(R.id.textEmptyBList).getVisibility());
        // With no entries the placeholder is shown and the RecyclerView is gone.
        assertEquals(View.GONE, rows.getVisibility());

        list.findViewById(R.id.buttonAddBw).performClick();
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(86, request.requestCode);
        addBWActivity add = Robolectric.buildActivity(addBWActivity.class, request.intent).setup().get();
        ((EditText) add.findViewById(R.id.editBwPhone)).setText("+100");
        ((EditText) add.findViewById(R.id.editBwName)).setText("Ann");
        add.findViewById(R.id.buttonSaveBw).performClick();
        // The add screen reports RESULT_OK, but the list screen learns of it only through the
        // receiveResult call below.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals(Arrays.asList(new BlockItem("+100", 2, "Ann", null)), new CallListDatabase(list).getEntriesByType(2));

        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, null);
        // Idling the main looper lets the reloaded rows lay out, so getChildCount counts them.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, list.findViewById(R.id.textEmptyBList).getVisibility());
        assertEquals(1, rows.getChildCount());
        rows.getChildAt(0).performClick();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("+100", dialog.getTitle().toString());
        assertEquals("Ann", dialog.getMessage().toString());
    }

    @Test
    public void aNumberListedBeforeIsRefused() {
        CallListDatabase db = new CallListDatabase(RuntimeEnvironment.getApplication());
        // The number is stored with type 1 first, so saving it as type 2 must fail.
        db.addToList(new BlockItem("+101", 1, "", null), RuntimeEnvironment.getApplication());
        Intent intent = new Intent().putExtra("phone", "+101").putExtra("type", 2);
        addBWActivity add = Robolectric.buildActivity(addBWActivity.class, intent).setup().get();
        add.findViewById(R.id.buttonSaveBw).performClick();
        assertFalse(add.isFinishing());
        assertEquals(add.getString(R.string.sErrorAddToList), ShadowToast.getTextOfLatestToast());
        assertEquals(0, db.getEntriesByType(2).size());
    }
}
