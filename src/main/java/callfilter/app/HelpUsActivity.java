/*
 * Seven buttons go to four listener classes, each picking its action by mode number. On every
 * onCreate a ReviewManager is made and a review flow requested, and the result goes to
 * ReviewFlowListener with the manager and this activity. onPurchaseStarted and onPurchaseFailed
 * let the billing listeners show progress.
 */
package callfilter.app;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.events.ActivityClickListener;
import app.events.HelpUsBillingListener;
import app.events.HelpUsClickListener;
import app.events.HelpUsShareListener;
import app.events.ReviewFlowListener;

import com.google.android.play.core.review.ReviewManager;

/** Ways to help: the store pages, the verification request, the purchase, sharing, rating; asks for the in-app review on opening. */
public final class HelpUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_us);
        findViewById(R.id.buttonHelpStore).setOnClickListener(new HelpUsClickListener(this, 0));
        findViewById(R.id.buttonHelpApps).setOnClickListener(new HelpUsClickListener(this, 1));
        findViewById(R.id.buttonHelpVerify).setOnClickListener(new HelpUsBillingListener(this, 0));
        findViewById(R.id.buttonHelpBuy).setOnClickListener(new HelpUsBillingListener(this, 1));
        findViewById(R.id.buttonHelpCopyId).setOnClickListener(new HelpUsShareListener(this, 0));
        findViewById(R.id.buttonHelpShare).setOnClickListener(new HelpUsShareListener(this, 1));
        findViewById(R.id.buttonHelpRate).setOnClickListener(new ActivityClickListener(this, 5));
        ReviewManager manager = new ReviewManager();
        // Runs on every creation, including re-creation. Whether anything is shown is left to
        // ReviewFlowListener.
        manager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(manager, this));
    }

    /**
     * Public so that listeners holding this activity can set the purchase status line.
     */
    public final void onPurchaseStarted() {
        ((TextView) findViewById(R.id.textPurchaseState)).setText(R.string.sPurchaseStarted);
    }

    public final void onPurchaseFailed() {
        ((TextView) findViewById(R.id.textPurchaseState)).setText(R.string.sPurchaseFailed);
    }
}
