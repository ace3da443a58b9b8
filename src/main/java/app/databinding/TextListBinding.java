/*
 * Abstract base for a layout with an info TextView above a RecyclerView. Subclasses supply both
 * views to the constructor, and inflate creates the binding from the fragment_consultation layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.R;

public abstract class TextListBinding extends ViewDataBinding {
    /**
     * Set once in the static block to 0 and never changed here.
     */
    public static final int ZERO;
    public final TextView infoTextView;
    public final RecyclerView recyclerView;

    static {
        ZERO = 0;
    }

    public TextListBinding(Object bindingComponent, View root, TextView infoTextView, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.infoTextView = infoTextView;
        this.recyclerView = recyclerView;
    }

    public static TextListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.fragment_consultation with no DataBindingComponent. The result is
        // typed as TextListBinding, so the binding created for that layout must be one.
        return ViewDataBinding.<TextListBinding>inflateInternal(inflater, R.layout.fragment_consultation, root, attachToRoot, null);
    }
}
