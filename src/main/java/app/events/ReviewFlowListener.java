/*
 * Two-field callback whose first and second fields mean different things depending on which
 * interface method runs. They can be a completion source and report, a review manager and
 * HelpUsActivity, an upload task and transport context, or two deferred handlers. onComplete
 * drives the in-app review: when the review-info request succeeds, it launches the review flow and
 * attaches DispatchCallbacks.REVIEW_FLOW_CALLBACK for failures and
 * StatusCallback.REVIEW_COMPLETE_LOGGER for completion. Each method casts the fields it needs, so
 * an instance must be built with the pair that matches the method that will be called.
 */
package app.events;

import android.util.Log;

import callfilter.app.HelpUsActivity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import completion.CompletionSource;
import crash.ReportJsonTransform;
import inject.Deferred;
import inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import lazy.OptionalProviders;
import report.ReportWithSessionId;
import runtime.TransportContext;
import sender.ReportSender;
import sync.Guard;
import tasks.CompleteListener;
import tasks.PendingTask;
import tasks.TaskRunners;
import upload.UploadTask;

import java.util.Objects;

public final class ReviewFlowListener implements CompleteListener, Deferred.Handler, Guard.CriticalSection {
    public final Object first;
    public final Object second;

    public ReviewFlowListener(Object first, Object second){
        this.first = first;
        this.second = second;
    }

    /**
     * Completes the source with the exception when one is given, and otherwise with the stored
     * report.
     */
    public void onFailure(Exception exc) {
        CompletionSource source = (CompletionSource) this.first;
        ReportWithSessionId result = (ReportWithSessionId) this.second;
        final ReportJsonTransform transform = ReportSender.TRANSFORM;
        if (exc != null) {
            source.setException(exc);
        } else {
            source.setResult(result);
        }
    }

    @Override
    public void onComplete(PendingTask request) {
        ReviewManager manager = (ReviewManager) this.first;
        HelpUsActivity activity = (HelpUsActivity) this.second;

        Intrinsics.checkNotNullParameter(manager, "$manager");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(request, "request");
        // Only a successful request carries a ReviewInfo, which is handed to launchReviewFlow. A
        // failed request is only logged.
        if (request.isSuccessful()) {
            Object result = request.getResult();
            Intrinsics.checkNotNullExpressionValue(result, "request.result");
            PendingTask flow = manager.launchReviewFlow(activity, (ReviewInfo) result);
            DispatchCallbacks failureListener = DispatchCallbacks.REVIEW_FLOW_CALLBACK;
            Objects.requireNonNull(flow);
            // Failure reporting is delivered on the main-thread executor, while the completion
            // logger below is added without an executor.
            flow.addOnFailureListener(TaskRunners.MAIN_THREAD, failureListener);
            StatusCallback statusCallback = StatusCallback.REVIEW_COMPLETE_LOGGER;
            flow.addOnCompleteListener(statusCallback);
        } else {
            Log.d("AcmeApps", Intrinsics.stringPlus("In-app review request failed (2), reason=", request.getException()));
        }
    }

    @Override
    public Object execute() {

        UploadTask obj = (UploadTask) this.first;
        TransportContext arg = (TransportContext) this.second;

        return obj.eventStore.load(arg);
    }

    @Override
    public void handle(Provider event) {
        Deferred.Handler firstHandler = (Deferred.Handler) this.first;
        Deferred.Handler secondHandler = (Deferred.Handler) this.second;
        int state = OptionalProviders.STATE;
        // The event goes to the first handler before the second, and both receive the same
        // provider.
        firstHandler.handle(event);
        secondHandler.handle(event);
    }
}
