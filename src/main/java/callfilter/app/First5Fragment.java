package callfilter.app;

import androidx.fragment.app.Fragment;

public final class First5Fragment extends Fragment {

    public static final int ZERO_VALUE = 0;
}
