package core;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps each purchase (order and state) under its sku in its own preferences file. */
public final class PurchaseStorage {

    private final SharedPreferences preferences;

    public PurchaseStorage(Context context) {
        preferences = context.getSharedPreferences("Purchases", Context.MODE_PRIVATE);
    }

    public final void savePurchase(String sku, String order, int state) {
        // Keys are the sku plus a suffix, so sku "pro" is stored as "pro.order" and "pro.state".
        // apply writes in the background.
        preferences.edit().putString(sku + ".order", order).putInt(sku + ".state", state).apply();
    }
}
