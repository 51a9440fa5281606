package app.billing;

import android.content.Context;

import licensing.LicenseServer;

public final class LicenseChecker {

    private final Context context;

    public LicenseChecker(Context context) {
        this.context = context;
    }

    /** Sends the purchase token and order to the licence server; a refusal clears "isSubscribed". */
    public final void check(String token, String order, int mode) {
        // Only a refusal writes. A passed check leaves "isSubscribed" as it was, so this never
        // sets it to true.
        if (!LicenseServer.verify(token, order, mode)) {
            context.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putBoolean("isSubscribed", false).apply();
        }
    }
}
