/*
 * Holds a single title text view that a concrete subclass passes in; inflate has the library build
 * it from the prefferred_layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public abstract class TitleBinding extends ViewDataBinding {

    public final TextView titleText;

    public TitleBinding(Object obj, View view, TextView title) {
        // No observed local fields.
        super(obj, view, 0);
        this.titleText = title;
    }

    public static final int NONE = 0;

    public static TitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TitleBinding>inflateInternal(inflater, R.layout.prefferred_layout, root, attachToRoot, null);
    }
}
