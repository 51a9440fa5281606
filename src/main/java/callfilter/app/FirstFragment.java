package callfilter.app;

import androidx.fragment.app.Fragment;

public final class FirstFragment extends Fragment {

    public static final int ZERO_VALUE = 0;
}
