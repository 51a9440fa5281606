// Stands in for the event transport's job scheduler, built from a context, the event store and the scheduler config.
package n2;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

public final class b_2 {
    public final Context context;
    public final o2.d_2 store;
    public final SchedulerConfig config;

    public b_2(Context context, o2.d_2 store, SchedulerConfig config) {
        this.context = context;
        this.store = store;
        this.config = config;
    }
}
