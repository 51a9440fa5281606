/*
 * Keeps a log of calls in the SQLite table RecentCalls, one row per call, holding the number,
 * insertion time in seconds, a hide flag and text fields for date, company, type and type_data.
 * insertRecent appends rows, and the two readers return PhoneRecord lists of non-hidden rows,
 * newest first. getRecentsByPhone covers one number, and getRecents covers either all calls or the
 * latest call per number. CallListDatabase.addToList also updates rows here by phone. Raising the
 * version drops the whole log.
 */
package app.calls;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RecentCallsDatabase extends SQLiteOpenHelper {
    public RecentCallsDatabase(Context context) {
        super(context, "RecentCalls", null, 4);
    }

    /**
     * hide is stored as is_hide, and both readers return only rows where it is 0, so a nonzero
     * value records the call without listing it. Returns true whatever insert reports.
     */
    public final boolean insertRecent(PhoneRecord phoneData, int hide) {
        Intrinsics.checkNotNullParameter(phoneData, "phoneData");
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("phone", phoneData.phone);
        // Stored in whole seconds since the epoch, from the device clock at insert time, not from
        // phoneData.
        values.put("timestamp", Long.valueOf(System.currentTimeMillis() / 1000));
        values.put("is_hide", Integer.valueOf(hide));
        values.put("date", phoneData.date);
        values.put("company", phoneData.company);
        values.put("type", phoneData.type);
        values.put("type_data", phoneData.typeData);
        db.insert("RecentCalls", null, values);
        values.clear();
        db.close();
        return true;
    }

    /**
     * Returns up to 500 non-hidden rows whose phone exactly equals the given number, newest id
     * first.
     */
    public final List<PhoneRecord> getRecentsByPhone(String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        ArrayList arrayList = new ArrayList();
        // the number is bound as an argument rather than spliced into the SQL
        String selectQuery = "SELECT  * FROM " + "RecentCalls" + " WHERE " + "phone" + " = ? AND " + "is_hide" + " = 0 ORDER BY " + "id" + " DESC LIMIT 500";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor;
        try {
            cursor = db.rawQuery(selectQuery, new String[]{phone});
        } catch (SQLiteException e) {
            db.execSQL(selectQuery, new Object[]{phone});
            return new ArrayList<>();
        }
        if (cursor.moveToFirst()) {
            do {
                cursor.getInt(cursor.getColumnIndex("id"));
                String string = cursor.getString(cursor.getColumnIndex("phone"));
                Intrinsics.checkNotNullExpressionValue(string, "cursor.getString(cursor.getColumnIndex(\"phone\"))");
                String date = androidx.activity.result.a_2.a(cursor, "date", "cursor.getString(cursor.getColumnIndex(\"date\"))");
                String string2 = cursor.getString(cursor.getColumnIndex("company"));
                // A null company becomes "" so the record always gets a string.
                if (string2 == null) {
                    string2 = "";
                }
                // The timestamp column is read as a string, not a number.
                PhoneRecord recentEntity = new PhoneRecord(string, date, string2, androidx.activity.result.a_2.a(cursor, "type", "cursor.getString(cursor.getColumnIndex(\"type\"))"), androidx.activity.result.a_2.a(cursor, "type_data", "cursor.getString(cursor.\u2026ColumnIndex(\"type_data\"))"), null, null, androidx.activity.result.a_2.a(cursor, "timestamp", "cursor.getString(cursor.\u2026ColumnIndex(\"timestamp\"))"), 96);
                arrayList.add(recentEntity);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }

    public final List<PhoneRecord> getRecents(int type) {
        String query;
        ArrayList arrayList = new ArrayList();
        // Type 1 lists the latest 200 calls, one entry per call. Any other value lists one entry
        // per number with no limit. Example: calls from A (ids 1, 3) and B (id 2) give 3, 2, 1 for
        // type 1, otherwise 3 (A) and 2 (B).
        if (type == 1) {
            query = "SELECT * FROM RecentCalls WHERE is_hide = 0 ORDER BY id DESC LIMIT 200";
        } else {
            // The subquery finds each number's highest non-hidden id, and the join keeps just that
            // row.
            query = "SELECT gg.* FROM RecentCalls gg INNER JOIN (SELECT phone, MAX(id) AS maxId FROM RecentCalls WHERE is_hide = 0 GROUP BY phone) mm ON gg.phone = mm.phone  AND gg.id = mm.maxId ORDER BY id DESC";
        }
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor;
        try {
            cursor = db.rawQuery(query, null);
        } catch (SQLiteException e) {
            db.execSQL(query);
            return new ArrayList<>();
        }
        if (cursor.moveToFirst()) {
            do {
                String phone = androidx.activity.result.a_2.a(cursor, "phone", "cursor.getString(cursor.getColumnIndex(\"phone\"))");
                String date = androidx.activity.result.a_2.a(cursor, "date", "cursor.getString(cursor.getColumnIndex(\"date\"))");
                String string = cursor.getString(cursor.getColumnIndex("company"));
                // A null company becomes "", as in getRecentsByPhone.
                if (string == null) {
                    string = "";
                }
                PhoneRecord recentEntity = new PhoneRecord(phone, date, string, androidx.activity.result.a_2.a(cursor, "type", "cursor.getString(cursor.getColumnIndex(\"type\"))"), androidx.activity.result.a_2.a(cursor, "type_data", "cursor.getString(cursor.\u2026ColumnIndex(\"type_data\"))"), null, null, androidx.activity.result.a_2.a(cursor, "timestamp", "cursor.getString(cursor.\u2026ColumnIndex(\"timestamp\"))"), 96);
                arrayList.add(recentEntity);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (db != null) {
            // type and type_data are TEXT, matching the string values that addToList writes.
            db.execSQL("CREATE TABLE RecentCalls(id INTEGER PRIMARY KEY AUTOINCREMENT,phone TEXT,timestamp INTEGER,is_hide INTEGER,date TEXT,company TEXT,type TEXT,type_data TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNull(db);
        // Any version change drops the whole call log before recreating the empty table.
        db.execSQL(Intrinsics.stringPlus("DROP TABLE IF EXISTS ", "RecentCalls"));
        onCreate(db);
    }
}
