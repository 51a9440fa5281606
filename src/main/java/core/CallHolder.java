package core;

import android.telecom.Call;

/** Keeps the call that the in-call service was given last. */
public final class CallHolder {

    public static final CallHolder INSTANCE = new CallHolder();
    public static Call call;

    private CallHolder() {
    }

    public static void setCurrentCall(Call current) {
        call = current;
    }
}
