// Stands in for the crash reporter's native component proxy; b holds the component once available.
package y4;

import java.util.concurrent.atomic.AtomicReference;

public final class c {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}
