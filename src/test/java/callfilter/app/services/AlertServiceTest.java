/*
 * Starts AlertService with a CALL extra and checks that it goes to the foreground with a
 * notification. It reads the overlay views the service added through Robolectric's window manager
 * shadow. A text message must appear in an overlay whose close button removes it and stops the
 * service. "EXIT" must stop the service with no overlay left.
 */
package callfilter.app.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import callfilter.app.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class AlertServiceTest {

    private AlertService start(String call) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlertService.class).putExtra("CALL", call);
        // create followed by startCommand with flags 0 and start id 1 mirrors a start by the
        // system.
        AlertService service = Robolectric.buildService(AlertService.class, intent).create().startCommand(0, 1).get();
        // Both tests check this, so every start must post a foreground notification before
        // anything else.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        return service;
    }

    private List<View> overlays(AlertService service) {
        // Lists the views currently added to the window manager and not yet removed.
        return ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(WindowManager.class))).getViews();
    }

    @Test
    public void textShowsOverlayAndCloseRemovesIt() {
        // Overlays are allowed before the start, so get(0) finds the alert window.
        ShadowSettings.setCanDrawOverlays(true);
        AlertService service = start("Spam +15550100");
        View overlay = overlays(service).get(0);
        assertEquals("Spam +15550100", ((TextView) overlay.findViewById(R.id.alertText)).getText().toString());
        // Closing must both remove the view and stop the service itself.
        overlay.findViewById(R.id.alertClose).performClick();
        assertTrue(overlays(service).isEmpty());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void exitStopsTheService() {
        AlertService service = start("EXIT");
        assertTrue(overlays(service).isEmpty());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
