// Stands in for the event transport's scheduling callback: a(null) on success, a(exception) on failure.
package app.events;

public interface r_2 {
    void a(Exception error);
}
