/*
 * onClick casts the clicked view to Button, so attaching this listener to another view type throws
 * ClassCastException. The short toast uses that view's context.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

/** Shows the clicked button's own text. */
public final class ExtraButtonClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        Toast.makeText(v.getContext(), ((Button) v).getText(), Toast.LENGTH_SHORT).show();
    }
}
