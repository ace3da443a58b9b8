/*
 * Wraps a layout whose only exposed view is a list. A concrete subclass passes that list in, and
 * inflate has the library build it from the fragment_my_address layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.R;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public final RecyclerView itemList;

    public RecyclerListBinding(Object obj, View view, RecyclerView rvItemList) {
        // Zero observed local fields; the binding only serves view access.
        super(obj, view, 0);
        this.itemList = rvItemList;
    }

    public static final int NONE = 0;

    public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RecyclerListBinding>inflateInternal(inflater, R.layout.fragment_my_address, root, attachToRoot, null);
    }
}
