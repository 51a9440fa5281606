package callfilter.app.ui;

import androidx.appcompat.app.AppCompatActivity;

public final class CacheManagement extends AppCompatActivity {

    public static final int DEFAULT_FLAGS = 0;
}
