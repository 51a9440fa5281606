package callfilter.app;

import androidx.appcompat.app.AppCompatActivity;

public final class CoinActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAGS = 0;
}
