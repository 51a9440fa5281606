// Stands in for the event transport's SQL event store: loading a context's events, and its cursor mapper.
package store;

import runtime.TransportContext;

public interface SqlStore {
    Iterable<?> load(TransportContext context);

    interface Mapper {
        Object convert(Object input);
    }
}
