/*
 * Click handler for HelpUsActivity that opens a store page in another app. Mode 0 opens a web page
 * whose query carries an id stored in shared preferences. Any other mode opens the publisher's
 * listing in the Play store.
 */
package app.events;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import callfilter.app.HelpUsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HelpUsClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final HelpUsActivity activity;

    public HelpUsClickListener(HelpUsActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Context ctx = this.activity;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(ctx, "this$0");
                // The id is read from the private "Security" preferences under "key". A missing
                // preferences object or a null stored value both leave it as an empty string, so
                // the URL is still built.
                SharedPreferences sharedPrefs = ctx.getSharedPreferences("Security", Context.MODE_PRIVATE);
                String appId = "";
                if (sharedPrefs != null) {
                    String stored = sharedPrefs.getString("key", "");
                    if(stored != null) appId = stored;
                }
                Intent webIntent = new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("https://acme.example/store/ru?app_id=", appId)));
                // Started from the clicked view's context rather than the activity. An
                // ActivityNotFoundException from this call is not caught here.
                v.getContext().startActivity(webIntent);
                break;
            default:
                Intrinsics.checkNotNullParameter(ctx, "this$0");
                // Tries the market: scheme first and falls back to the Play store website when no
                // installed app handles that scheme.
                try {
                    ctx.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:AcmeApps")));
                } catch (ActivityNotFoundException e) {
                    ctx.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/search?q=pub:AcmeApps")));
                }
                break;
        }
    }
}
