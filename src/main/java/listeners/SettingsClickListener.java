package listeners;

import android.view.View;

import callfilter.app.ui.settings.SettingsFragment;

public final class SettingsClickListener implements View.OnClickListener {

    private final SettingsFragment target;
    private final int kind;

    public SettingsClickListener(SettingsFragment target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
    }
}
