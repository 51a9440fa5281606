// Stands in for the event transport's work initializer: the event store and the work scheduler c.
package n2;

public final class k {
    public final o2.d_2 store;
    public final m_2 c;

    public k(o2.d_2 store, m_2 scheduler) {
        this.store = store;
        this.c = scheduler;
    }
}
