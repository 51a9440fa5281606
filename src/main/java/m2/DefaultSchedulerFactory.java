package m2;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import n2.m_2;

/**
 * Provider that builds a new DefaultScheduler on every get(). All five providers are resolved on each call, so
 * instances are shared only if those providers share them.
 */
public final class DefaultSchedulerFactory implements Provider<DefaultScheduler> {
  /**
   * Only the providers are stored, and each get() asks them again.
   */
  public final Provider<Executor> executorProvider;
  public final Provider<i2.d_2> backendRegistryProvider;
  public final Provider<m_2> workSchedulerProvider;
  public final Provider<o2.d_2> eventStoreProvider;
  public final Provider<p2.a_2> guardProvider;

  public DefaultSchedulerFactory(
      final Provider<Executor> executorProvider,
      final Provider<i2.d_2> backendRegistryProvider,
      final Provider<m_2> workSchedulerProvider,
      final Provider<o2.d_2> eventStoreProvider,
      final Provider<p2.a_2> guardProvider) {
    this.executorProvider = executorProvider;
    this.backendRegistryProvider = backendRegistryProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.guardProvider = guardProvider;
  }

  @Override
  public DefaultScheduler get() {
    // Java evaluates the arguments left to right, so the providers are called in parameter order.
    // If one throws, no scheduler is built.
    return new DefaultScheduler(
        executorProvider.get(),
        backendRegistryProvider.get(),
        workSchedulerProvider.get(),
        eventStoreProvider.get(),
        guardProvider.get()
    );
  }
}
