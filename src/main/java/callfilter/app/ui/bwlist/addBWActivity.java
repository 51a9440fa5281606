package callfilter.app.ui.bwlist;

import androidx.appcompat.app.AppCompatActivity;

public final class addBWActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAGS = 0;
}
