/*
 * Checks callback, mapper and parser objects from app.events against real platform pieces under
 * Robolectric: cursors over an in-memory SQLite database, JsonReader input, the shadowed Android
 * log and the test application. Many tests pass anonymous callbacks that append to the log list,
 * so asserting that list fixes both which calls fire and their order.
 */
package app.events;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.Entry;
import com.google.firebase.crashlytics.internal.model.Frame;
import com.google.firebase.crashlytics.internal.model.f_2;
import com.google.firebase.crashlytics.internal.model.q_2;

import completion.CompletionSource;
import functions.Block;
import inject.Deferred;
import inject.Provider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import priority.PriorityMapping;
import runtime.TransportContext;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallbacksTest {
    /**
     * JUnit makes a new instance for each test method, so this list starts empty in each test.
     */
    private final List<Object> log = new ArrayList<>();

    private static JsonReader json(String text) {
        return new JsonReader(new StringReader(text));
    }

    /** Runs a mapper on a query's cursor and closes it, as the event store does. */
    private static Object query(SQLiteDatabase db, String sql, Function<Object, Object> mapper) {
        // try-with-resources closes the cursor even if the mapper throws, and the Object parameter
        // lets converters of different types plug in as method references.
        try (Cursor cursor = db.rawQuery(sql, null)) {
            return mapper.apply(cursor);
        }
    }

    @Test
    public void mappersReadRealCursors() {
        // A null cursor factory gives an in-memory database.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        Map<Long, Set<o2.o_2.c>> metadata = new HashMap<>();
        // Rows 1/a/x and 1/b/y share the first column while 2/c/z stands alone, so the assertions
        // expect two entries under key 1 and one entry, named c with value z, under key 2.
        query(db, "SELECT 1, 'a', 'x' UNION ALL SELECT 1, 'b', 'y' UNION ALL SELECT 2, 'c', 'z'", new CallStateListener(metadata, 0)::c);
        assertEquals(2, metadata.get(1L).size());
        o2.o_2.c entry = metadata.get(2L).iterator().next();
        assertEquals("c=z", entry.name + "=" + entry.value);

        // Each table has only the column the assertions read, seeded with one dropped-event row
        // and an upload time of 0, so both the clearing and the new time are visible afterwards.
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT)");
        db.execSQL("INSERT INTO log_event_dropped VALUES ('x')");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER)");
        db.execSQL("INSERT INTO global_log_event_state VALUES (0)");
        // The clock lambda always returns 1234, the upload time the assertion below expects.
        new CrashlyticsBridge(new o2.o_2(() -> 1234L)).c(db);
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "log_event_dropped"));
        assertEquals(1234, DatabaseUtils.longForQuery(db, "SELECT last_metrics_upload_ms FROM global_log_event_state", null));

        // A 3-byte blob row and a 2-byte blob row are expected back as one 5-byte array in row
        // order.
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5},
                (byte[]) query(db, "SELECT x'010203' UNION ALL SELECT x'0405'", DispatchCallbacks.BLOB_CONCAT_CALLBACK::convert));

        // The last three columns are a backend name, a priority number and extras text. The
        // assertions expect priority 1 to map to VERY_LOW and 2 to HIGHEST, the first row's text
        // to become the two bytes listed, and NULL extras to stay null.
        List<TransportContext> contexts = (List<TransportContext>) query(db,
                "SELECT 1, 'cct', 1, 'AQI=' UNION ALL SELECT 2, 'fl', 2, NULL", StatusCallback.CONTEXT_LOADER::convert);
        assertEquals("cct", contexts.get(0).backendName);
        assertEquals(PriorityMapping.VERY_LOW, contexts.get(0).priority);
        assertArrayEquals(new byte[]{1, 2}, contexts.get(0).extras);
        assertEquals(PriorityMapping.HIGHEST, contexts.get(1).priority);
        assertEquals(null, contexts.get(1).extras);
        db.close();
    }

    @Test
    public void timeoutModesThrowSynchronizationException() {
        Exception cause = new Exception("busy");
        // Modes 3 and 4 both turn the cause into a SynchronizationException and differ only in the
        // message; only the lock case is checked for keeping the original cause.
        SynchronizationException open = assertThrows(SynchronizationException.class, () -> new StatusCallback(3).convert(cause));
        SynchronizationException lock = assertThrows(SynchronizationException.class, () -> new StatusCallback(4).convert(cause));
        assertEquals("Timed out while trying to open db.", open.getMessage());
        assertEquals("Timed out while trying to acquire the lock.", lock.getMessage());
        assertSame(cause, lock.getCause());
    }

    @Test
    public void crashReportJsonIsWrittenAndRead() throws Exception {
        CrashlyticsReport report = new CrashlyticsReport("18.2", "1:app", 4, "uuid", "7", "1.0");
        // The report is serialized to bytes and read back as UTF-8 JSON; only gmpAppId and
        // platform, the second and third constructor arguments, are checked.
        JSONObject written = new JSONObject(new String((byte[]) DispatchCallbacks.CRASH_REPORT_CALLBACK.convert(report), UTF_8));
        assertEquals("1:app", written.getString("gmpAppId"));
        assertEquals(4, written.getInt("platform"));

        // The unknown "extra" property is skipped rather than failing the parse, and the contents
        // text comes back as the bytes the assertion spells out.
        f_2 file = (f_2) DispatchCallbacks.TYPE_CHECK_CALLBACK.parse(json("{\"filename\":\"log\",\"extra\":1,\"contents\":\"aGk=\"}"));
        assertEquals("log:hi", file.filename + ":" + new String(file.contents, UTF_8));
        Entry entry = (Entry) StatusCallback.ENTRY_PARSER.parse(json("{\"key\":\"k\",\"value\":\"v\"}"));
        assertEquals("k=v", entry.key + "=" + entry.value);
        q_2 thread = (q_2) StatusCallback.THREAD_PARSER.parse(json(
                "{\"name\":\"main\",\"importance\":4,\"frames\":[{\"pc\":9,\"symbol\":\"run\",\"file\":\"A.java\",\"offset\":2}]}"));
        Frame frame = (Frame) thread.frames.get(0);
        assertEquals("main 4 1 run 9", thread.name + " " + thread.importance + " " + thread.frames.size() + " " + frame.symbol + " " + frame.pc);
        // A frame with only pc and symbol still parses, so file and offset are optional for this
        // parser.
        assertEquals("x", ((Frame) DispatchCallbacks.JSON_FRAME_CALLBACK.parse(json("{\"pc\":1,\"symbol\":\"x\"}"))).symbol);
    }

    @Test
    public void missingJsonPropertiesAreNamed() {
        // The message names every missing required property in order, separated by spaces: an
        // empty object lacks filename and contents, and a thread with only importance lacks name
        // and frames.
        assertEquals("Missing required properties: filename contents", assertThrows(IllegalStateException.class,
                () -> DispatchCallbacks.TYPE_CHECK_CALLBACK.parse(json("{}"))).getMessage());
        assertEquals("Missing required properties: name frames", assertThrows(IllegalStateException.class,
                () -> StatusCallback.THREAD_PARSER.parse(json("{\"importance\":1}"))).getMessage());
    }

    @Test
    public void analyticsComponentReplaysQueuedBreadcrumbs() {
        x4.a_2 proxy = new x4.a_2();
        CrashlyticsBridge breadcrumbs = new CrashlyticsBridge(proxy);
        breadcrumbs.a(new a5.a_2("opened"));
        x4.b_2[] registered = new x4.b_2[1];
        // The one-element array lets the lambda hand back the listener it receives. The connector
        // returns a registration only for "crash", and the expected log shows "clx" is asked for
        // first.
        u4.a_2 connector = (origin, listener) -> {
            log.add(origin);
            registered[0] = listener;
            return origin.equals("crash") ? new u4.a_2.a_3() {} : null;
        };
        new CallStateListener(proxy, 0).g(() -> connector);
        // One breadcrumb is added before the connector is set and one after, and the log check
        // below requires both.
        breadcrumbs.a(new a5.a_2("closed"));
        assertEquals(Arrays.asList("clx", "crash"), log);
        assertTrue(proxy.c instanceof z4.d_2);
        assertSame(proxy.c, registered[0].b);
        assertSame(proxy.b, registered[0].a);
        assertEquals(1, proxy.d.size());
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseCrashlytics")) lines.add(item.msg);
        assertTrue(lines.containsAll(Arrays.asList("Registered Firebase Analytics listener.", "opened", "closed")));
    }

    @Test
    public void deferredHandlersAndContinuationsComplete() {
        y4.c nativeProxy = new y4.c();
        y4.a_2 component = new y4.a_2() {};
        new CrashlyticsBridge(nativeProxy).g(() -> component);
        assertSame(component, nativeProxy.b.get());
        assertSame(nativeProxy, new CrashlyticsBridge(nativeProxy).d(null));

        Provider provider = new Provider() {};
        // The second handler logs "second" only when it gets the very provider passed to handle,
        // so any other object would put "?" in the log.
        Deferred.Handler first = p -> log.add("first"), second = p -> log.add(p == provider ? "second" : "?");
        new ReviewFlowListener(first, second).handle(provider);

        CompletionSource source = new CompletionSource() {
            public void setException(Exception e) { log.add(e); }
            public void setResult(Object result) { log.add(result); }
        };
        report.ReportWithSessionId report = new report.ReportWithSessionId();
        Exception failure = new Exception("down");
        // The null failure is expected to log the report, and the real failure the exception
        // itself, in that order.
        new ReviewFlowListener(source, report).onFailure(null);
        new ReviewFlowListener(source, report).onFailure(failure);

        k3.g_2 completion = new k3.g_2() {
            public void a(Exception e) { log.add(e); }
            public void b(Object result) { log.add(result); }
        };
        // A successful task is expected to log its result and a failed one its exception, through
        // two different listener classes.
        new CallStateListener(completion, 0).b(task(true, "done", null));
        new CrashlyticsBridge(completion).b(task(false, null, failure));
        assertEquals(Arrays.asList("first", "second", report, failure, "done", failure), log);
    }

    /**
     * Builds a task stub whose k, h and g just return the given success flag, result and
     * exception.
     */
    private static k3.f_2 task(boolean ok, Object result, Exception error) {
        return new k3.f_2() {
            public boolean k() { return ok; }
            public Object h() { return result; }
            public Exception g() { return error; }
        };
    }

    @Test
    public void extractorsReadTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("23", DispatchCallbacks.SDK_VERSION_INFO.extract(app));
        // The device type is empty until the watch system feature is declared on the shadowed
        // package manager, and then it reads "watch".
        assertEquals("", StatusCallback.DEVICE_TYPE_EXTRACTOR.extract(app));
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        assertEquals("watch", StatusCallback.DEVICE_TYPE_EXTRACTOR.extract(app));
    }

    @Test
    public void keyedReferencesCompareByFunction() {
        Block function = new Block() {};
        // Equality and hash code follow the wrapped function's identity: two references to one
        // Block are equal, while a separate Block instance of the same empty shape is not.
        KeyedReference reference = new KeyedReference(function);
        assertEquals(reference, new KeyedReference(function));
        assertEquals(reference.hashCode(), new KeyedReference(function).hashCode());
        assertNotEquals(reference, new KeyedReference(new Block() {}));
    }
}
