/*
 * Gives typed access to an info text, a content list and its swipe-to-refresh container, which a
 * concrete subclass supplies in that order. inflate has the library build that subclass from the
 * fragment_basket layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ems.mybox.R;

public abstract class InfoListBinding extends ViewDataBinding {

    public final TextView infoTextView;
    public final RecyclerView contentList;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The refresh parameter carries an rv prefix but is typed SwipeRefreshLayout.
     */
    public InfoListBinding(Object obj, View view, TextView info, RecyclerView rvContentList, SwipeRefreshLayout
            rvSwipeRefresh) {
        super(obj, view, 0);
        this.infoTextView = info;
        this.contentList = rvContentList;
        this.swipeRefresh = rvSwipeRefresh;
    }

    public static final int NONE = 0;

    public static InfoListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<InfoListBinding>inflateInternal(inflater, R.layout.fragment_basket, root, attachToRoot, null);
    }
}
