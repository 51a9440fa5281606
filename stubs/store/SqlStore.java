// Stands in for the event transport's SQL event store: its default encoding, loading a context's events, and its cursor mapper.
package store;

import encoding.PayloadEncoding;
import runtime.TransportContext;

public interface SqlStore {
    PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");

    Iterable<?> load(TransportContext context);

    interface Mapper {
        Object convert(Object input);
    }
}
