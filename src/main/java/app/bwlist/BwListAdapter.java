/*
 * Shows list entries as plain padded TextViews built in code, one per item. Each bound row gets a
 * DialogClickListener with mode 2 for its entry.
 */
package app.bwlist;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.calls.BlockItem;
import app.events.DialogClickListener;

import java.util.List;

public final class BwListAdapter extends RecyclerView.Adapter<BwListHolder> {

    /**
     * Declared as Object, but every element must be a BlockItem, or the cast in onBindViewHolder
     * throws ClassCastException.
     */
    private final List<Object> items;

    public BwListAdapter(List<Object> items) {
        this.items = items;
    }

    @Override
    public BwListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(32, 24, 32, 24);
        return new BwListHolder(view);
    }

    @Override
    public void onBindViewHolder(BwListHolder holder, int position) {
        // An empty name shows the phone alone; otherwise the phone is shown with the name on a
        // second line. The name must not be null.
        BlockItem item = (BlockItem) items.get(position);
        ((TextView) holder.itemView).setText(item.name.isEmpty() ? item.phone : item.phone + "\n" + item.name);
        holder.itemView.setOnClickListener(new DialogClickListener(holder, item, 2));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
