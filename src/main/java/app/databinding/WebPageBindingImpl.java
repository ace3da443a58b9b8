/*
 * Concrete web page binding: the table places menu, back, title and web view in slots 1 to 4, and
 * mapBindings fills a five-slot array. The constructor passes the slots to the superclass, clears
 * the tag on the slot-0 LinearLayout, registers itself on the root and calls invalidateAll.
 * executeBindings only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public final class WebPageBindingImpl extends WebPageBinding2 {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.menu, 1);
        viewIds.put(R.id.back, 2);
        viewIds.put(R.id.pageTitleTV, 3);
        viewIds.put(R.id.webView, 4);
    }

    public WebPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the top slot, 4, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private WebPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Table order and parameter order differ: R.id.back sits in slot 2 but is the first
        // argument, and R.id.menu in slot 1 is the second.
        super(bindingComponent, root, (ImageView) bindings[2], (ImageView) bindings[1], (TextView) bindings[3], (WebView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
