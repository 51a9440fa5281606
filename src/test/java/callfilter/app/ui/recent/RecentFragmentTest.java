/*
 * Tests the Recent tab of MainActivity against calls stored in RecentCallsDatabase, along with its
 * per-row popup menu and the NumberHistory screen. Setup stores three calls and opens the tab
 * before every test. The choose helper clicks a row, picks a menu item by id and returns the
 * activity it started. Tests then check the started screen, the lists in CallListDatabase, and the
 * rows left in the recent table.
 */
package callfilter.app.ui.recent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.calls.BlockItem;
import app.calls.CallListDatabase;
import app.calls.PhoneRecord;
import app.calls.RecentCallsDatabase;
import app.events.ListMenuListener;
import app.recent.RecentCallHolder;

import callfilter.app.MainActivity;
import callfilter.app.R;
import callfilter.app.addReview_negative;
import callfilter.app.addReview_positive;
import callfilter.app.addReview_question;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RecentFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final RecentCallsDatabase db = new RecentCallsDatabase(app);
    private RecyclerView rows;

    @Before
    public void storeCallsAndOpenTheTab() {
        for (String phone : new String[]{"+200", "+201", "+202"}) {
            // +200 and +201 are stored with flag 0 and +202 with flag 1. Only the flag-0 calls
            // appear: two rows, read back by getRecents(1).
            db.insertRecent(new PhoneRecord(phone, "01.02", "Shop", "0", "0", null, null, null, 0), phone.equals("+202") ? 1 : 0);
        }
        // The calls were stored within one second; rows are deleted by timestamp, so each gets its own.
        db.getWritableDatabase().execSQL("UPDATE RecentCalls SET timestamp = timestamp + id");
        // Each call's timestamp is offset by its id, so +201 gets a later timestamp than +200 and
        // becomes row 0 in the newest-first list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_recent);
        ShadowLooper.idleMainLooper();
        // The fragment's root view is the RecyclerView itself.
        rows = (RecyclerView) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getView();
        // Starts made while opening MainActivity are dropped, so choose sees only the intent its
        // menu item started.
        shadowOf(app).clearNextStartedActivities();
    }

    /**
     * Returns null when the item starts no activity. If several adapter entries share the id, each
     * one is clicked.
     */
    private Intent choose(int row, int itemId) {
        rows.getChildAt(row).performClick();
        ListView menu = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // The popup menu is shown as a ListView, so the item is found by comparing each
            // adapter entry's MenuItem id.
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == itemId) menu.performItemClick(null, i, 0);
        }
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(RecyclerView rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void showsVisibleCallsAndTheMenuOpensEachScreenWithTheNumber() {
        assertEquals(2, rows.getChildCount());
        assertEquals("+201", text(rows, 0, R.id.textRecentNumber));
        assertEquals("Shop", text(rows, 0, R.id.textRecentCompany));
        assertEquals("01.02", text(rows, 0, R.id.textRecentDate));
        // The site link ends with the digits of the number, without the plus sign: "+201" gives
        // ".../201".
        assertEquals("https://dialer.example/201", choose(0, R.id.goToSite).getDataString());
        Class<?>[] screens = {NumberHistory.class, addReview_positive.class, addReview_negative.class, addReview_question.class};
        int[] items = {R.id.history, R.id.whiteButton, R.id.blockButton, R.id.questionButton};
        for (int i = 0; i < items.length; i++) {
            Intent intent = choose(0, items[i]);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Each screen receives the number as the CharSequence extra "phone".
            assertEquals("+201", intent.getCharSequenceExtra("phone").toString());
        }
    }

    @Test
    public void listsTheNumbersAndDeletesTheRow() {
        // Row 0 (+201) goes to the list of type 2 and row 1 (+200) to type 1, each with an empty
        // note.
        choose(0, R.id.whiteList);
        choose(1, R.id.blackList);
        CallListDatabase lists = new CallListDatabase(app);
        assertEquals(Arrays.asList(new BlockItem("+201", 2, "", null)), lists.getEntriesByType(2));
        assertEquals(Arrays.asList(new BlockItem("+200", 1, "", null)), lists.getEntriesByType(1));
        // Adding to a list also rewrites typeData of the first visible recent, to 5091.
        assertEquals("5091", db.getRecents(1).get(0).typeData);

        // Deleting row 0 (+201) removes it from both the adapter and the database, leaving only
        // +200.
        choose(0, R.id.deleteButton);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("+200", db.getRecents(1).get(0).phone);
        assertEquals(1, db.getRecents(1).size());
    }

    @Test
    public void aRowWithoutTimestampIsNotDeleted() {
        RecentCallHolder holder = (RecentCallHolder) rows.findViewHolderForAdapterPosition(0);
        // The record has an empty date and no stored timestamp, so the delete matches no row and
        // both visible calls remain.
        PhoneRecord record = new PhoneRecord("+201", "", "", "0", "0", null, null, null, 0);
        new ListMenuListener(record, holder.itemView, holder, app).onMenuItemClick(new RoboMenuItem(R.id.deleteButton));
        assertEquals(2, db.getRecents(1).size());
    }

    @Test
    public void historyShowsTheNumbersVisibleCalls() {
        // A second, visible call for +200 dated 02.02 is stored on top of the one from setup.
        db.insertRecent(new PhoneRecord("+200", "02.02", "Shop", "0", "0", null, null, null, 0), 0);
        Intent intent = new Intent(app, NumberHistory.class).putExtra("phone", (CharSequence) "+200");
        NumberHistory history = Robolectric.buildActivity(NumberHistory.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // NumberHistory's content view is the RecyclerView itself, the first child of
        // android.R.id.content.
        RecyclerView list = (RecyclerView) ((ViewGroup) history.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, list.getChildCount());
        // Both calls of +200 are listed, with the later-stored 02.02 call in row 0.
        assertEquals("02.02", text(list, 0, R.id.textRecentDate));
    }
}
