package callfilter.app.services;

import android.content.Intent;
import android.os.IBinder;
import android.telecom.InCallService;

import callfilter.app.CallActivity;

import core.CallHolder;

/**
 * Service to enable access to newly added calls.
 */
public final class CallService extends InCallService {

    @Override
    public IBinder onBind(final Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onCallAdded(android.telecom.Call call) {
        // Only the most recently added call is held; a new call replaces the previous one.
        CallHolder.setCurrentCall(call);
        startActivity(new Intent(this, CallActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(call.getDetails().getHandle()));
    }

    @Override
    public void onCallRemoved(android.telecom.Call call) {
        // The most recently added call that remains is held, or none once every call has ended.
        java.util.List<android.telecom.Call> calls = getCalls();
        CallHolder.setCurrentCall(calls.isEmpty() ? null : calls.get(calls.size() - 1));
    }
}
