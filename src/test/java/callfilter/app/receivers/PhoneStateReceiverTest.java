/*
 * Calls PhoneStateReceiver.onReceive directly and checks which service it starts. IDLE and OFFHOOK
 * must start AlertService with CALL set to "EXIT". RINGING and a missing state must start nothing.
 */
package callfilter.app.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import callfilter.app.services.AlertService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneStateReceiverTest {

    private Intent receive(Intent broadcast) {
        Application app = RuntimeEnvironment.getApplication();
        new PhoneStateReceiver().onReceive(app, broadcast);
        // getNextStartedService removes what it returns, so each call sees only the service
        // started by its own broadcast, or null when none was started.
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void idleOrOffhookTellsAlertToExitRingingOrNoStateNothing() {
        for (String state : new String[]{"IDLE", "OFFHOOK"}) {
            Intent started = receive(new Intent().putExtra("state", state));
            assertEquals(AlertService.class.getName(), started.getComponent().getClassName());
            assertEquals("EXIT", started.getStringExtra("CALL"));
        }
        // The RINGING and missing-state cases come after the loop has drained the queue, so null
        // here means this broadcast started nothing.
        assertNull(receive(new Intent().putExtra("state", "RINGING")));
        assertNull(receive(new Intent()));
    }
}
