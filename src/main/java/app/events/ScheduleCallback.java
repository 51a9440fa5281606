// Stands in for the event transport's scheduling callback: onScheduled(null) on success, onScheduled(exception) on failure.
package app.events;

/**
 * Callers must test the argument for null before treating a call as failed.
 */
public interface ScheduleCallback {
    void onScheduled(Exception error);
}
