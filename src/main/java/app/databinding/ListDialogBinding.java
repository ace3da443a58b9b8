/*
 * Abstract binding for the snacks selection layout, with a back image, an action button and an
 * item list. Subclasses such as CloseListBindingImpl resolve the views and pass them to the
 * constructor. The inflate method builds a binding from the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.R;

public abstract class ListDialogBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final AppCompatButton action;

    public final ImageView back;

    public final RecyclerView itemList;

    /**
     * Parameter order is back, action, itemList, which differs from the field declaration order.
     */
    public ListDialogBinding(Object obj, View view, ImageView imageView, AppCompatButton appCompatButton, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.back = imageView;
        this.action = appCompatButton;
        this.itemList = recyclerView;
    }

    public static ListDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // A null component selects the default data binding component. attachToRoot controls
        // whether the new root is attached.
        return ViewDataBinding.<ListDialogBinding>inflateInternal(inflater, R.layout.fragment_snacks_selection, root, attachToRoot, null);
    }
}
