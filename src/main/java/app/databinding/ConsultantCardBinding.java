/*
 * Concrete ConsultantBinding whose root is a LinearLayout. The public constructor collects eleven
 * slots with mapBindings, and the private one casts slots 1 to 10 into the superclass fields. The
 * rebind methods share only the dirtyFlags field, guarded by this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ConsultantCardBinding extends ConsultantBinding {

    public static final SparseIntArray VIEW_IDS;

    static {
        // Each entry gives the slot where mapBindings stores the view with that id. For example,
        // R.id.consultant_name goes to slot 6, which the constructor passes as nameView, and
        // R.id.close goes to slot 1, passed as closeView.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.close, 1);
        VIEW_IDS.put(2131362481, 2);
        VIEW_IDS.put(2131362643, 3);
        VIEW_IDS.put(2131362127, 4);
        VIEW_IDS.put(R.id.consultant_image, 5);
        VIEW_IDS.put(R.id.consultant_name, 6);
        VIEW_IDS.put(R.id.consultant_bio, 7);
        VIEW_IDS.put(R.id.consultant_description, 8);
        VIEW_IDS.put(2131362789, 9);
        VIEW_IDS.put(2131362163, 10);
    }

    // Dirty flag da controllare per vedere se un campo è da aggiornare
    public long dirtyFlags = -1;

    public ConsultantCardBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is one more than the highest slot in VIEW_IDS, since slot 0 holds the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    private ConsultantCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[7], (TextView) bindings[8],
                (ImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[4],
                (AppCompatButton) bindings[10], (RoundedImageView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[9]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets dirtyFlags to 1, replacing the initial -1, and requests a rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is all this binding does on rebind. After it, hasPendingBindings
            // reports false until invalidateAll runs again.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // A nonzero flag, including the initial -1, counts as pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and discards the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
