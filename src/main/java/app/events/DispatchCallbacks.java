/*
 * Shared callback object that implements several unrelated callback interfaces. The int mode
 * changes behaviour only inside convert and parse; the other methods act the same for every
 * instance. The static constants are the ready-made instances that other code passes around, for
 * example REVIEW_FLOW_CALLBACK as the failure listener of the in-app review flow. convert either
 * joins database blobs into one byte array or serializes a crash report to UTF-8 JSON. parse reads
 * either a file object or a stack frame from a JsonReader.
 */
package app.events;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import crash.ReportJsonTransform;
import encoders.DataEncoder;
import filters.Filter;
import kotlin.jvm.internal.Intrinsics;
import platform.VersionComponent;
import sender.ReportSender;
import store.SqlStore;
import tasks.FailureListener;
import transport.Callback;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Objects;

public final class DispatchCallbacks implements Filter, FailureListener, Callback, SqlStore.Mapper, VersionComponent.Extractor, ReportJsonTransform.ObjectParser {
    public static final DispatchCallbacks SDK_VERSION_INFO = new DispatchCallbacks(0);
    public static final DispatchCallbacks REVIEW_FLOW_CALLBACK = new DispatchCallbacks(1);
    public static final DispatchCallbacks ZERO_CALLBACK = new DispatchCallbacks(2);
    public static final DispatchCallbacks SYSTEM_FEATURE_CALLBACK = new DispatchCallbacks(3);
    public static final DispatchCallbacks CRASH_REPORT_CALLBACK = new DispatchCallbacks(4);
    public static final DispatchCallbacks BLOB_CONCAT_CALLBACK = new DispatchCallbacks(5);
    public static final DispatchCallbacks JSON_FRAME_CALLBACK = new DispatchCallbacks(6);
    public static final DispatchCallbacks TYPE_CHECK_CALLBACK = new DispatchCallbacks(7);
    public static final DispatchCallbacks FRAME_PARSE_CALLBACK = new DispatchCallbacks(8);
    public static final DispatchCallbacks PURCHASE_ACK_CALLBACK = new DispatchCallbacks(9);

    /**
     * Picks the branch in convert (5 versus any other) and in parse (7 versus any other). It is
     * set once and never changed.
     */
    public final int mode;
    public DispatchCallbacks(int mode) {
        this.mode = mode;
    }

    @Override
    public String extract(Object ctx) {
        ApplicationInfo appInfo = ((Context) ctx).getApplicationInfo();
        return appInfo != null ? String.valueOf(appInfo.minSdkVersion) : "";
    }

    @Override
    public void onFailure(Exception ex) {
        Log.d("AcmeApps", Intrinsics.stringPlus("In-app review request failed, reason=", ex));
    }

    @Override
    public Object convert(Object obj) {
        switch (mode) {
            case 5:
                Cursor cursor = (Cursor) obj;
                ArrayList<byte[]> rows = new ArrayList<>();
                int len = 0;
                // The first pass keeps each blob and sums their sizes, so the output can be
                // allocated exactly once. An empty cursor yields a zero-length array.
                while (cursor.moveToNext()) {
                    byte[] row = cursor.getBlob(0);
                    rows.add(row);
                    len += row.length;
                }
                byte[] result = new byte[len];
                int offset=0;
                // The second pass copies the blobs back to back in cursor order. For example, rows
                // of 3 and 5 bytes give an 8-byte array, with the second row starting at offset 3.
                for (int i=0; i<rows.size(); i++){
                    byte[] row = rows.get(i);
                    System.arraycopy(row, 0, result, offset, row.length);
                    offset+=row.length;
                }
                return result;
            default:
                // Every mode other than 5 lands here, so the argument must be a CrashlyticsReport.
                // The JSON text comes from the shared transform and is encoded as UTF-8.
                CrashlyticsReport report = (CrashlyticsReport) obj;
                return ReportSender.TRANSFORM.reportToJson(report).getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override
    public boolean test(Object obj) {
        Integer it = (Integer) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return it == 7;
    }

    @Override
    public void run() {

    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        switch (mode) {
            case 7:
                final DataEncoder encoder = ReportJsonTransform.ENCODER;
                reader.beginObject();
                String filename = null;
                byte[] contents = null;
                // Reads keys until the object ends. A repeated key keeps the last value seen, and
                // unknown keys are skipped so extra fields do not break parsing.
                while (reader.hasNext()) {
                    String nextName = reader.nextName();
                    switch (nextName) {
                        case "contents":
                            String encoded = reader.nextString();
                            // The text is expected without line breaks.
                            contents = Base64.decode(encoded, Base64.NO_WRAP);
                            Objects.requireNonNull(contents, "Null contents");
                            break;
                        case "filename":
                            filename = reader.nextString();
                            Objects.requireNonNull(filename, "Null filename");
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // Collects the names of all absent fields so that one exception reports them
                // together. For example, if both are missing the message is "Missing required
                // properties: filename contents".
                String missing = "";
                if (filename == null) {
                    missing = " filename";
                }
                if (contents == null) {
                    missing = missing + " contents";
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:" + missing);
                }
                return new com.google.firebase.crashlytics.internal.model.f_2(filename, contents, null);
            default:
                // Any mode other than 7 treats the object as a single stack frame.
                return ReportJsonTransform.parseFrame(reader);
        }
    }

    /**
     * Only logs; the BillingResult is not inspected.
     */
    public void onAcknowledgePurchaseResponse(BillingResult response) {
        Log.d("AcmeApps", "AcknowledgePurchaseResponseListener fired!");
    }
}
