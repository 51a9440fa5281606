/*
 * Checked-change handler that forwards a switch's new state to one of three screens, chosen by
 * mode. Mode 0 sets PassiveModeActivity's primary flag, mode 1 sets UnsafeSettings' mask flag, and
 * any other mode sets SettingsFragment's contact display flag.
 */
package app.events;

import android.widget.CompoundButton;

import callfilter.app.PassiveModeActivity;
import callfilter.app.UnsafeSettings;
import callfilter.app.ui.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PassiveModeOrSettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    /**
     * Held as Object because its type depends on mode. It must match the cast for that mode, or
     * the first toggle throws ClassCastException.
     */
    public final Object target;

    public PassiveModeOrSettingsSwitchListener(Object target, int mode){
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Object self = this.target;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(self, "this$0");
                // Both branches pass isChecked unchanged: a switch turned on calls the setter with
                // true, and one turned off calls it with false.
                if (isChecked) {
                    ((PassiveModeActivity) self).setPrimaryEnabled(true);
                } else {
                    ((PassiveModeActivity) self).setPrimaryEnabled(false);
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(self, "this$0");
                if (isChecked) {
                    ((UnsafeSettings) self).setUseMasks(true);
                } else {
                    ((UnsafeSettings) self).setUseMasks(false);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(self, "this$0");
                if (isChecked) {
                    ((SettingsFragment) self).setShowContacts(true);
                } else {
                    ((SettingsFragment) self).setShowContacts(false);
                }
                break;
        }
    }
}
