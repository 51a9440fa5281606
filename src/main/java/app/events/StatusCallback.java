/*
 * Multi-purpose callback whose int mode changes behaviour only in convert and parse; the other
 * methods behave the same for every instance. It classifies the device type from system features
 * and logs the outcome of the in-app review flow. It also turns database rows into transport
 * contexts or timeouts into SynchronizationException, and parses crash-report threads or entries
 * from JSON. The static constants are the shared instances, and the thread parser hands each frame
 * to DispatchCallbacks.FRAME_PARSE_CALLBACK.
 */
package app.events;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import crash.ReportJsonTransform;
import encoders.DataEncoder;
import inject.Deferred;
import inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import json.JsonKeys;
import lazy.OptionalProviders;
import model.ImmutableList;
import platform.VersionComponent;
import priority.PriorityMapping;
import runtime.TransportContext;
import runtime.TransportContextImpl;
import store.SqlStore;
import tasks.CompleteListener;
import tasks.PendingTask;
import transport.Action;
import transport.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public final class StatusCallback implements CompleteListener, Callback, Action, SqlStore.Mapper, VersionComponent.Extractor, Deferred.Handler, ReportJsonTransform.ObjectParser {
    public static final StatusCallback REVIEW_COMPLETE_LOGGER = new StatusCallback(0);
    public static final StatusCallback DEVICE_TYPE_EXTRACTOR = new StatusCallback(1);
    public static final StatusCallback CONTEXT_LOADER = new StatusCallback(2);
    public static final StatusCallback CALLBACK_NO_OP = new StatusCallback(5);
    public static final StatusCallback ACTION_NO_OP = new StatusCallback(6);
    public static final StatusCallback HANDLER_NO_OP = new StatusCallback(7);
    public static final StatusCallback ENTRY_PARSER = new StatusCallback(8);
    public static final StatusCallback THREAD_PARSER = new StatusCallback(9);

    /**
     * Picks the branch in convert (3, 4 or any other) and in parse (8 or any other).
     */
    public final int mode;
    public StatusCallback(int mode) { this.mode = mode; }

    @Override
    public String extract(Object context) {
        Context ctx = (Context) context;
        String deviceType = "";
        if (ctx.getPackageManager().hasSystemFeature("android.hardware.type.television")){
            deviceType = "tv";
        } else if (ctx.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            deviceType = "watch";
        } else if (ctx.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            deviceType = "auto";
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ctx.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            deviceType = "embedded";
        }
        return deviceType;
    }

    @Override
    public void onComplete(PendingTask task) {
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            Log.d("AcmeApps", "In-app review request success");
        } else {
            Log.d("AcmeApps", "In-app review request failed");
        }
    }

    @Override
    public Object convert(Object obj) {
        switch (mode) {
            // Modes 3 and 4 never return. Each wraps the given cause in a SynchronizationException
            // whose message names either the database open or the lock.
            case 3:
                //database
                Throwable dbCause = (Throwable) obj;
                throw new SynchronizationException("Timed out while trying to open db.", dbCause);
            case 4:
                Throwable lockCause = (Throwable) obj;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", lockCause);
            default:
                // Any other mode, including CONTEXT_LOADER, builds one TransportContext per row.
                // Column 1 is the backend name, column 2 the stored priority number mapped back
                // through PriorityMapping, and column 3 optional Base64 extras. Column 0 is not
                // read.
                Cursor cursor = (Cursor)obj;
                ArrayList vals = new ArrayList();
                while (cursor.moveToNext()) {
                    TransportContext.Builder builder = TransportContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                    String extrasStr = cursor.getString(3);
                    byte[] extras = null;
                    // A null extras column stays null rather than becoming an empty array.
                    if (extrasStr != null) {
                        extras = Base64.decode(extrasStr, Base64.DEFAULT);
                    }
                    // The builder is cast to the implementation type so that extras can be set
                    // directly on its field.
                    TransportContextImpl.Builder contextBuilder = (TransportContextImpl.Builder) builder;
                    contextBuilder.extras = extras;
                    vals.add(contextBuilder.build());
                }
                return vals;
        }
    }

    @Override
    public void invoke() {

    }

    @Override
    public void run() {

    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        switch (mode) {
            case 8:
                return ReportJsonTransform.parseEntry(reader);
            default:
                // Importance is a boxed Integer so that an absent field can be told apart from a
                // real importance of 0.
                Integer importance = null;
                String name = null;
                ImmutableList frames = null;
                final DataEncoder encoder = ReportJsonTransform.ENCODER;
                reader.beginObject();
                while (reader.hasNext()) {
                    final String nextName = JsonKeys.nextName(reader);
                    switch (nextName) {
                        case "frames":
                            // Each array element is parsed as a stack frame by the
                            // DispatchCallbacks instance in its frame mode.
                            frames = ReportJsonTransform.parseArray(reader, DispatchCallbacks.FRAME_PARSE_CALLBACK);
                            break;
                        case "importance":
                            importance = reader.nextInt();
                            break;
                        case "name":
                            name = reader.nextString();
                            Objects.requireNonNull(name, "Null name");
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // The names of all absent fields are joined into one message. For example, an
                // object with only name gives "Missing required properties: importance frames".
                String missing = "";
                if (name == null) {
                    missing = " name";
                }
                if (importance == null) {
                    missing = missing + " importance";
                }
                if (frames == null) {
                    missing = missing + " frames";
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:" + missing);
                }
                return new com.google.firebase.crashlytics.internal.model.q_2(name, importance, frames, null);
        }
    }

    @Override
    public void handle(Provider event) {
        int state = OptionalProviders.STATE;
    }
}
