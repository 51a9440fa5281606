package app.update;

import android.content.Context;

import callbacks.UpdateCallback;

public final class UpdateChecker implements UpdateCallback {

    private final Context context;

    public UpdateChecker(Context context, int mode) {
        this.context = context;
    }

    /** The extended base is for subscribers only ("isSubscribed" in the "Settings" preferences). */
    @Override
    public boolean isExtended() {
        // A missing key counts as not subscribed, so the extended base is not requested.
        return context.getSharedPreferences("Settings", Context.MODE_PRIVATE).getBoolean("isSubscribed", false);
    }

    /** The update server that serves both archives: the "Settings" "updateHost" setting. */
    public String host() {
        // The built-in host is used until an "updateHost" value has been stored.
        return context.getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("updateHost", "https://api.dialer.example:61980");
    }
}
