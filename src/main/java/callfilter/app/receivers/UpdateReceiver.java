package callfilter.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class UpdateReceiver extends BroadcastReceiver {

    public final void scheduleRepeatingAlarm(Context context) {
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
    }
}
