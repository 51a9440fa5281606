// Stands in for the tasks API's completion source: completed with a result or failed with an exception.
package completion;

public interface CompletionSource {
    void setException(Exception exception);

    void setResult(Object result);
}
