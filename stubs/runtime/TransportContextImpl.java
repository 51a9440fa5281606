// Stands in for the event transport's context implementation and its builder.
package runtime;

import priority.PriorityMapping;

public final class TransportContextImpl extends TransportContext {
    TransportContextImpl(String backendName, PriorityMapping priority, byte[] extras) {
        super(backendName, priority, extras);
    }

    public static final class Builder extends TransportContext.Builder {
        public byte[] extras;

        /**
         * Unset backend name or priority pass unchecked here; the real builder throws.
         */
        public TransportContext build() { return new TransportContextImpl(backendName, priority, extras); }
    }
}
