// Stands in for Kotlin's kotlin.text.StringsKt (StringsJVM part) under a shortened name; hands on to it.
package h7;

import kotlin.text.StringsKt;

public final class h_2 {
    public static boolean a0(String s, String prefix, boolean ignoreCase) { return StringsKt.startsWith(s, prefix, ignoreCase); }
}
