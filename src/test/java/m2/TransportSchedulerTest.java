/*
 * Tests of the transport scheduling factories and of the critical-section classes, built from
 * hand-written fakes. A shared log records each event the fake store persists and each
 * context-plus-attempt string the fake work scheduler gets. The fake store reports 3 from its
 * cleanup and lists two active contexts, cct and fl. schedule() wires DefaultSchedulerFactory so
 * that all work runs inline, and the assertions can follow straight after it.
 */
package m2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import app.events.CallStateListener;
import app.events.CrashlyticsBridge;
import app.events.ReviewFlowListener;

import h2.l_2;
import h2.p_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import runtime.TransportContext;
import runtime.TransportContextImpl;
import store.SqlStore;
import upload.UploadTask;

@RunWith(RobolectricTestRunner.class)
public class TransportSchedulerTest {
    private final List<Object> log = new ArrayList<>();
    private final p_2 cct = () -> "cct";
    private final o2.d_2 store = new o2.d_2() {
        public int g() { return 3; }
        public Iterable<p_2> loadActiveContexts() { return Arrays.asList(cct, () -> "fl"); }
        public void persist(p_2 context, l_2 event) { log.add(event); }
    };
    /**
     * Logs the backend name joined to the attempt, so cct at attempt 1 logs "cct1".
     */
    private final n2.m_2 workScheduler = (context, attempt) -> log.add(context.b() + attempt);
    /**
     * Starts non-null so that a callback that never runs fails assertNull.
     */
    private Exception outcome = new Exception("no callback");

    private void schedule(i2.k backend, l_2 event) {
        // Runnable::run runs tasks inline; the registry knows only "cct"; the guard runs each
        // section at once by calling e().
        DefaultSchedulerFactory provider = new DefaultSchedulerFactory(() -> Runnable::run, () -> name -> name.equals("cct") ? backend : null,
                () -> workScheduler, () -> store, () -> section -> section.e());
        provider.get().schedule(cct, event, error -> outcome = error);
    }

    @Test
    public void knownBackendPersistsDecoratedEventAndSchedulesIt() {
        l_2 decorated = new l_2() {};
        schedule(event -> decorated, new l_2() {});
        // The decorated event, not the one passed in, is persisted, and then cct is scheduled at
        // attempt 1.
        assertEquals(Arrays.asList(decorated, "cct1"), log);
        assertNull(outcome);
        Context context = RuntimeEnvironment.getApplication();
        JobSchedulerFactory jobs = new JobSchedulerFactory(() -> context, () -> store, () -> null, () -> System::currentTimeMillis);
        n2.b_2 first = jobs.get();
        assertSame(store, first.store);
        // Each get() builds a new job scheduler.
        assertNotSame(first, jobs.get());
    }

    @Test
    public void unknownBackendGivesIllegalArgument() {
        schedule(null, new l_2() {});
        assertEquals(IllegalArgumentException.class, outcome.getClass());
        // With no backend for cct, the callback gets this error, and nothing is persisted or
        // scheduled.
        assertEquals("Transport backend 'cct' is not registered", outcome.getMessage());
        assertEquals(0, log.size());
    }

    @Test
    public void criticalSectionsRunTheirStoreWork() {
        // Built on the store alone, the section returns the store's cleanup count, 3.
        assertEquals(3, new CallStateListener(store, 1).e());
        // Built on the work initializer, it schedules both active contexts at attempt 1, logging
        // cct1 and fl1.
        new CallStateListener(new n2.k(store, workScheduler), 0).e();
        new CrashlyticsBridge(new n2.i_2(() -> log.add("reset"))).e();
        assertEquals(Arrays.asList("cct1", "fl1", "reset"), log);
        TransportContext context = ((TransportContextImpl.Builder) TransportContext.builder().setBackendName("cct")).build();
        List<Object> events = Arrays.asList("e1");
        // Gives the list only for the very context built above.
        SqlStore eventStore = ctx -> ctx == context ? events : null;
        assertSame(events, new ReviewFlowListener(new UploadTask(eventStore), context).execute());
    }
}
