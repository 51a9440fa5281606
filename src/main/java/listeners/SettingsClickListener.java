/*
 * Click handler for SettingsFragment buttons. The kind code given at construction picks the
 * action: 0 opens UnsafeSettings, 1 calls openBlackList(2) on the fragment, and any other value
 * opens HelpUsActivity.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import callfilter.app.HelpUsActivity;
import callfilter.app.UnsafeSettings;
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
        switch (kind) {
            case 0:
                target.startActivity(new Intent(target.getContext(), UnsafeSettings.class));
                break;
            case 1:
                target.openBlackList(2);
                break;
            // default also catches codes above 2, so an unknown kind opens the help screen.
            default:
                target.startActivity(new Intent(target.getContext(), HelpUsActivity.class));
                break;
        }
    }
}
