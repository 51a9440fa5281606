// Stands in for the tasks API's completion listener.
package tasks;

public interface CompleteListener {
    void onComplete(PendingTask task);
}
