// Stands in for the event transport's plain callback.
package transport;

public interface Callback {
    void run();
}
