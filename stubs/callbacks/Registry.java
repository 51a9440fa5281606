// Stands in for a listener registry and its listener type.
package callbacks;

public interface Registry {
    interface Listener {
    }
}
