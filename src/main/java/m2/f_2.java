package m2;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

/**
 * Provider that builds a new n2.b_2 on every get() from the context, store and config providers.
 * Instances are shared only if those providers return shared objects.
 */
public final class f_2 implements o6.a_2 {
  public final o6.a_2<Context> a;
  public final o6.a_2<o2.d_2> b;
  public final o6.a_2<SchedulerConfig> c;
  public final o6.a_2<q2.a_2> d;

  public f_2(
      final o6.a_2<Context> contextProvider,
      final o6.a_2<o2.d_2> storeProvider,
      final o6.a_2<SchedulerConfig> configProvider,
      final o6.a_2<q2.a_2> clockProvider) {
    this.a = contextProvider;
    this.b = storeProvider;
    this.c = configProvider;
    this.d = clockProvider;
  }

  @Override
  public Object get() {
    Context context = a.get();
    o2.d_2 store = b.get();
    SchedulerConfig config = c.get();
    q2.a_2 clock = d.get();
    return new n2.b_2(
        context,
        store,
        config
    );
  }
}
