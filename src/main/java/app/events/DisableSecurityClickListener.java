/*
 * Click handler for DisableSecurityActivity. It asks the activity to disable itself for one of two
 * fixed durations, chosen by the mode given at construction.
 */
package app.events;

import android.view.View;

import callfilter.app.DisableSecurityActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DisableSecurityClickListener implements View.OnClickListener {
    public final int mode;
    public final DisableSecurityActivity activity;

    public DisableSecurityClickListener(DisableSecurityActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DisableSecurityActivity activity = this.activity;
        // Mode 0 passes 3600000 to disableFor. Any other mode passes 172800000, which is
        // forty-eight times as long.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.disableFor(3600000L);
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.disableFor(172800000L);
                break;
        }
    }
}
