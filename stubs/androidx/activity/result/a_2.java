// Stands in for shortened Kotlin-compiled helpers: a reads a cursor column as a non-null string, d starts a StringBuilder.
package androidx.activity.result;

import android.database.Cursor;

import kotlin.jvm.internal.Intrinsics;

public final class a_2 {
    public static String a(Cursor cursor, String column, String expression) {
        String value = cursor.getString(cursor.getColumnIndex(column));
        Intrinsics.checkNotNullExpressionValue(value, expression);
        return value;
    }

    public static StringBuilder d(String s) { return new StringBuilder(s); }
}
