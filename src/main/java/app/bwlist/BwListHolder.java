/*
 * Holds one row of the number list and can show an entry's number as title and its name as message
 * in a dialog with a single OK button.
 */
package app.bwlist;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.calls.BlockItem;

public final class BwListHolder extends RecyclerView.ViewHolder {

    public BwListHolder(View view) {
        super(view);
    }

    /** Shows the entry's number and name. */
    public final void onItemClick(View view, BlockItem item) {
        // The null listener means OK only dismisses the dialog.
        new AlertDialog.Builder(view.getContext()).setTitle(item.phone).setMessage(item.name)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
