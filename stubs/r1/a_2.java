// Stands in for the event transport's persisting step: stores the event, then schedules its destination with attempt 1.
package r1;

import h2.l_2;
import h2.p_2;

public final class a_2 implements p2.a_2.a_3 {
    public final m2.DefaultScheduler scheduler;
    public final p_2 destination;
    public final l_2 event;

    public a_2(m2.DefaultScheduler scheduler, p_2 destination, l_2 event) {
        this.scheduler = scheduler;
        this.destination = destination;
        this.event = event;
    }

    @Override
    public Object e() {
        scheduler.eventStore.persist(destination, event);
        scheduler.workScheduler.a(destination, 1);
        return null;
    }
}
