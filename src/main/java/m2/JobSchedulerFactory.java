/*
 * Provider that builds a new n2.b_2 on every get(). It uses a context, an o2.d_2 and a
 * SchedulerConfig, each fetched from its own provider at that moment, so instances are shared only
 * when those providers return shared ones.
 */
package m2;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import javax.inject.Provider;

public final class JobSchedulerFactory implements Provider<n2.b_2> {
  public final Provider<Context> contextProvider;
  public final Provider<o2.d_2> eventStoreProvider;
  public final Provider<SchedulerConfig> configProvider;
  public final Provider<q2.a_2> clockProvider;

  public JobSchedulerFactory(
      final Provider<Context> contextProvider,
      final Provider<o2.d_2> eventStoreProvider,
      final Provider<SchedulerConfig> configProvider,
      final Provider<q2.a_2> clockProvider) {
    this.contextProvider = contextProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public n2.b_2 get() {
    Context context = contextProvider.get();
    o2.d_2 store = eventStoreProvider.get();
    SchedulerConfig config = configProvider.get();
    q2.a_2 clock = clockProvider.get();
    // All four providers are resolved before construction, in field order; if a provider throws,
    // get() stops before anything is built.
    return new n2.b_2(
        context,
        store,
        config
    );
  }
}
