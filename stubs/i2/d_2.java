// Stands in for the event transport's backend registry: the backend for a name, or null.
package i2;

public interface d_2 {
    k a(String backendName);
}
