/*
 * Routes a click on the ask screen by a fixed code: 0 opens the negative-review screen through
 * AskActivity.openActivity, and every other value opens the main screen.
 */
package app.events;

import android.view.View;

import callfilter.app.AskActivity;
import callfilter.app.MainActivity;
import callfilter.app.addReview_negative;

/////////// Выбор действий по ответам пользователя //////////////////////*
public final class AskClickListener
        implements View.OnClickListener {
    /**
     * Only 0 is told apart; any other value, negative included, takes the default branch.
     */
    public final int action;
    public final AskActivity activity;

    public AskClickListener(AskActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /// в зависимости от действия переходим к отзыву или на главный экран
    @Override
    public final void onClick(View view)
    {
        switch (action) 
        {
            case 0 -> 
            {
                activity.openActivity(new addReview_negative());
            }
            default -> 
            {
                activity.openActivity(new MainActivity());
            }
        }
    }

}
