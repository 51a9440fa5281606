// Stands in for the crash reporter's analytics event logger: events through the adapter, waiting at most timeout.
package z4;

import java.util.concurrent.TimeUnit;

public final class c {
    public final z5.c adapter;
    public final int timeout;
    public final TimeUnit unit;

    public c(z5.c adapter, int timeout, TimeUnit unit) {
        this.adapter = adapter;
        this.timeout = timeout;
        this.unit = unit;
    }
}
