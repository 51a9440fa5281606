package app.recent;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecentCallHolder extends RecyclerView.ViewHolder {

    public final RecentCallsAdapter adapter;
    public TextView numberView;

    public RecentCallHolder(View view, RecentCallsAdapter adapter) {
        super(view);
        this.adapter = adapter;
    }
}
