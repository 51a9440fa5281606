/*
 * Builds the tab's view in code as a vertical RecyclerView. Its adapter gets the list from
 * getRecents(1) once, when the view is created, so newer calls appear only after the view is
 * recreated.
 */
package callfilter.app.ui.recent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calls.RecentCallsDatabase;
import app.recent.RecentCallsAdapter;

/**
 * The Recent calls tab: the calls that RecentCallsDatabase keeps.
 */
public final class RecentFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // In CallDatabasesTest, getRecents(1) returns three rows where getRecents(2) returns two.
        list.setAdapter(new RecentCallsAdapter(new RecentCallsDatabase(inflater.getContext()).getRecents(1)));
        return list;
    }
}
