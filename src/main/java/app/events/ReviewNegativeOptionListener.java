/*
 * Click handler for the other choices on the negative-review screen. It calls openFinalReview with
 * a code chosen by mode.
 */
package app.events;

import android.view.View;

import callfilter.app.addReview_negative;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewNegativeOptionListener implements View.OnClickListener {
    public final int mode;
    public final addReview_negative activity;

    public ReviewNegativeOptionListener(addReview_negative activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        addReview_negative activity = this.activity;
        // Mode 0 passes 1 and any other mode passes 8, keeping these codes apart from the 2 and 3
        // used by ReviewNegativeClickListener.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openFinalReview(1);
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openFinalReview(8);
                break;
        }
    }
}
