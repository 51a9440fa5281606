package callfilter.app;

import androidx.appcompat.app.AppCompatActivity;

public final class HelpDefaultApp10 extends AppCompatActivity {

    public static final int DEFAULT_FLAGS = 0;
}
