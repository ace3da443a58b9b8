package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes the info text and the list. The 0 passed to the superclass means no observed fields.
 */
public abstract class InfoListBinding extends ViewDataBinding {
    /**
     * Always 0; nothing in this class reads it.
     */
    public static final int ZERO;
    public final TextView infoTextView;
    public final RecyclerView recyclerView;

    static {
        ZERO = 0;
    }

    public InfoListBinding(Object bindingComponent, View root, TextView infoTextView, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.infoTextView = infoTextView;
        this.recyclerView = recyclerView;
    }
}
