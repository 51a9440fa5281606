// Stands in for a shortened Kotlin-compiled helper: a reads a cursor column as a non-null string.
package androidx.activity.result;

import android.database.Cursor;

import kotlin.jvm.internal.Intrinsics;

public final class a_2 {
    public static String a(Cursor cursor, String column, String expression) {
        String value = cursor.getString(cursor.getColumnIndex(column));
        Intrinsics.checkNotNullExpressionValue(value, expression);
        return value;
    }
}
