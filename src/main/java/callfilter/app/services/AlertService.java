/*
 * Every start runs onStartCommand, which first posts a low-importance foreground notification on
 * the "alert" channel. With a CALL of "EXIT" it removes the current overlay and stops the service.
 * Otherwise, if the app may draw overlays, it inflates alert_overlay with the CALL text and adds
 * it to the window manager. The overlay field is shared with dismissAlert, which removes that
 * view.
 */
package callfilter.app.services;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.events.ActionClickListener2;

import callfilter.app.R;

/**
 * Foreground service showing the caller alert as an overlay window; a "CALL" extra of "EXIT" closes it.
 */
public final class AlertService extends Service {

    private static final String CHANNEL = "alert";

    /**
     * Null while no overlay is attached; dismissAlert checks it, so it never removes a view twice.
     */
    private View overlay;

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        // Started with startForegroundService, so it goes to the foreground even when it only exits.
        NotificationManagerCompat.from(this).createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL,
                NotificationManagerCompat.IMPORTANCE_LOW).setName(getString(R.string.sAlertChannel)).build());
        // Notification id 1; startForeground needs a nonzero id.
        startForeground(1, new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(android.R.drawable.sym_action_call).setContentTitle(getString(R.string.app_name)).build());
        // A missing extra gives null. Null is not "EXIT", so with overlay permission an overlay
        // with empty text is shown.
        String text = intent.getStringExtra("CALL");
        if ("EXIT".equals(text)) {
            dismissAlert();
        } else if (Settings.canDrawOverlays(this)) {
            overlay = LayoutInflater.from(this).inflate(R.layout.alert_overlay, null);
            ((TextView) overlay.findViewById(R.id.alertText)).setText(text);
            overlay.findViewById(R.id.alertClose).setOnClickListener(new ActionClickListener2(this, 8));
            // TYPE_APPLICATION_OVERLAY exists from API 26 (O), and older releases use TYPE_PHONE.
            // FLAG_NOT_FOCUSABLE keeps key input on the window below, while touches on the
            // overlay, such as on the close button, still reach it.
            int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
            ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(overlay, new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, type,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT));
        }
        // START_NOT_STICKY means a killed service is not recreated, so onStartCommand is not
        // called again with a null intent.
        return START_NOT_STICKY;
    }

    public final void dismissAlert() {
        if (overlay != null) {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(overlay);
            overlay = null;
        }
        // stopSelf runs even when no overlay was shown, so an EXIT start ends the service it just
        // brought to the foreground.
        stopSelf();
    }
}
