package app.bwlist;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class BwListAdapter extends RecyclerView.Adapter<BwListHolder> {

    private final List<Object> items;

    public BwListAdapter(List<Object> items) {
        this.items = items;
    }

    @Override
    public BwListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BwListHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(BwListHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
