/*
 * Routes the coin screen's three buttons to shared listener classes. Each class picks its action
 * from the mode number passed with this activity: check is 2, support is 0 and store is 1.
 */
package callfilter.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.events.ActionClickListener;
import app.events.ActionClickListener2;
import app.events.ReviewCategoryListener;

/** Takes a coin order id (check and store), mails support and opens the publisher's page. */
public final class CoinActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin);
        findViewById(R.id.buttonCoinCheck).setOnClickListener(new ActionClickListener(this, 2));
        findViewById(R.id.buttonCoinSupport).setOnClickListener(new ReviewCategoryListener(this, 0));
        findViewById(R.id.buttonCoinStore).setOnClickListener(new ActionClickListener2(this, 1));
    }
}
