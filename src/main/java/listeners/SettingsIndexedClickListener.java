package listeners;

import android.view.View;

import callfilter.app.ui.settings.SettingsFragment;

public final class SettingsIndexedClickListener implements View.OnClickListener {

    private final SettingsFragment target;
    private final int kind;

    public SettingsIndexedClickListener(SettingsFragment target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
    }
}
