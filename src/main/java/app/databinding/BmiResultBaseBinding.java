/*
 * Holds typed references to four views of one inflated layout, three TextViews and a close
 * ImageView. A subclass constructor passes them in, and they stay fixed for the binding's life.
 * The static inflate method asks the data binding library to build the concrete binding for the
 * layout it names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public abstract class BmiResultBaseBinding extends ViewDataBinding {
    /**
     * Matches the zero local field count given to the super constructor, so nothing here is
     * observed.
     */
    public static final int NO_LOCAL_FIELDS = 0;

    public BmiResultBaseBinding(final Object _bindingComponent, @NonNull final View _root, @NonNull final android.widget.TextView bmi, @NonNull final android.widget.TextView bmiState, @NonNull final android.widget.ImageView close, @NonNull final android.widget.TextView recommendedCalory) {
        super(_bindingComponent, _root, 0);
        this.bmi = bmi;
        this.bmiState = bmiState;
        this.close = close;
        this.recommendedCalory = recommendedCalory;
    }
    public final android.widget.TextView bmi;
    public final android.widget.TextView bmiState;
    public final android.widget.ImageView close;
    public final android.widget.TextView recommendedCalory;

    public static BmiResultBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BmiResultBaseBinding>inflateInternal(inflater, R.layout.fragment_calory_calculator_result, root, attachToRoot, null);
    }
}
