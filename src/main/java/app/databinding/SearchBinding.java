/*
 * Exposes the search field, its clear icon, the results list and an empty-state layout. Rather
 * than inflating, bind attaches to an already inflated view and returns the binding the library
 * makes for the fragment_search layout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.R;

public abstract class SearchBinding extends ViewDataBinding {

    public final LinearLayout emptyLayout;
    public final RecyclerView resultsList;
    public final ImageView searchClear;
    public final EditText searchEditText;

    /**
     * The four views arrive as empty layout, list, clear icon, then text field.
     */
    public SearchBinding(Object obj, View view, LinearLayout llEmptyLayout, RecyclerView rvResultsList,
                            ImageView ivSearchClear, EditText etSearchEditText) {
        super(obj, view, 0);
        this.emptyLayout = llEmptyLayout;
        this.resultsList = rvResultsList;
        this.searchClear = ivSearchClear;
        this.searchEditText = etSearchEditText;
    }

    public static final int NONE = 0;

    public static SearchBinding bind(View view) {
        // Uses the library's default component. The cast holds when the view was inflated from
        // fragment_search.
        return (SearchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_search);
    }
}
