/*
 * Binds a page with two ImageViews (R.id.menu and R.id.back), a TextView and a WebView.
 * mapBindings fills a five-slot array, and the private constructor passes the four named views to
 * WebContentBinding. It then tags the root and keeps the flag cycle: invalidateAll sets 1 and
 * requests a rebind, executeBindings clears the flag to 0, and hasPendingBindings reports whether
 * it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.ems.mybox.R;

public final class WebPageBinding extends WebContentBinding {
    /**
     * Four ids mapped to slots 1 to 4.
     */
    public static final SparseIntArray sViewIds;
    /**
     * Read and written only inside synchronized(this).
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.menu, 1);
        sViewIds.put(R.id.back, 2);
        sViewIds.put(R.id.pageTitleTV, 3);
        sViewIds.put(R.id.webView, 4);
    }

    public WebPageBinding(DataBindingComponent component, View root) {
        // Five slots, the root included.
        this(component, root, mapBindings(component, root, 5, null, sViewIds));
    }

    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Back (slot 2) precedes menu (slot 1) in the argument list, following WebContentBinding's
        // parameter order.
        super(bindingComponent, root, (ImageView) bindings[2], (ImageView) bindings[1], (TextView) bindings[3], (WebView) bindings[4]);
        // Overwritten with 1 by invalidateAll below.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Library key, fully qualified because the imported R is the app's.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Lets the library schedule executeBindings.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the scheduled pass runs.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so never a rebind.
        return false;
    }
}
