// Stands in for the crash reporter's JSON data encoder of a report.
package encoders;

import android.util.JsonWriter;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.IOException;
import java.io.StringWriter;

public final class DataEncoder {
    public String encode(CrashlyticsReport report) {
        StringWriter out = new StringWriter();
        try (JsonWriter writer = new JsonWriter(out)) {
            // Writes just these six fields, while the library's encoder writes the whole report.
            writer.beginObject()
                    .name("sdkVersion").value(report.sdkVersion)
                    .name("gmpAppId").value(report.gmpAppId)
                    .name("platform").value(report.platform)
                    .name("installationUuid").value(report.installationUuid)
                    .name("buildVersion").value(report.buildVersion)
                    .name("displayVersion").value(report.displayVersion)
                    .endObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toString();
    }
}
