// Stands in for Kotlin's kotlin.jvm.internal.Intrinsics under a shortened name; hands on to it.
package e3;

import kotlin.jvm.internal.Intrinsics;

public final class f2_2 {
    public static boolean b(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static void d(Object value) { Intrinsics.checkNotNull(value); }
    public static void e(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void f(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    public static String m(String s, Object o) { return Intrinsics.stringPlus(s, o); }
}
