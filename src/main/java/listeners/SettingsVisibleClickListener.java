/*
 * Opens PassiveModeActivity from the SettingsFragment's context on every click, whatever kind the
 * listener was built with.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import callfilter.app.PassiveModeActivity;
import callfilter.app.ui.settings.SettingsFragment;

public final class SettingsVisibleClickListener implements View.OnClickListener {

    private final SettingsFragment target;
    private final int kind;

    public SettingsVisibleClickListener(SettingsFragment target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Only kind 1 (button40) is in use.
        target.startActivity(new Intent(target.getContext(), PassiveModeActivity.class));
    }
}
