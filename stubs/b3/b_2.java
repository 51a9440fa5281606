// Stands in for the crash reporter's logger: its lines go to android.util.Log.
package b3;

import android.util.Log;

public final class b_2 {
    public static final b_2 f0 = new b_2("FirebaseCrashlytics");
    public final String tag;

    public b_2(String tag) { this.tag = tag; }

    public void p(String message) { Log.d(tag, message); }

    public void H(String message) { Log.w(tag, message); }
}
