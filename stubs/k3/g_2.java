// Stands in for the tasks library's completion source: a(exception) fails it, b(result) completes it.
package k3;

public interface g_2 {
    void a(Exception exception);

    void b(Object result);
}
