/*
 * Concrete binding for the my plan rating bottom sheet. It follows the rating dialog binding but
 * has no header: viewIds puts close, rating bar, smily, rating text and confirm in slots 2 to 6,
 * and slots 0 and 1 are LinearLayouts whose tags are cleared. The dirty flags start full,
 * invalidateAll() sets them to 0x1, and executeBindings() clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;
import com.ems.mybox.views.RatingBarCustom;

public final class RatingSheetBinding extends AbstractRatingSheetBinding  {

    public  static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put( R.id.close, 2);
        viewIds.put( R.id.ratingBar, 3);
        viewIds.put( R.id.smily, 4);
        viewIds.put( R.id.ratingText, 5);
        viewIds.put( 2131362163, 6);
    }
    public long dirtyFlags = -1;
    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }

        return false;
    }

    @Override public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    public RatingSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots: indexes 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private RatingSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is close, confirm, rating bar, rating text, smily, so the slots go in as
        // 2, 6, 3, 5, 4.
        super(bindingComponent, root
        , (ImageView) bindings[2], (AppCompatButton) bindings[6], (RatingBarCustom) bindings[3], (TextView) bindings[5], (ImageView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // The root is tagged after both inner tags are cleared and before invalidateAll().
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set; nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
