package callfilter.app;

import androidx.appcompat.app.AppCompatActivity;

public final class AskActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAGS = 0;

    /** Starts the given screen's class with this screen's "phone" extra and closes this one. */
    public final void openActivity(android.app.Activity activity) {
        startActivity(new android.content.Intent(this, activity.getClass()).putExtra("phone", getIntent().getStringExtra("phone")));
        finish();
    }
}
