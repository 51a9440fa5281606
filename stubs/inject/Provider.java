// Stands in for a dependency provider handed to deferred handlers.
package inject;

public interface Provider {
}
