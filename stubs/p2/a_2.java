// Stands in for the event transport's synchronization guard, which runs a critical section.
package p2;

public interface a_2 {
    Object j(a_3 section);

    interface a_3 {
        Object e();
    }
}
