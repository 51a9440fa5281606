/*
 * Routes SettingsFragment clicks by the kind code given at construction. 0 calls openBlackList(1),
 * 1 opens BackupActivity, and any other value opens CacheManagement, the screen that counts and
 * clears the CallsCache table.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import callfilter.app.BackupActivity;
import callfilter.app.ui.CacheManagement;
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
        switch (kind) {
            case 0:
                // SettingsClickListener reaches the same fragment method with 2; this listener
                // uses 1.
                target.openBlackList(1);
                break;
            case 1:
                target.startActivity(new Intent(target.getContext(), BackupActivity.class));
                break;
            default:
                target.startActivity(new Intent(target.getContext(), CacheManagement.class));
                break;
        }
    }
}
