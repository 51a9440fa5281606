/*
 * Keeps the base updated in the background. scheduleRepeatingAlarm registers an inexact repeating
 * alarm whose broadcast comes back to this receiver. Each onReceive then schedules a one-off
 * JobScheduler job that runs AutoUpdateService once any network is available.
 */
package callfilter.app.receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import callfilter.app.services.AutoUpdateService;

public final class UpdateReceiver extends BroadcastReceiver {

    /** Sets an inexact alarm every "updateTime" hours (default 24), delivered to this receiver. */
    public final void scheduleRepeatingAlarm(Context context) {
        // The int hours are multiplied by a long literal, so the product is computed as a long; 24
        // gives 86,400,000 ms. The first firing comes one full interval from now.
        long interval = context.getSharedPreferences("Settings", Context.MODE_PRIVATE).getInt("updateTime", 24) * 3_600_000L;
        // Request code 0 and the same explicit intent make each call resolve to the same
        // PendingIntent, so rescheduling replaces the earlier alarm instead of adding a second
        // one.
        PendingIntent operation = PendingIntent.getBroadcast(context, 0, new Intent(context, UpdateReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME does not wake the device; an alarm that falls due while the device
        // sleeps is delivered at the next wake.
        alarms.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + interval, interval, operation);
    }

    /** Starts an update through AutoUpdateService as a one-off job (id 90; 89 is the periodic one). */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Scheduling again with id 90 replaces a pending job that has the same id.
        scheduler.schedule(new JobInfo.Builder(90, new ComponentName(context, AutoUpdateService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).build());
    }
}
