// Stands in for Play's ReviewManager (review service not available): the request gives a ReviewInfo, the launch shows nothing.
package com.google.android.play.core.review;

import android.app.Activity;

import tasks.PendingTask;

public class ReviewManager {
    public PendingTask requestReviewFlow() { return new PendingTask(new ReviewInfo(), null); }

    public PendingTask launchReviewFlow(Activity activity, ReviewInfo info) { return new PendingTask(null, null); }
}
