// Stands in for the JSON key reader of the crash-report transform.
package json;

import android.util.JsonReader;

import java.io.IOException;

public final class JsonKeys {
    public static String nextName(JsonReader reader) throws IOException { return reader.nextName(); }
}
