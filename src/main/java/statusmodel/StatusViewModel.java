/*
 * An empty ViewModel that adds no state or behaviour to the androidx base class.
 */
package statusmodel;

import androidx.lifecycle.ViewModel;

public final class StatusViewModel extends ViewModel {
}
