/*
 * Handles taps on call buttons, with kind picking the action: kind 0 disconnects the held call,
 * and any other kind does nothing.
 */
package app.events;

import android.telecom.Call;
import android.view.View;

import core.CallHolder;

import kotlin.jvm.internal.Intrinsics;

public final class CallButtonListener implements View.OnClickListener {
    public static final CallButtonListener DISCONNECT = new CallButtonListener(0);
    public static final CallButtonListener NOOP = new CallButtonListener(1);
    public final int kind;

    public CallButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                Call call = CallHolder.call;
                // checkNotNull throws NullPointerException when CallHolder.call is null.
                Intrinsics.checkNotNull(call);
                call.disconnect();
                return;
            }
            default: {
                return;
            }
        }
    }
}
