// Stands in for a deferred component; a_3 is told when it becomes available.
package t5;

public interface a_2 {
    interface a_3 {
        void g(b_2 provider);
    }
}
