/*
 * Seeds two rows into the CallsCache table and opens CacheManagement from UnsafeSettings'
 * button36. The count text must read 2, and after clearing it must read 0.
 */
package callfilter.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import app.calls.CallsCacheHelper;

import callfilter.app.R;
import callfilter.app.UnsafeSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheManagementTest {

    @Test
    public void opensFromUnsafeSettingsShowsCountAndEmpties() {
        UnsafeSettings unsafe = Robolectric.buildActivity(UnsafeSettings.class).setup().get();
        // A helper built on the activity context opens the same database file that CacheManagement
        // reads.
        SQLiteDatabase db = new CallsCacheHelper(unsafe).getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put("phone", "+100");
        db.insert("CallsCache", null, row);
        // The same phone value is inserted twice, and the expected count of 2 shows both rows are
        // kept.
        db.insert("CallsCache", null, row);
        // Closed before the screen opens it, so the seeded rows are committed.
        db.close();

        unsafe.findViewById(R.id.button36).performClick();
        Intent opened = shadowOf(unsafe).getNextStartedActivity();
        assertEquals(CacheManagement.class.getName(), opened.getComponent().getClassName());
        CacheManagement cache = Robolectric.buildActivity(CacheManagement.class, opened).setup().get();
        TextView count = cache.findViewById(R.id.textCacheCount);
        assertEquals(cache.getString(R.string.cache_count, 2), count.getText().toString());
        cache.findViewById(R.id.buttonClearCache).performClick();
        // The count is refreshed in the same TextView right after clearing, without reopening the
        // screen.
        assertEquals(cache.getString(R.string.cache_count, 0), count.getText().toString());
    }
}
