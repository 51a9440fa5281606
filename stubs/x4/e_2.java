// Stands in for the crash reporter (also meant by crash.CrashReporter): a plain stand-in writing to android.util.Log.
package x4;

import android.util.Log;

public final class e_2 {
    private static final e_2 INSTANCE = new e_2();

    public static e_2 a() { return INSTANCE; }

    /** Adds a line to the crash log. */
    public void b(String message) { Log.i("FirebaseCrashlytics", message); }

    /** Records a non-fatal exception. */
    public void c(Throwable throwable) { Log.e("FirebaseCrashlytics", "Non-fatal exception", throwable); }
}
