package m2;

import java.util.concurrent.Executor;

import n2.m_2;

/**
 * Provider that builds a new b_2 on every get(). All five providers are resolved on each call, so
 * instances are shared only if those providers share them.
 */
public final class c implements o6.a_2 {
  public final o6.a_2<Executor> a;
  public final o6.a_2<i2.d_2> b;
  public final o6.a_2<m_2> c;
  public final o6.a_2<o2.d_2> d;
  public final o6.a_2<p2.a_2> e;

  public c(
      final o6.a_2<Executor> executorProvider,
      final o6.a_2<i2.d_2> registryProvider,
      final o6.a_2<m_2> storeProvider,
      final o6.a_2<o2.d_2> workSchedulerProvider,
      final o6.a_2<p2.a_2> runnerProvider) {
    this.a = executorProvider;
    this.b = registryProvider;
    this.c = storeProvider;
    this.d = workSchedulerProvider;
    this.e = runnerProvider;
  }

  @Override
  public Object get() {
    return new b_2(
        a.get(),
        b.get(),
        c.get(),
        d.get(),
        e.get()
    );
  }
}
