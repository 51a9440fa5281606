package callfilter.app.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class AlertService extends Service {

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    public final void dismissAlert() {
        stopSelf();
    }
}
