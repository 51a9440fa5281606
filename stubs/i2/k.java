// Stands in for an event transport backend; a(event) gives the event decorated for that backend.
package i2;

import h2.l_2;

public interface k {
    l_2 a(l_2 event);
}
