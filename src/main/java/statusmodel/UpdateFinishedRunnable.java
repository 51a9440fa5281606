package statusmodel;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import callbacks.UpdateCallback;

import callfilter.app.R;
import callfilter.app.ui.status.StatusFragment;

import java.text.DateFormat;
import java.util.Date;

import kotlin.jvm.internal.Ref;

public final class UpdateFinishedRunnable implements Runnable {

    /**
     * The count is read when run() runs, not when the task is built, so a value set after
     * construction counts.
     */
    private final Ref.IntRef count;
    private final StatusFragment fragment;

    public UpdateFinishedRunnable(Ref.IntRef count, StatusFragment fragment, boolean extended, UpdateCallback callback) {
        this.count = count;
        this.fragment = fragment;
    }

    /** Stores the base size and today's date under the "Main" keys that StatusFragment.updateStats reads. */
    public static void store(Context context, int count) {
        // apply() updates the in-memory preferences at once, so a read right after sees the new
        // values.
        context.getSharedPreferences("Main", Context.MODE_PRIVATE).edit().putInt("dbSize", count)
                .putString("dbUpdateDate", DateFormat.getDateInstance().format(new Date())).apply();
    }

    /** A count of 0 means the update failed: the stats and the error text shown stay. */
    @Override
    public void run() {
        if (count.element > 0) {
            // This must happen before updateStats, which reads the stored size and date.
            store(fragment.requireContext(), count.element);
            fragment.updateStats();
            ((TextView) fragment.requireView().findViewById(R.id.textUpdateStatus)).setText(R.string.sStatusUpdated);
        }
        // The refresh button is enabled again whether the update succeeded or failed.
        Button refresh = fragment.requireView().findViewById(R.id.buttonRefresh);
        refresh.setEnabled(true);
        refresh.setClickable(true);
    }
}
