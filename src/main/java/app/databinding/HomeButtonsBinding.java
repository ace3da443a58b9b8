/*
 * Holds the two buttons of a layout for subclasses such as BackToSummaryBinding, which fills them
 * from its mapped views; the base is told there are zero observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class HomeButtonsBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final AppCompatButton backToSummary;

    public final AppCompatButton home;

    public HomeButtonsBinding(Object obj, View view, AppCompatButton appCompatButton, AppCompatButton appCompatButton2) {
        super(obj, view, 0);
        this.backToSummary = appCompatButton;
        this.home = appCompatButton2;
    }
}
