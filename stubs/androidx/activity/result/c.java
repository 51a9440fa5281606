// Stands in for a shortened Kotlin-compiled helper that joins two strings.
package androidx.activity.result;

public final class c {
    public static String g(String a, String b) { return a + b; }
}
