/*
 * An empty ViewModel that adds no state or behaviour to the androidx base class.
 */
package listeners;

import androidx.lifecycle.ViewModel;

public final class SettingsViewModel extends ViewModel {
}
