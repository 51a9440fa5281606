// Stands in for Kotlin's kotlin.text.StringsKt (Strings part, default-argument forms) under a shortened name; hands on to it.
package h7;

import kotlin.text.StringsKt;

public final class l_2 {
    // substringBefore(delimiter, missingDelimiterValue = this); mask bit 2 marks the default
    public static String B0(String s, String delimiter, String missing, int mask) {
        return StringsKt.substringBefore(s, delimiter, (mask & 2) != 0 ? s : missing);
    }

    // lastIndexOf(string, startIndex = lastIndex, ignoreCase = false); mask bits 2 and 4 mark the defaults
    public static int s0(CharSequence s, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.lastIndexOf(s, string, (mask & 2) != 0 ? s.length() - 1 : startIndex, (mask & 4) == 0 && ignoreCase);
    }
}
