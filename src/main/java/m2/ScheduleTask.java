package m2;

import h2.l_2;
import h2.p_2;

import i2.k;

import java.util.Objects;

import app.events.ScheduleCallback;

/**
 * Runs one scheduling request. If no backend is registered under the destination's name, the
 * callback gets an IllegalArgumentException. Otherwise the backend's version of the event goes to
 * the scheduler's guard, and the callback gets null.
 */
public final class ScheduleTask implements Runnable {
  public final DefaultScheduler scheduler;
  public final p_2 destination;
  public final ScheduleCallback callback;
  public final l_2 event;

  public ScheduleTask(
      final DefaultScheduler scheduler,
      final p_2 destination,
      final ScheduleCallback callback,
      final l_2 event) {
    this.scheduler = scheduler;
    this.destination = destination;
    this.callback = callback;
    this.event = event;
  }

  @Override
  public final void run() {
    // The null check sits outside the try, so a missing scheduler escapes run() as a
    // NullPointerException and never reaches the callback.
    Objects.requireNonNull(scheduler);
    try {
      // A null result means no backend has that name. It is the only case reported as
      // IllegalArgumentException.
      final k backend = scheduler.backendRegistry.a(destination.b());
      if (backend == null) {
        final String message =
            String.format(
                "Transport backend '%s' is not registered", destination.b());
        DefaultScheduler.LOGGER.warning(message);
        callback.onScheduled(new IllegalArgumentException(message));
      } else {
        final l_2 backendEvent = backend.a(event);
        scheduler.guard.j(
            new r1.a_2(scheduler, destination, backendEvent));
        // Success is reported only after guard.j has returned without throwing.
        callback.onScheduled(null);
      }

    } catch (Exception e) {
      // Any exception from the lookup, the backend or the guard ends up in the callback instead of
      // leaving run().
      DefaultScheduler.LOGGER.warning(
          "Error scheduling event " + e.getMessage());
      callback.onScheduled(e);
    }
  }
}
