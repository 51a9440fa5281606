/*
 * Updates the in-call screen from the call state and forwards a task's outcome. It also groups
 * cursor rows into a map of sets, runs the kind-selected e() action, and connects the analytics
 * listener. Each method casts owner to the type it needs, so only the method matching the owner's
 * type may be called. The analytics setup in g() and CrashlyticsBridge.a() lock the same owner
 * object, so queued events are replayed before the new subscriber takes over.
 */
package app.events;

import android.database.Cursor;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import b5.l0_2;

import callfilter.app.CallActivity;
import callfilter.app.R;

import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

/**
 * One object implementing several single-method callbacks; the type of the owner decides which one is in use,
 * and {@code kind} selects the variant of {@link #e()}.
 */
public final class CallStateListener implements c6.c, p2.a_2.a_3, o2.o_2.b_2, t5.a_2.a_3, k3.a_2 {
    /**
     * Read only by e(): 1 returns the owner's g(), and any other value runs the context loop.
     */
    public final int kind;
    public final Object owner;

    public CallStateListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void accept(Object state) {
        // Shows the state label on the first line of callInfo and the activity's number on the
        // second, then sets which buttons are visible.
        CallActivity activity = (CallActivity) owner;
        int callState = (Integer) state;
        TextView callInfo = (TextView) activity.findViewById(R.id.callInfo);
        StringBuilder builder = new StringBuilder();
        String stateName;
        // Codes and names match the android.telecom.Call STATE_ constants. Any other code, e.g. 5
        // or 11, shows UNKNOWN.
        switch (callState) {
            case 0:
                stateName = "NEW";
                break;
            case 1:
                stateName = "DIALING";
                break;
            case 2:
                stateName = "RINGING";
                break;
            case 3:
                stateName = "HOLDING";
                break;
            case 4:
                stateName = "ACTIVE";
                break;
            case 7:
                stateName = "DISCONNECTED";
                break;
            case 8:
                stateName = "SELECT_PHONE_ACCOUNT";
                break;
            case 9:
                stateName = "CONNECTING";
                break;
            case 10:
                stateName = "DISCONNECTING";
                break;
            default:
                stateName = "UNKNOWN";
                break;
        }
        // Example: 4 gives "ACTIVE", lowered to "active", then the first letter is raised to give
        // "Active".
        String label = stateName.toLowerCase(Locale.ROOT);
        Locale locale = Locale.getDefault();
        // capitalize the first letter
        if (label.length() > 0) {
            char first = label.charAt(0);
            if (Character.isLowerCase(first)) {
                StringBuilder capitalized = new StringBuilder();
                char titleCase = Character.toTitleCase(first);
                // Title case differs from upper case only for a few digraph characters; for these
                // ASCII labels the else branch runs.
                if (titleCase != Character.toUpperCase(first)) {
                    capitalized.append(titleCase);
                } else {
                    capitalized.append(label.substring(0, 1).toUpperCase(locale));
                }
                label = capitalized.append(label.substring(1)).toString();
            }
        }
        callInfo.setText(builder.append(label).append('\n').append(activity.number).toString());
        Button answerButton = (Button) activity.findViewById(R.id.answer);
        boolean doRing = callState == 2;
        // 0 is View.VISIBLE and 8 is View.GONE, so Answer shows only while ringing and takes no
        // space otherwise.
        answerButton.setVisibility(doRing ? 0 : 8);
        Button hangupButton = (Button) activity.findViewById(R.id.hangup);
        // Hang up shows for codes 1, 2 and 4 (dialing, ringing, active) and is gone for all
        // others, holding included.
        hangupButton.setVisibility(!CollectionsKt.listOf(new Integer[]{Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(4)})
                .contains(Integer.valueOf(callState)) ? 8 : 0);
    }

    @Override
    public Object b(k3.f_2 task) {
        // Copies the task's outcome to the owner. When k() is true, h() is passed to b();
        // otherwise g() is passed to a(), and requireNonNull throws if g() returned null.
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
    public Object c(Object input) {
        // Groups rows by the long in column 0: the first row with an id creates its HashSet, and
        // later rows add to it. Reading starts at the cursor's current position and runs to the
        // end; the cursor is not closed here.
        Map eventMetadata = (Map) owner;
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set set = (Set) eventMetadata.get(id);
            if (set == null) {
                set = new HashSet<>();
                eventMetadata.put(id, set);
            }
            set.add(new o2.o_2.c(cursor.getString(1), cursor.getString(2), null));
        }
        return null;
    }

    @Override
    public Object e() {
        // Kind 1 returns the owner's g() result. Every other kind passes each context from
        // loadActiveContexts to c.a with 1 and returns null.
        switch (kind) {
            case 1:
                return ((o2.d_2) owner).g();
            default: {
                n2.k scheduler = (n2.k) owner;
                for (h2.p_2 context : scheduler.store.loadActiveContexts()) {
                    scheduler.c.a(context, 1);
                }
                return null;
            }
        }
    }

    @Override
    public void g(t5.b_2 task) {
        // Tries to register the listener under "clx" and, if that returns null, under "crash".
        // With either handle it wires in a new subscriber and event logger; otherwise it only
        // logs.
        x4.a_2 analyticsProxy = (x4.a_2) owner;
        b3.b_2 logger = b3.b_2.f0;
        logger.p("AnalyticsConnector now available.");
        u4.a_2 analyticsConnector = (u4.a_2) task.get();
        z5.c analyticsConnectorAdapter = new z5.c(analyticsConnector);
        x4.b_2 listener = new x4.b_2();
        u4.a_2.a_3 handle = analyticsConnector.a("clx", listener);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = analyticsConnector.a("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle != null) {
            logger.p("Registered Firebase Analytics listener.");
            z4.d_2 subscriber = new z4.d_2();
            // Built with 500 and TimeUnit.MILLISECONDS, i.e. a 500 ms duration.
            z4.c eventLogger = new z4.c(analyticsConnectorAdapter, 500, TimeUnit.MILLISECONDS);
            // Under the owner's lock, every event in d is replayed into the new subscriber before
            // c and b are switched. CrashlyticsBridge.a takes the same lock, so no event is added
            // to d while the replay runs.
            synchronized (analyticsProxy) {
                for (a5.a_2 event : analyticsProxy.d) {
                    subscriber.a(event);
                }
                listener.b = subscriber;
                listener.a = eventLogger;
                analyticsProxy.c = subscriber;
                analyticsProxy.b = eventLogger;
            }
        } else {
            logger.H("Could not register Firebase Analytics listener; a listener is already registered.");
        }
    }
}
