package app.recent;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.calls.PhoneRecord;

import java.util.List;

public final class RecentCallsAdapter extends RecyclerView.Adapter<RecentCallHolder> {

    private List<PhoneRecord> items;

    public RecentCallsAdapter(List<PhoneRecord> items) {
        this.items = items;
    }

    public final void updateData(List<PhoneRecord> list) {
        items = list;
    }

    @Override
    public RecentCallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecentCallHolder(new TextView(parent.getContext()), this);
    }

    @Override
    public void onBindViewHolder(RecentCallHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
