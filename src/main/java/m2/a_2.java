package m2;

import h2.l_2;
import h2.p_2;

import i2.k;

import java.util.Objects;

import app.events.r_2;

/**
 * Runs one scheduling request. If no backend is registered under the destination's name, the
 * callback gets an IllegalArgumentException. Otherwise the backend's version of the event goes to
 * the scheduler's runner, and the callback gets null.
 */
public final class a_2 implements Runnable {
  public final b_2 n;
  public final p_2 o;
  public final r_2 p;
  public final l_2 q;

  public a_2(
      final b_2 scheduler,
      final p_2 destination,
      final r_2 callback,
      final l_2 event) {
    this.n = scheduler;
    this.o = destination;
    this.p = callback;
    this.q = event;
  }

  @Override
  public final void run() {
    b_2 scheduler = this.n;
    p_2 destination = this.o;
    r_2 callback = this.p;
    l_2 event = this.q;
    Objects.requireNonNull(scheduler);
    try {
      final k backend = scheduler.c.a(destination.b());
      if (backend == null) {
        final String message =
            String.format(
                "Transport backend '%s' is not registered", destination.b());
        b_2.f.warning(message);
        callback.a(new IllegalArgumentException(message));
      } else {
        final l_2 backendEvent = backend.a(event);
        scheduler.e.j(
            new r1.a_2(scheduler, destination, backendEvent));
        callback.a(null);
      }

    } catch (Exception e) {
      b_2.f.warning(
          ("Error scheduling event " + e.getMessage()));
      callback.a(e);
    }
  }
}
