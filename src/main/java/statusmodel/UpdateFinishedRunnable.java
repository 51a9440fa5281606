package statusmodel;

import callbacks.UpdateCallback;

import callfilter.app.ui.status.StatusFragment;

import kotlin.jvm.internal.Ref;

public final class UpdateFinishedRunnable implements Runnable {

    private final Ref.IntRef count;
    private final StatusFragment fragment;

    public UpdateFinishedRunnable(Ref.IntRef count, StatusFragment fragment, boolean extended, UpdateCallback callback) {
        this.count = count;
        this.fragment = fragment;
    }

    @Override
    public void run() {
    }
}
