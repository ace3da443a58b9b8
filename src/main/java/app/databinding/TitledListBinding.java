/*
 * Pairs a title text with a list. The constructor takes the title first, though the list field is
 * declared first, and there is no inflate helper.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TitledListBinding extends ViewDataBinding {

    public final RecyclerView itemList;
    public final TextView titleText;

    public TitledListBinding(Object obj, View view, TextView title, RecyclerView rvItemList) {
        // Zero observed local fields.
        super(obj, view, 0);
        this.titleText = title;
        this.itemList = rvItemList;
    }

    public static final int NONE = 0;
}
