/*
 * Looks up the number, company and date views of a recent-call row once, at construction, and
 * keeps the owning adapter. The ids must exist in the inflated layout, or binding fails on a null
 * view.
 */
package app.recent;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callfilter.app.R;

public final class RecentCallHolder extends RecyclerView.ViewHolder {

    public final RecentCallsAdapter adapter;
    public TextView numberView;
    public final TextView companyView;
    public final TextView dateView;

    public RecentCallHolder(View view, RecentCallsAdapter adapter) {
        super(view);
        this.adapter = adapter;
        numberView = view.findViewById(R.id.textRecentNumber);
        companyView = view.findViewById(R.id.textRecentCompany);
        dateView = view.findViewById(R.id.textRecentDate);
    }
}
