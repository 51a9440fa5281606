/*
 * Creates the shared BillingHelper on first opening and wires five actions to listener classes by
 * mode. The buy button hands that helper and this activity to DialogClickListener, and a long
 * press goes to LongClickActionListener. onPurchaseStarted and onPurchaseFailed let those
 * listeners show progress in textPurchaseState.
 */
package callfilter.app;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.BillingHelper;
import app.events.ActionClickListener2;
import app.events.ActivityClickListener;
import app.events.DialogClickListener;
import app.events.LongClickActionListener;
import app.events.ReviewCategoryListener;

/** Offers the extended database: help, the store page, coins, the purchase and (long press) the verification request. */
public final class DbUpdateSetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_db_update_set);
        // The helper is built once and reused across openings. Constructing it does not connect;
        // skuDetails fills only after startConnection and a successful setup.
        if (BillingHelper.instance == null) {
            BillingHelper.instance = new BillingHelper(this);
        }
        findViewById(R.id.buttonDbHelp).setOnClickListener(new ActionClickListener2(this, 2));
        findViewById(R.id.buttonDbStore).setOnClickListener(new ActivityClickListener(this, 2));
        findViewById(R.id.buttonDbCoins).setOnClickListener(new ReviewCategoryListener(this, 1));
        Button buy = (Button) findViewById(R.id.buttonDbBuy);
        buy.setOnClickListener(new DialogClickListener(BillingHelper.instance, this, 1));
        buy.setOnLongClickListener(new LongClickActionListener(this, 0));
    }

    /**
     * Public so that listeners holding this activity can update the status line.
     */
    public final void onPurchaseStarted() {
        ((TextView) findViewById(R.id.textPurchaseState)).setText(R.string.sPurchaseStarted);
    }

    public final void onPurchaseFailed() {
        ((TextView) findViewById(R.id.textPurchaseState)).setText(R.string.sPurchaseFailed);
    }
}
