/*
 * Holds small callbacks that queue or forward events, finish the call screen, and pass a task's
 * outcome on. Others clear dropped-event rows and stamp the upload time, return owner, or store
 * the object a task delivers. Each method casts owner to its own type.
 */
package app.events;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import b5.l0_2;

import callfilter.app.CallActivity;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * One object implementing several single-method callbacks; the type of the owner decides which one is in use.
 */
public final class CrashlyticsBridge implements c6.c, p2.a_2.a_3, o2.o_2.b_2, a5.b_2, t5.a_2.a_3, k3.a_2, w4.e_2 {
    public final Object owner;

    public CrashlyticsBridge(Object owner) {
        this.owner = owner;
    }

    @Override
    public void a(a5.a_2 event) {
        // While r.c is an a5.c, the event is also kept in r.d so CallStateListener.g can replay
        // it. Either way it is passed to r.c, under the same lock g holds while switching r.c.
        x4.a_2 r = (x4.a_2) owner;
        synchronized (r) {
            if (r.c instanceof a5.c) {
                r.d.add(event);
            }
            r.c.a(event);
        }
    }

    @Override
    public void accept(Object integer) {
        CallActivity activity = (CallActivity) owner;
        Integer num = (Integer) integer;
        // The state value is ignored, so any call finishes the activity.
        activity.finish();
    }

    @Override
    public Object b(k3.f_2 task) {
        k3.g_2 completionSource = (k3.g_2) owner;
        ExecutorService executor = l0_2.a;
        if (task.k()) {
            completionSource.b(task.h());
        } else {
            Exception e = task.g();
            Objects.requireNonNull(e);
            completionSource.a(e);
        }
        return null;
    }

    @Override
    public Object c(Object db) {
        o2.o_2 store = (o2.o_2) owner;
        SQLiteDatabase database = (SQLiteDatabase) db;
        // Removes all rows from log_event_dropped, then writes the number from store.o.a() into
        // last_metrics_upload_ms by concatenating it into the SQL text.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.o.a()).execute();
        return null;
    }

    @Override
    public Object d(w4.c container) {
        return owner;
    }

    @Override
    public Object e() {
        ((n2.i_2) owner).i.b();
        return null;
    }

    @Override
    public void g(t5.b_2 task) {
        y4.c nativeComponentProxy = (y4.c) owner;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        nativeComponentProxy.b.set((y4.a_2) task.get());
    }
}
