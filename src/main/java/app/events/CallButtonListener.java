package app.events;

import android.telecom.Call;
import android.view.View;

import callfilter.app.CallActivity;
import callfilter.app.FirstFragment;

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
        // the unused static reads trigger class initialization
        switch (kind) {
            case 0: {
                int ignored = CallActivity.DEFAULT_FLAGS;
                CallHolder holder = CallHolder.INSTANCE;
                Call call = CallHolder.call;
                Intrinsics.checkNotNull(call);
                call.disconnect();
                return;
            }
            default: {
                int ignored = FirstFragment.ZERO_VALUE;
                return;
            }
        }
    }
}
