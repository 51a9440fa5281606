package m2;

import h2.l_2;
import h2.p_2;

import app.events.r_2;

/**
 * Schedules an event and reports the outcome to the callback.
 */
public interface d_2 {
  /**
   * In b_2, the callback receives null on success or the exception.
   */
  void a(p_2 destination, l_2 event, r_2 callback);
}
