package app.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;

public final class BillingHelper {

    public static BillingHelper instance;

    public int state = BillingClient.ConnectionState.DISCONNECTED;
    public SkuDetails skuDetails;

    public BillingHelper(Context context) {
    }

    public final void startConnection(Context context) {
    }

    public final int launchBillingFlow(SkuDetails details, Activity activity) {
        return BillingClient.BillingResponseCode.SERVICE_DISCONNECTED;
    }
}
