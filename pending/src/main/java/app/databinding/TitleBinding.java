package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds one title view, assigned once in the constructor.
 */
public abstract class TitleBinding extends ViewDataBinding {

    public final TextView titleText;

    public TitleBinding(Object obj, View view, TextView title) {
        super(obj, view, 0);
        this.titleText = title;
    }

    public static final int NONE = 0;
}
