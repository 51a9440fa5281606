// Stands in for the tasks API's failure listener.
package tasks;

public interface FailureListener {
    void onFailure(Exception exception);
}
