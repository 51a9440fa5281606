/*
 * One help page: it inflates fragment_first5 and gives its next button an ActionClickListener with
 * mode 4 that holds this fragment.
 */
package callfilter.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.events.ActionClickListener;

public final class First5Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View root = inflater.inflate(R.layout.fragment_first5, container, false);
        root.findViewById(R.id.buttonHelpNext).setOnClickListener(new ActionClickListener(this, 4));
        return root;
    }
}
