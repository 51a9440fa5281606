// Stands in for the event transport's action callback.
package transport;

public interface Action {
    void invoke();
}
