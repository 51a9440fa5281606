package m2;

import h2.l_2;
import h2.p_2;
import h2.s_2;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.events.ScheduleCallback;

import n2.m_2;

/**
 * schedule() returns at once. The work runs on the executor, so the result arrives only through the
 * callback, possibly on another thread.
 */
public class DefaultScheduler implements Scheduler {
  /**
   * The logger is named after s_2's class, not this one, so its output is grouped under that name.
   */
  public static final Logger LOGGER = Logger.getLogger(s_2.class.getName());
  /**
   * The fields are public and final because ScheduleTask is given this instance and reads its
   * dependencies through it.
   */
  public final Executor executor;
  public final i2.d_2 backendRegistry;
  public final m_2 workScheduler;
  public final o2.d_2 eventStore;
  public final p2.a_2 guard;

  public DefaultScheduler(
      final Executor executor,
      final i2.d_2 backendRegistry,
      final m_2 workScheduler,
      final o2.d_2 eventStore,
      final p2.a_2 guard) {
    this.executor = executor;
    this.backendRegistry = backendRegistry;
    this.workScheduler = workScheduler;
    this.eventStore = eventStore;
    this.guard = guard;
  }

  @Override
  public void schedule(
      final p_2 destination,
      final l_2 event,
      final ScheduleCallback callback) {
    // The executor sees only this Runnable; a rejected task never reaches the callback.
    this.executor.execute(new ScheduleTask(this, destination, callback, event));
  }
}
