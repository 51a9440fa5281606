/*
 * Inflates fragment_second4 and hands clicks on its buttonHelpBack to a ReviewCategoryListener
 * built with this fragment and code 4.
 */
package callfilter.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.events.ReviewCategoryListener;

public final class Second4Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_second4, container, false);
        // The view is inflated with attachToRoot false, because the fragment manager adds the
        // returned root to container itself.
        root.findViewById(R.id.buttonHelpBack).setOnClickListener(new ReviewCategoryListener(this, 4));
        return root;
    }
}
