package callfilter.app;

import androidx.appcompat.app.AppCompatActivity;

public final class CallActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAGS = 0;

    public String number = "";
}
