// Stands in for Kotlin's kotlin.collections.CollectionsKt under a shortened name; hands on to it.
package z2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class a_2 {
    public static <T> List<T> y(T[] elements) { return CollectionsKt.listOf(elements); }
}
