/*
 * Binds PhoneRecord items to rows inflated from recent_call_item, showing number, company and
 * date. Each row gets a popup menu, and its clicks go to ListMenuListener together with the
 * record, the view and the holder. updateData swaps in a new list.
 */
package app.recent;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.calls.PhoneRecord;
import app.events.ListMenuListener;

import callfilter.app.R;

import java.util.List;

public final class RecentCallsAdapter extends RecyclerView.Adapter<RecentCallHolder> {

    /**
     * getItemCount and binding read this list directly, so it must not change without the
     * RecyclerView being notified.
     */
    private List<PhoneRecord> items;

    public RecentCallsAdapter(List<PhoneRecord> items) {
        this.items = items;
    }

    public final void updateData(List<PhoneRecord> list) {
        // Only the reference changes and nothing is notified. The caller has to notify the adapter
        // afterwards, or stale rows can show or binding can index past the end of a shorter list.
        items = list;
    }

    @Override
    public RecentCallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself. Passing parent still
        // gives the row its layout params.
        return new RecentCallHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_call_item, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecentCallHolder holder, int position) {
        PhoneRecord record = items.get(position);
        holder.numberView.setText(record.phone);
        holder.companyView.setText(record.company);
        holder.dateView.setText(record.date);
        // A tap opens the row's menu; ListMenuListener carries out the chosen item.
        holder.itemView.setOnClickListener(v -> {
            PopupMenu menu = new PopupMenu(v.getContext(), v);
            menu.inflate(R.menu.recent_call_menu);
            menu.setOnMenuItemClickListener(new ListMenuListener(record, v, holder, v.getContext()));
            menu.show();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
