/*
 * Holds a clear TextView, a close ImageView, a continue AppCompatButton and a RecyclerView from
 * one layout, all set once by a subclass constructor. There is no inflate method here, so
 * instances come only from a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerScreenBaseBinding extends ViewDataBinding {
    /**
     * Zero, the same count passed as local fields to the super constructor.
     */
    public static final int NO_LOCAL_FIELDS = 0;

    public RecyclerScreenBaseBinding(final Object _bindingComponent, @NonNull final View _root, @NonNull final android.widget.TextView clear, @NonNull final android.widget.ImageView close, @NonNull final androidx.appcompat.widget.AppCompatButton continueView, @NonNull final androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.clear = clear;
        this.close = close;
        this.continueView = continueView;
        this.recyclerView = recyclerView;
    }
    public final android.widget.TextView clear;
    public final android.widget.ImageView close;
    public final androidx.appcompat.widget.AppCompatButton continueView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

}
