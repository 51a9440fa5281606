/*
 * Watches phone-state broadcasts and, once a call leaves the ringing state, tells AlertService to
 * finish by starting it with the extra CALL set to EXIT.
 */
package callfilter.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import callfilter.app.services.AlertService;

import x4.e_2;

import kotlin.text.StringsKt;

public final class PhoneStateReceiver extends BroadcastReceiver {
    public PhoneStateReceiver() {
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Bundle bundle = intent.getExtras();
        // With no extras bundle or no "state" key, state stays null and the broadcast is ignored.
        String state = bundle == null ? null : bundle.getString("state");

        // Only non-ringing states reach AlertService, for example an idle or off-hook state;
        // "RINGING" and a missing state do nothing.
        if (state != null && !"RINGING".equals(state)) {
            Intent intent1 = new Intent(context, AlertService.class);
            String data = "EXIT";
            // The literal is never blank, so the CALL extra is always attached.
            if (!StringsKt.isBlank(data)) {
                intent1.putExtra("CALL", data);
            }

            try {
                // From Android O on, startForegroundService must be used to start a service while
                // the app may be in the background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent1);
                } else {
                    context.startService(intent1);
                }

            } catch (Exception exception) {
                // The exception from starting the service is caught so onReceive returns normally;
                // it is handed to e_2.a().c.
                e_2.a().c(exception);
            }
        }
    }
}
