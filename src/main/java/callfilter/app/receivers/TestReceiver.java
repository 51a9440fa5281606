/*
 * Receives broadcasts and does nothing with them, since onReceive has an empty body.
 */
package callfilter.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class TestReceiver extends BroadcastReceiver {
    public TestReceiver() {
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
    }
}
