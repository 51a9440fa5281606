package callfilter.app;

import androidx.appcompat.app.AppCompatActivity;

public final class BlackList extends AppCompatActivity {

    public static final int DEFAULT_FLAGS = 0;
}
