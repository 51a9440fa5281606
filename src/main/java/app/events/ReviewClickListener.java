/*
 * Forwards a click to the positive-review screen's startFinalReview with a number picked by the
 * fixed action code: 0 passes 6 and any other value passes 8.
 */
package app.events;

import android.view.View;

import callfilter.app.addReview_positive;

///////-- Прием обратной связи о приложении и выбор варианта продолжения действий (конкретная активность)//////////*
public final class ReviewClickListener 
    implements View.OnClickListener {
    public final int action;
    public final  addReview_positive target;
    
    ///- задаем действие 
    public ReviewClickListener(addReview_positive target, int action) 
    {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) 
    {
        // ActivityClickListener code 7 reaches the same method with 4, so it is called with 4, 6
        // or 8 depending on which listener and code fired.
        switch (action) 
        {
            case 0 -> 
            {
                target.startFinalReview(6);
            }
            default -> 
            {
                target.startFinalReview(8);
            }
        }
    }
}
