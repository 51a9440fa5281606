/*
 * Handles SettingsFragment clicks by the kind code given at construction. Kind 1 opens
 * DbUpdateSetActivity. Every other kind toggles the temporary disable: when isTemporarilyDisabled
 * is true it removes the "disable" key from the Settings preferences and relabels the button,
 * otherwise it opens DisableSecurityActivity.
 */
package listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import callfilter.app.DbUpdateSetActivity;
import callfilter.app.DisableSecurityActivity;
import callfilter.app.R;
import callfilter.app.ui.settings.SettingsFragment;

public final class SettingsDelayedClickListener implements View.OnClickListener {

    private final SettingsFragment target;
    private final int kind;

    public SettingsDelayedClickListener(SettingsFragment target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 1:
                target.startActivity(new Intent(target.getContext(), DbUpdateSetActivity.class));
                break;
            default:
                // While a timed disable runs, the button turns protection back on.
                if (target.isTemporarilyDisabled()) {
                    // apply updates the in-memory preferences at once and writes them to disk in
                    // the background.
                    target.requireContext().getSharedPreferences("Settings", SettingsFragment.DEFAULT_FLAG).edit().remove("disable").apply();
                    ((Button) v).setText(R.string.sSettingsDisable);
                } else {
                    target.startActivity(new Intent(target.getContext(), DisableSecurityActivity.class));
                }
                break;
        }
    }
}
