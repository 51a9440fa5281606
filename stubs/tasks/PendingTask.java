// Stands in for the tasks API's task, here always complete: with a result, or failed with an exception.
package tasks;

import java.util.concurrent.Executor;

public final class PendingTask {
    private final Object result;
    private final Exception exception;

    public PendingTask(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() { return exception == null; }

    /**
     * Returns even when failed, where a Play Services Task's getResult throws.
     */
    public Object getResult() { return result; }

    public Exception getException() { return exception; }

    public PendingTask addOnFailureListener(Executor executor, FailureListener listener) {
        if (exception != null) {
            executor.execute(() -> listener.onFailure(exception));
        }
        return this;
    }

    public PendingTask addOnCompleteListener(CompleteListener listener) {
        TaskRunners.MAIN_THREAD.execute(() -> listener.onComplete(this));
        return this;
    }
}
