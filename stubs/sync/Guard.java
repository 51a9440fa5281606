// Stands in for the event transport's synchronization guard and its critical section.
package sync;

public interface Guard {
    interface CriticalSection {
        Object execute();
    }
}
