/*
 * Checked-change handler that passes a switch's new state to one of three setters. Mode 0 calls
 * UnsafeSettings' setCompactMode, mode 1 calls its setExpectContacts, and any other mode calls
 * SettingsFragment's setBlockHiddenSet.
 */
package app.events;

import android.widget.CompoundButton;

import callfilter.app.UnsafeSettings;
import callfilter.app.ui.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class UnsafeOrSettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    /**
     * Its class must match the cast for the mode; otherwise the cast throws ClassCastException on
     * the first change.
     */
    public final Object target;

    public UnsafeOrSettingsSwitchListener(Object target, int mode){
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Object self = this.target;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(self, "this$0");
                // In each branch, isChecked reaches the setter unchanged, with true for on and
                // false for off.
                if (isChecked) {
                    ((UnsafeSettings) self).setCompactMode(true);
                } else {
                    ((UnsafeSettings) self).setCompactMode(false);
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(self, "this$0");
                if (isChecked) {
                    ((UnsafeSettings) self).setExpectContacts(true);
                } else {
                    ((UnsafeSettings) self).setExpectContacts(false);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(self, "this$0");
                if (isChecked) {
                    ((SettingsFragment) self).setBlockHiddenSet(true);
                } else {
                    ((SettingsFragment) self).setBlockHiddenSet(false);
                }
                break;
        }
    }
}
