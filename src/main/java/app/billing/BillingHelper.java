/*
 * Wraps a Play Billing client for one subscription product. The constructor builds the client with
 * this object as its purchase listener. startConnection leads to onBillingSetupFinished, which on
 * success asks for the "extended_db" subscription and keeps the answer in skuDetails.
 * launchBillingFlow opens the store's purchase screen, and the outcome comes back through
 * onPurchasesUpdated. That method stores each purchased item's token and order id in the
 * "Settings" preferences and acknowledges it if it is not yet acknowledged.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;

import app.events.DispatchCallbacks;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Collections;
import java.util.List;

/** The store's billing client: connects, loads the sku details, launches the purchase flow and keeps and acknowledges the purchase. */
public final class BillingHelper implements BillingClientStateListener, PurchasesUpdatedListener {

    /**
     * One helper shared across screens. DbUpdateSetActivity creates it when this is null and
     * passes it to its buy button.
     */
    public static BillingHelper instance;

    /**
     * Stays null until the sku query answers with at least one item. It also stays null if setup
     * fails or the list comes back empty.
     */
    public SkuDetails skuDetails;
    private final Context context;
    private final BillingClient client;

    public BillingHelper(Context context) {
        // The application context is kept, not the caller's, so the statically held helper does
        // not keep a finished activity alive.
        this.context = context.getApplicationContext();
        // Pending purchases are allowed. They reach onPurchasesUpdated with a state other than
        // PURCHASED and are skipped there.
        client = BillingClient.newBuilder(this.context).setListener(this).enablePendingPurchases().build();
    }

    /** BillingClient.ConnectionState of the client. */
    public final int getState() {
        return client.getConnectionState();
    }

    public final void startConnection(Context context) {
        // Returns at once. The outcome arrives later in onBillingSetupFinished or
        // onBillingServiceDisconnected.
        client.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // A failed setup leaves skuDetails as it was, so no product is available until a later
        // connection succeeds.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(Collections.singletonList("extended_db"))
                .setType(BillingClient.SkuType.SUBS).build();
        // The answer arrives asynchronously. Only one sku was asked for, so only the first result
        // is kept.
        client.querySkuDetailsAsync(params, (answer, list) -> {
            if (list != null && !list.isEmpty()) skuDetails = list.get(0);
        });
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    public final int launchBillingFlow(SkuDetails details, Activity activity) {
        // The response code only says whether the purchase screen opened. The purchase itself is
        // reported later to onPurchasesUpdated.
        return client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build()).getResponseCode();
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Cancelled or failed purchases and a null list return here without touching the
        // preferences.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) continue;
            // With several purchased items, each one overwrites "token" and "order", so the last
            // one in the list is what remains stored.
            context.getSharedPreferences("Settings", 0).edit().putString("token", purchase.getPurchaseToken())
                    .putString("order", purchase.getOrderId()).apply();
            // Already acknowledged purchases are only stored again. The others are acknowledged,
            // and the result goes to DispatchCallbacks.PURCHASE_ACK_CALLBACK.
            if (!purchase.isAcknowledged()) {
                client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                        DispatchCallbacks.PURCHASE_ACK_CALLBACK::onAcknowledgePurchaseResponse);
            }
        }
    }
}
