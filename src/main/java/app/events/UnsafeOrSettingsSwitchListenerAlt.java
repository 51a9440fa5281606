/*
 * Checked-change handler that passes a switch's new state to one of three setters. Mode 0 calls
 * UnsafeSettings' setHideContacts, mode 1 calls its setMuteCalls, and any other mode calls
 * SettingsFragment's setIgnoreContacts.
 */
package app.events;

import android.widget.CompoundButton;

import callfilter.app.UnsafeSettings;
import callfilter.app.ui.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class UnsafeOrSettingsSwitchListenerAlt implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    /**
     * Typed as Object because the expected class follows from mode. A mismatched target throws
     * ClassCastException when the switch is toggled.
     */
    public final Object target;

    public UnsafeOrSettingsSwitchListenerAlt(Object target, int mode){
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Object self = this.target;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(self, "this$0");
                // The new checked state is passed through unchanged, so the setter always mirrors
                // the switch.
                if (isChecked) {
                    ((UnsafeSettings) self).setHideContacts(true);
                } else {
                    ((UnsafeSettings) self).setHideContacts(false);
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(self, "this$0");
                if (isChecked) {
                    ((UnsafeSettings) self).setMuteCalls(true);
                } else {
                    ((UnsafeSettings) self).setMuteCalls(false);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(self, "this$0");
                if (isChecked) {
                    ((SettingsFragment) self).setIgnoreContacts(true);
                } else {
                    ((SettingsFragment) self).setIgnoreContacts(false);
                }
                break;
        }
    }
}
