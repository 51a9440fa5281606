// Stands in for the tasks library's continuation, run when a task completes.
package k3;

public interface a_2 {
    Object b(f_2 task);
}
