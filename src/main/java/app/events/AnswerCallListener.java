/*
 * Answers the call held in CallHolder as audio only when tapped; the one shared INSTANCE serves
 * every view.
 */
package app.events;

import android.telecom.Call;
import android.telecom.VideoProfile;
import android.view.View;

import core.CallHolder;

import kotlin.jvm.internal.Intrinsics;

public final class AnswerCallListener implements View.OnClickListener {
    public static final AnswerCallListener INSTANCE = new AnswerCallListener();

    @Override
    public final void onClick(View v) {
        Call call = CallHolder.call;
        // Throws NullPointerException when no call is held.
        Intrinsics.checkNotNull(call);
        call.answer(VideoProfile.STATE_AUDIO_ONLY);
    }
}
