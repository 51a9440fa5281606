// Stands in for a deferred dependency; its Handler is given the provider once available.
package inject;

public interface Deferred {
    interface Handler {
        void handle(Provider provider);
    }
}
