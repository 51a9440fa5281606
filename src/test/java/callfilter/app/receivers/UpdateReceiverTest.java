/*
 * Covers the two stages of automatic updating. On boot, BootCompleteReceiver sets a repeating
 * alarm aimed at UpdateReceiver every updateTime hours. When the alarm fires, UpdateReceiver
 * schedules job 90 for AutoUpdateService. The service downloads the archive from ZipServer and
 * writes the counter and update date to "Main" preferences.
 */
package callfilter.app.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import callfilter.app.ZipServer;
import callfilter.app.services.AutoUpdateService;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class UpdateReceiverTest {

    /**
     * The shared application context, whose preferences and system services the receivers and the
     * service also use.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bootSetsTheRepeatingAlarmEveryUpdateTimeHours() {
        context.getSharedPreferences("Settings", 0).edit().putInt("updateTime", 5).commit();
        new BootCompleteReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        ScheduledAlarm alarm = shadowOf(context.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // With 5 stored, the interval is 5 × 3,600,000 = 18,000,000 ms.
        assertEquals(5 * 3_600_000L, alarm.interval);
        // The alarm's PendingIntent wraps a broadcast addressed to UpdateReceiver.
        assertEquals(UpdateReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void alarmStartsTheServiceThatStoresTheMainKeys() throws Exception {
        // The receiver only schedules the job. Robolectric does not run scheduled jobs, so the
        // service is started by hand below.
        new UpdateReceiver().onReceive(context, new Intent());
        assertEquals(AutoUpdateService.class.getName(),
                context.getSystemService(JobScheduler.class).getPendingJob(90).getService().getClassName());

        // The archive holds ccounter.dat with text 7, and the check below expects dbSize to become
        // 7.
        HttpServer server = ZipServer.serve("ccounter.dat", "7");
        AutoUpdateService service = Robolectric.setupService(AutoUpdateService.class);
        // true means work continues in the background, so the test waits until the service reports
        // the job finished.
        assertTrue(service.onStartJob(null));
        ZipServer.await(() -> shadowOf(service).getIsJobFinished());
        // stop(0) shuts the server down at once; the preferences checked afterwards are already
        // written.
        server.stop(0);
        assertEquals(7, context.getSharedPreferences("Main", 0).getInt("dbSize", 0));
        assertNotNull(context.getSharedPreferences("Main", 0).getString("dbUpdateDate", null));
    }
}
