// Stands in for the crash reporter's report/JSON transform: reports to JSON, and parsers of JSON parts.
package crash;

import android.util.JsonReader;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.Entry;
import com.google.firebase.crashlytics.internal.model.Frame;

import encoders.DataEncoder;
import model.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;

public final class ReportJsonTransform {
    public static final DataEncoder ENCODER = new DataEncoder();

    /**
     * Writes only the six fields DataEncoder emits, not the library's full report with session
     * data.
     */
    public String reportToJson(CrashlyticsReport report) { return ENCODER.encode(report); }

    public static ImmutableList parseArray(JsonReader reader, ObjectParser parser) throws IOException {
        ArrayList<Object> items = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            items.add(parser.parse(reader));
        }
        reader.endArray();
        return new ImmutableList(items);
    }

    public static Frame parseFrame(JsonReader reader) throws IOException {
        Long pc = null;
        String symbol = null;
        String file = null;
        long offset = 0;
        int importance = 0;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "pc": pc = reader.nextLong(); break;
                case "symbol": symbol = reader.nextString(); break;
                case "file": file = reader.nextString(); break;
                case "offset": offset = reader.nextLong(); break;
                case "importance": importance = reader.nextInt(); break;
                default: reader.skipValue(); break;
            }
        }
        reader.endObject();
        // Only pc and symbol are checked here; offset and importance default to 0, whereas the
        // library's frame builder requires them too.
        requireAll((pc == null ? " pc" : "") + (symbol == null ? " symbol" : ""));
        return new Frame(pc, symbol, file, offset, importance);
    }

    public static Entry parseEntry(JsonReader reader) throws IOException {
        String key = null;
        String value = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "key": key = reader.nextString(); break;
                case "value": value = reader.nextString(); break;
                default: reader.skipValue(); break;
            }
        }
        reader.endObject();
        requireAll((key == null ? " key" : "") + (value == null ? " value" : ""));
        return new Entry(key, value);
    }

    private static void requireAll(String missing) {
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }

    public interface ObjectParser {
        Object parse(JsonReader reader) throws IOException;
    }
}
