/*
 * Checked-change handler built like PassiveModeOrSettingsSwitchListener but driving a different
 * flag per target. Mode 0 sets PassiveModeActivity's secondary flag, mode 1 sets UnsafeSettings'
 * not-ask flag, and any other mode sets SettingsFragment's notify-on-block flag.
 */
package app.events;

import android.widget.CompoundButton;

import callfilter.app.PassiveModeActivity;
import callfilter.app.UnsafeSettings;
import callfilter.app.ui.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PassiveModeOrSettingsSwitchListenerAlt implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    /**
     * Typed as Object because the expected class depends on mode. A mismatched target fails with
     * ClassCastException when the switch changes.
     */
    public final Object target;

    public PassiveModeOrSettingsSwitchListenerAlt(Object target, int mode){
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Object self = this.target;
        switch (mode) {
            case 0:
                // The null check covers the target before the cast. The setter then receives the
                // switch's new state as is.
                Intrinsics.checkNotNullParameter(self, "this$0");
                if (isChecked) {
                    ((PassiveModeActivity) self).setSecondaryEnabled(true);
                } else {
                    ((PassiveModeActivity) self).setSecondaryEnabled(false);
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(self, "this$0");
                if (isChecked) {
                    ((UnsafeSettings) self).setNotAsk(true);
                } else {
                    ((UnsafeSettings) self).setNotAsk(false);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(self, "this$0");
                if (isChecked) {
                    ((SettingsFragment) self).setNotifyIfBlocking(true);
                } else {
                    ((SettingsFragment) self).setNotifyIfBlocking(false);
                }
                break;
        }
    }
}
