package app.bwlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.calls.BlockItem;

public final class BwListHolder extends RecyclerView.ViewHolder {

    public BwListHolder(View view) {
        super(view);
    }

    public final void onItemClick(View view, BlockItem item) {
    }
}
