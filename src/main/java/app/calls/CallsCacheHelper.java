/*
 * Opens the CallsCache SQLite database, creates its single table of phone, timestamp, date,
 * company, type and type_data rows, and prunes rows by timestamp.
 */
package app.calls;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CallsCacheHelper extends SQLiteOpenHelper {
    public CallsCacheHelper(Context context) {
        // Schema version 4; a database stored at an older version goes through onUpgrade.
        super(context, "CallsCache", null, 4);
    }

    // Removes entries older than ten days
    public final int deleteOldCalls() {
        // timestamp is compared in seconds: the cutoff is the current time in seconds minus 864000
        // (10 × 86400). The method returns the number of rows removed.
        String valueOf = String.valueOf((System.currentTimeMillis() / 1000) - 864000);
        SQLiteDatabase writableDatabase = getWritableDatabase();
        StringBuilder sb = new StringBuilder();
        sb.append("timestamp");
        sb.append("<?");
        return writableDatabase.delete("CallsCache", sb.toString(), new String[]{valueOf});
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        if (sQLiteDatabase != null) {
            sQLiteDatabase.execSQL("CREATE TABLE CallsCache(id INTEGER PRIMARY KEY AUTOINCREMENT,phone TEXT,timestamp INTEGER,date TEXT,company TEXT,type TEXT,type_data TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        Intrinsics.checkNotNull(sQLiteDatabase);
        // Any version change drops the table with all cached rows and rebuilds it empty.
        sQLiteDatabase.execSQL(Intrinsics.stringPlus("DROP TABLE IF EXISTS ", "CallsCache"));
        onCreate(sQLiteDatabase);
    }
}
