// Stands in for the event transport's context: backend name, priority and extras.
package runtime;

import priority.PriorityMapping;

public abstract class TransportContext {
    public final String backendName;
    public final PriorityMapping priority;
    public final byte[] extras;

    TransportContext(String backendName, PriorityMapping priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static Builder builder() { return new TransportContextImpl.Builder(); }

    /**
     * Unlike the transport library's builder, this one has no setExtras or build;
     * TransportContextImpl.Builder supplies build and a public extras field.
     */
    public abstract static class Builder {
        String backendName;
        PriorityMapping priority;

        Builder() {
        }

        public Builder setBackendName(String backendName) {
            this.backendName = backendName;
            return this;
        }

        public Builder setPriority(PriorityMapping priority) {
            this.priority = priority;
            return this;
        }
    }
}
