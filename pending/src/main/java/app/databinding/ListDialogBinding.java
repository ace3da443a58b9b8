package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerButtonBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final AppCompatButton action;

    public final ImageView back;

    public final RecyclerView itemList;

    /**
     * Parameter order is back, action, itemList, which differs from the field declaration order.
     */
    public RecyclerButtonBinding(Object obj, View view, ImageView imageView, AppCompatButton appCompatButton, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.back = imageView;
        this.action = appCompatButton;
        this.itemList = recyclerView;
    }
}
