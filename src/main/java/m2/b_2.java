package m2;

import h2.l_2;
import h2.p_2;
import h2.s_2;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.events.r_2;

import n2.m_2;

/**
 * a() returns at once. The work runs on the executor, so the result arrives only through the
 * callback, possibly on another thread.
 */
public class b_2 implements d_2 {
  public static final Logger f = Logger.getLogger(s_2.class.getName());
  public final Executor b;
  public final i2.d_2 c;
  public final m_2 a;
  public final o2.d_2 d;
  public final p2.a_2 e;

  public b_2(
      final Executor executor,
      final i2.d_2 backendRegistry,
      final m_2 store,
      final o2.d_2 workScheduler,
      final p2.a_2 runner) {
    this.b = executor;
    this.c = backendRegistry;
    this.a = store;
    this.d = workScheduler;
    this.e = runner;
  }

  @Override
  public void a(
      final p_2 destination,
      final l_2 event,
      final r_2 callback) {
    // The executor sees only this Runnable; a rejected task never reaches the callback.
    this.b.execute(new a_2(this, destination, callback, event));
  }
}
