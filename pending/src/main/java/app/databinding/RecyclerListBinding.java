package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public final RecyclerView itemList;

    /**
     * Wraps a single list view. Only the root and this list are held.
     */
    public RecyclerListBinding(Object obj, View view, RecyclerView rvItemList) {
        super(obj, view, 0);
        this.itemList = rvItemList;
    }

    public static final int NONE = 0;
}
