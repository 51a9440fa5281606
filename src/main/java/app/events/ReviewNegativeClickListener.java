/*
 * Click handler for the negative-review screen that opens the final review step with a code chosen
 * by mode.
 */
package app.events;

import android.view.View;

import callfilter.app.addReview_negative;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewNegativeClickListener implements View.OnClickListener {
    public final int mode;
    public final addReview_negative activity;

    public ReviewNegativeClickListener(addReview_negative activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        addReview_negative activity = this.activity;
        // Mode 0 passes 2 and any other mode passes 3. ReviewNegativeOptionListener uses 1 and 8
        // for its own two buttons.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openFinalReview(2);
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openFinalReview(3);
                break;
        }
    }
}
