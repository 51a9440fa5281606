// Stands in for the event transport's event store.
package o2;

import h2.l_2;
import h2.p_2;

public interface d_2 {
    /** Cleans up old events; returns how many were removed. */
    int g();

    Iterable<p_2> loadActiveContexts();

    void persist(p_2 context, l_2 event);
}
