/*
 * A click deletes every CallsCache row through a writable database and then counts again. The
 * shown number is therefore read back from the table rather than set to zero. Each access opens
 * its own CallsCacheHelper and closes it right after use.
 */
package callfilter.app.ui;

import android.database.DatabaseUtils;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.calls.CallsCacheHelper;

import callfilter.app.R;

/** Shows how many calls the CallsCache table holds and empties it. */
public final class CacheManagement extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cache_management);
        findViewById(R.id.buttonClearCache).setOnClickListener(v -> clearCache());
        showCount();
    }

    private void clearCache() {
        CallsCacheHelper helper = new CallsCacheHelper(this);
        // A null where clause and null arguments delete all rows.
        helper.getWritableDatabase().delete("CallsCache", null, null);
        helper.close();
        showCount();
    }

    private void showCount() {
        CallsCacheHelper helper = new CallsCacheHelper(this);
        // queryNumEntries runs a COUNT on the table, and the long result fills the cache_count
        // format string.
        long count = DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "CallsCache");
        helper.close();
        ((TextView) findViewById(R.id.textCacheCount)).setText(getString(R.string.cache_count, count));
    }
}
