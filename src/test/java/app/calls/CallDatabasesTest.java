/*
 * Robolectric tests run against the test Application for three local stores: CallListDatabase
 * lookups, RecentCallsDatabase queries and CallsCacheHelper pruning by age. Each test adds its own
 * rows and checks the results with assertEquals.
 */
package app.calls;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentValues;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallDatabasesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void findEntryMatchesExactlyThenByMaskWhenMasksAreOn() {
        CallListDatabase db = new CallListDatabase(app);
        db.addToList(new BlockItem("+400", 2, "Ann", null), app);
        db.addToList(new BlockItem("+7495*", 1, "Mask", null), app);
        // An exact number matches with masks off. "+7495*" does not match "+7495123" until
        // useMasks is true, and false as the third argument turns mask matching off again.
        assertEquals(new AnswerInfo(2, "Ann"), db.findEntry("+400", app, true));
        assertEquals(new AnswerInfo(0, ""), db.findEntry("+7495123", app, true));
        // commit writes synchronously, so the next findEntry already sees useMasks.
        app.getSharedPreferences("Settings", 0).edit().putBoolean("useMasks", true).commit();
        assertEquals(new AnswerInfo(1, "Mask"), db.findEntry("+7495123", app, true));
        assertEquals(new AnswerInfo(0, ""), db.findEntry("+7495123", app, false));
    }

    private static List<String> phones(List<PhoneRecord> records) {
        List<String> phones = new ArrayList<>();
        // Joins phone and date, so "A" and "3" give "A3", and one string checks both the row and
        // its place.
        for (PhoneRecord record : records) phones.add(record.phone + record.date);
        return phones;
    }

    @Test
    public void recentCallsLeaveHiddenRowsOut() {
        RecentCallsDatabase db = new RecentCallsDatabase(app);
        // Each row holds a phone, a date and the second insertRecent argument. The rows with 1 (A4
        // and B5) appear in no result.
        String[][] calls = {{"A", "1", "0"}, {"B", "2", "0"}, {"A", "3", "0"}, {"A", "4", "1"}, {"B", "5", "1"}};
        for (String[] call : calls) {
            db.insertRecent(new PhoneRecord(call[0], call[1], "", "0", "0", null, null, null, 0), Integer.parseInt(call[2]));
        }
        // Newest date first; getRecents(2) returns one row fewer, and getRecentsByPhone keeps only
        // A's visible rows.
        assertEquals(List.of("A3", "B2", "A1"), phones(db.getRecents(1)));
        assertEquals(List.of("A3", "B2"), phones(db.getRecents(2)));
        assertEquals(List.of("A3", "A1"), phones(db.getRecentsByPhone("A")));
    }

    @Test
    public void deleteOldCallsRemovesRowsOlderThanTenDays() {
        CallsCacheHelper cache = new CallsCacheHelper(app);
        long now = System.currentTimeMillis() / 1000;
        // Rows 11 days and 9 days old, in seconds at 86400 per day, on either side of the ten-day
        // cutoff.
        for (long timestamp : new long[]{now - 11 * 86400, now - 9 * 86400}) {
            ContentValues values = new ContentValues();
            values.put("timestamp", timestamp);
            cache.getWritableDatabase().insert("CallsCache", null, values);
        }
        // deleteOldCalls returns the number of rows removed. Only the 11-day row goes, so the
        // single remaining timestamp is the 9-day one.
        assertEquals(1, cache.deleteOldCalls());
        assertEquals(now - 9 * 86400, DatabaseUtils.longForQuery(cache.getReadableDatabase(), "SELECT timestamp FROM CallsCache", null));
    }
}
