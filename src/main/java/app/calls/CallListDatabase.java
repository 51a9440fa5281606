/*
 * Stores phone numbers in one SQLite table, each with a numeric type, a name and a comment, and
 * looks numbers up either exactly or through prefix masks that end in "*". addToList uses
 * findEntry to reject a number that already has an entry, then inserts the row. It then rewrites
 * that number's rows in RecentCallsDatabase so their company, type and type_data match the new
 * entry. findEntry reports "no match" as an AnswerInfo with status 0, and callers test that value.
 * Raising the schema version drops and recreates the table, so every stored entry is lost.
 */
package app.calls;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import callfilter.app.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.Regex;

public final class CallListDatabase extends SQLiteOpenHelper {
    public CallListDatabase(Context context) {
        // Database file and table are both named "bwDB" at version 2; a higher version on an
        // existing install runs onUpgrade.
        super(context, "bwDB", null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Returns false and shows a toast when the number already has an entry with a nonzero type;
     * otherwise returns true after writing to both databases.
     */
    public final boolean addToList(BlockItem blockItem, Context context) {
        // Masks are off here, so a mask covering the number does not block an exact entry. A
        // stored row with type 0 counts as no match, so the same number can be added again.
        if (findEntry(blockItem.phone, context, false).status != 0) {
            Toast.makeText(context, context.getString(R.string.sErrorAddToList), Toast.LENGTH_SHORT).show();
            return false;
        }
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("phone", blockItem.phone);
        values.put("type", Integer.valueOf(blockItem.type));
        values.put("name", blockItem.name);
        values.put("comment", blockItem.comment);
        db.insert("bwDB", null, values);
        db.close();
        // Recent-call rows for the same number are updated in place, so the call history shows the
        // new classification.
        RecentCallsDatabase db2 = new RecentCallsDatabase(context);
        String number = blockItem.phone;
        Intrinsics.checkNotNullParameter(number, "phone");
        String company;
        String type;
        String typeData;
        // Type 1 writes type "1" and type_data "1091"; any other type writes "5" and "5091".
        if (blockItem.type == 1) {
            company = blockItem.name;
            Intrinsics.checkNotNullParameter(company, "<set-?>");
            type = "1";
            typeData = "1091";
        } else {
            company = blockItem.name;
            Intrinsics.checkNotNullParameter(company, "<set-?>");
            type = "5";
            typeData = "5091";
        }
        ContentValues values2 = new ContentValues();
        // An empty name leaves the stored company column unchanged instead of blanking it.
        if (!Intrinsics.areEqual(company, "")) {
            values2.put("company", company);
        }
        values2.put("type", type);
        values2.put("type_data", typeData);
        // Only rows whose phone equals the bound number are changed; if there are none, the update
        // affects nothing.
        db2.getWritableDatabase().update("RecentCalls", values2, Intrinsics.stringPlus("phone", "=?"), new String[]{number});
        db2.close();
        return true;
    }

    /**
     * Tries an exact match first. Masks are scanned only when checkMasks is true, the exact lookup
     * found nothing, and the "useMasks" flag in the "Settings" preferences is true.
     */
    public final AnswerInfo findEntry(String phone, Context context, boolean checkMasks) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(context, "context");
        // the number is bound as an argument rather than spliced into the SQL
        String selectQuery = "SELECT * FROM " + "bwDB" + " WHERE " + "phone" + " = ? LIMIT 1";
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor cursor;
        try {
            cursor = readableDatabase.rawQuery(selectQuery, new String[]{phone});
        } catch (SQLiteException e) {
            x4.e_2.a().c(e);
            // A failed exact query returns status 0 straight away, so masks are not tried.
            return new AnswerInfo(0, "");
        }
        AnswerInfo answer;
        // No row gives status 0 with an empty name, which is the value the mask scan and addToList
        // test.
        if (cursor == null || !cursor.moveToFirst()) {
            answer = new AnswerInfo(0, "");
        } else {
            int type = cursor.getInt(cursor.getColumnIndex("type"));
            String name = androidx.activity.result.a_2.a(cursor, "name", "c.getString(c.getColumnIndex(KEY_NAME))");
            answer = new AnswerInfo(type, name);
        }
        if (checkMasks && answer.status == 0) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
            if (sharedPreferences == null ? false : sharedPreferences.getBoolean("useMasks", false)) {
                new ArrayList<>();
                Cursor maskCursor;
                try {
                    // Reads up to 1000 rows whose phone ends in "*", in table order; the first
                    // mask whose prefix matches wins.
                    maskCursor = readableDatabase.rawQuery("SELECT  * FROM bwDB WHERE phone LIKE '%*' LIMIT 1000", null);
                } catch (SQLiteException e) {
                    readableDatabase.execSQL("SELECT  * FROM bwDB WHERE phone LIKE '%*' LIMIT 1000");
                    return answer;
                }
                if (maskCursor.moveToFirst()) {
                    do {
                        String string = maskCursor.getString(maskCursor.getColumnIndex("phone"));
                        Intrinsics.checkNotNullExpressionValue(string, "cursor.getString(cursor.getColumnIndex(\"phone\"))");
                        // a mask is a number prefix followed by "*"
                        String prefix = StringsKt.substringBefore(string, "*", string);
                        // A number shorter than the prefix cannot match, and this check keeps
                        // substring inside the string's bounds (e.g. "749" against "7495").
                        if (phone.length() >= prefix.length()) {
                            String substring = phone.substring(0, prefix.length());
                            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                            if (Intrinsics.areEqual(prefix, substring)) {
                                int maskType = maskCursor.getInt(maskCursor.getColumnIndex("type"));
                                String maskName = maskCursor.getString(maskCursor.getColumnIndex("name"));
                                Intrinsics.checkNotNullExpressionValue(maskName, "cursor.getString(cursor.getColumnIndex(\"name\"))");
                                // The early return skips the closing code at the end of the
                                // method, so the cursors and database are closed here.
                                maskCursor.close();
                                cursor.close();
                                readableDatabase.close();
                                return new AnswerInfo(maskType, maskName);
                            }
                        }
                    } while (maskCursor.moveToNext());
                }
                maskCursor.close();
                new Regex("a([bc]+)d?");
            }
        }
        cursor.close();
        readableDatabase.close();
        return answer;
    }

    public final List<BlockItem> getEntriesByType(int type) {
        List<BlockItem> blackList = new ArrayList<>();
        // The type is concatenated as an int, so only numeric values reach the SQL; results are
        // newest first by id, capped at 1000.
        String selectQuery = "SELECT  * FROM " + "bwDB" + " WHERE type = " + type + " ORDER BY " + "id" + " DESC LIMIT 1000";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor;
        try {
            cursor = db.rawQuery(selectQuery, null);
        } catch (SQLiteException e) {
            db.execSQL(selectQuery);
            return new ArrayList<>();
        }
        if (cursor.moveToFirst()) {
            do {
                // The comment is not read back; each item gets null in that position.
                BlockItem blockEntity = new BlockItem(androidx.activity.result.a_2.a(cursor, "phone", "cursor.getString(cursor.getColumnIndex(\"phone\"))"), cursor.getInt(cursor.getColumnIndex("type")), androidx.activity.result.a_2.a(cursor, "name", "cursor.getString(cursor.getColumnIndex(\"name\"))"), null);
                blackList.add(blockEntity);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return blackList;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (db != null) {
            // id autoincrements, so ordering by id DESC gives insertion order, newest first.
            db.execSQL("CREATE TABLE bwDB(id INTEGER PRIMARY KEY AUTOINCREMENT,phone TEXT,type INTEGER,name TEXT,comment TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNull(db);
        // Any version change discards every entry before recreating the empty table.
        db.execSQL(Intrinsics.stringPlus("DROP TABLE IF EXISTS ", "bwDB"));
        onCreate(db);
    }
}
