/*
 * Abstract binding for a meal summary layout, holding five TextView fields assigned once in the
 * constructor; it passes zero observed fields to ViewDataBinding and has no inflate helper of its
 * own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractMealSummaryBinding extends ViewDataBinding {

    public AbstractMealSummaryBinding(Object _bindingComponent, View _root
     , TextView dateTextView, TextView kcal, TextView mealsCount, TextView snackCount, TextView totalMeals) {
        super(_bindingComponent,  _root, 0);    
        this.dateTextView = dateTextView;
        this.kcal = kcal;
        this.mealsCount = mealsCount;
        this.snackCount = snackCount;
        this.totalMeals = totalMeals;
    }

    public final TextView dateTextView;
    public final TextView kcal;
    public final TextView mealsCount;
    public final TextView snackCount;
    public final TextView totalMeals;

}
