package m2;

import h2.l_2;
import h2.p_2;

import app.events.ScheduleCallback;

/**
 * Schedules an event and reports the outcome to the callback.
 */
public interface Scheduler {
  /**
   * In DefaultScheduler, the callback receives null on success or the exception.
   */
  void schedule(p_2 destination, l_2 event, ScheduleCallback callback);
}
