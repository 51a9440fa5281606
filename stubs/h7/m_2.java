// Stands in for Kotlin's kotlin.text.StringsKt (_Strings part) under a shortened name; hands on to it.
package h7;

import kotlin.text.StringsKt;

public final class m_2 {
    public static String D0(String s, int n) { return StringsKt.take(s, n); }
    public static String E0(String s, int n) { return StringsKt.takeLast(s, n); }
}
