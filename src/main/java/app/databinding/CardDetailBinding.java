/*
 * Binds the card layout's views from an inflated tree. mapBindings fills a five-slot array from
 * the raw ids in sViewIds, and the private constructor passes all five slots, root included, to
 * CardItemBaseBinding in that class's parameter order. The binding then tags the root and keeps a
 * dirty-flag cycle: invalidateAll sets 1 and requests a rebind, and executeBindings resets the
 * flag to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class CardDetailBinding extends CardItemBaseBinding {
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        // Raw resource ids fill slots 1 to 4; slot 0 is the root and needs no entry.
        sparseIntArray.put(2131362481, 1);
        sViewIds.put(2131362829, 2);
        sViewIds.put(2131362913, 3);
        sViewIds.put(2131362915, 4);
    }

    public CardDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewIds));
    }

    private CardDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes rootLayout, so this binding keeps its root as a field. The other slots
        // follow the superclass order roundedImage, subtitleText, iconImage, labelText.
        super(bindingComponent, root, (RoundedImageView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[0], (ImageView) bindings[3], (TextView) bindings[4]);
        // Placeholder; invalidateAll at the end of this constructor replaces it with 1.
        this.mDirtyFlags = -1L;
        // Clears the plain tag. The keyed tag set on the next line is stored separately and is
        // unaffected.
        this.rootLayout.setTag(null);
        // R here is the data binding library's R, imported instead of the app's, so this is the
        // key DataBindingUtil.getBinding reads.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Nothing is evaluated; resetting the flag is the whole step.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings instead of calling it directly.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction or invalidateAll until executeBindings runs.
            if (this.mDirtyFlags != 0) {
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
        // No observed fields, so no change triggers a rebind.
        return false;
    }
}
