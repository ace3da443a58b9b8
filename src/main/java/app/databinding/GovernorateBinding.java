package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public final class GovernorateBinding extends AbstractGovernorateBinding  {

    public  static final IncludedLayouts includedLayouts;
    
    public  static final SparseIntArray viewIds;
        static {
        // Seven slots: 0 holds the includes, 1 to 3 are the included choosers, and 4 to 6 come
        // from viewIds.
        includedLayouts = new IncludedLayouts(7);
        // All three includes use the same chooser_1 layout and sit inside the slot 0 view.
        includedLayouts.setIncludes(
            0, new String[] {"chooser_1","chooser_1","chooser_1"}, new int[] {1,2,3}, new int[] {R.layout.chooser_1,R.layout.chooser_1,R.layout.chooser_1}
        );
        viewIds = new SparseIntArray();
        
        viewIds.put( R.id.back, 4);
        // A raw numeric id matches only while the generated resource id has exactly this value.
        viewIds.put( 2131362163, 6);
        viewIds.put( R.id.governerateSpacing, 5);
    }
    public long dirtyFlags = -1;
    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }

        // Returns on the first dirty include. It checks second, third, then first, the same order
        // that invalidateAll() and executeBindings() use.
        if (secondChooser.hasPendingBindings()) {
            return true;
        }
        if (thirdChooser.hasPendingBindings()) {
            return true;
        }
        if (firstChooser.hasPendingBindings()) {
            return true;
        }
        return false;
        
    }

    @Override public final void invalidateAll() {
        synchronized (this) {
            // This binding's own flag is 0x8, not the 0x1 used by the single-layout bindings. It
            // is set before each include runs invalidateAll().
            dirtyFlags = 0x8;
        }
        secondChooser.invalidateAll();
        thirdChooser.invalidateAll();
        firstChooser.invalidateAll();
        requestRebind();
    }

    public GovernorateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }

    private GovernorateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes firstChooser, slot 1 secondChooser and slot 2 thirdChooser, so the field
        // names do not follow slot order.
        super(bindingComponent, root
        , (AutoCompleteFieldBinding) bindings[3], (AutoCompleteFieldBinding) bindings[1], (AutoCompleteFieldBinding) bindings[2]);
        // the other mapped views are only type-checked
        ImageView back = (ImageView) bindings[4];
        AppCompatButton confirm = (AppCompatButton) bindings[6];
        Space governerateSpacing = (Space) bindings[5];
        // included bindings point back to this one
        if (this.firstChooser != null) {
            // The container is set only when the slot actually held an include.
            setContainedBinding(this.firstChooser);
        }
        if (this.secondChooser != null) {
            setContainedBinding(this.secondChooser);
        }
        if (this.thirdChooser != null) {
            setContainedBinding(this.thirdChooser);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Calls executeBindingsOn on each include, not executeBindings(), in the same order as hasPendingBindings().
        executeBindingsOn(secondChooser);
        executeBindingsOn(thirdChooser);
        executeBindingsOn(firstChooser);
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
