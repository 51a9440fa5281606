/*
 * Reschedules the app's repeating alarm whenever this receiver gets a broadcast. On the
 * boot-completed action and on any other action alike, it creates a new UpdateReceiver and calls
 * scheduleRepeatingAlarm with the given context.
 */
package callfilter.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.text.StringsKt;

public final class BootCompleteReceiver extends BroadcastReceiver {
    public BootCompleteReceiver() {
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (StringsKt.equals(intent.getAction(), "android.intent.action.BOOT_COMPLETED", false)) {
            new UpdateReceiver().scheduleRepeatingAlarm(context);
        } else {
            new UpdateReceiver().scheduleRepeatingAlarm(context);
        }
    }
}
