package callfilter.app;

import androidx.appcompat.app.AppCompatActivity;

public final class DbUpdateSetActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAGS = 0;

    public final void onPurchaseStarted() {
    }

    public final void onPurchaseFailed() {
    }
}
