package callfilter.app.ui.recent;

import androidx.appcompat.app.AppCompatActivity;

public final class NumberHistory extends AppCompatActivity {

    public static final int DEFAULT_FLAGS = 0;
}
