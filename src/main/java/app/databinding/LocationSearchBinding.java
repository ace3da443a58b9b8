/*
 * Concrete binding for the address map layout. mapBindings fills 16 slots from viewIds; the
 * private constructor passes eight of them to the base class in its parameter order and casts the
 * rest only to check their types. Dirty state lives in dirtyFlags under the lock on this binding:
 * invalidateAll() sets it, executeBindings() clears it, and no variables or observable fields feed
 * the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.R;

public final class LocationSearchBinding extends AbstractLocationSearchBinding  {

    /**
     * Values are indexes into the bindings array; for example, R.id.searchEditText maps to 10,
     * which the constructor passes as the EditText argument.
     */
    public  static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put( R.id.editLL, 1);
        viewIds.put( R.id.edit1, 2);
        viewIds.put( R.id.edit2, 3);
        viewIds.put( R.id.edit3, 4);
        viewIds.put( R.id.edit4, 5);
        viewIds.put( R.id.back, 6);
        viewIds.put( 2131362721, 7);
        viewIds.put( 2131361886, 8);
        viewIds.put( R.id.searchLL, 9);
        viewIds.put( R.id.searchEditText, 10);
        viewIds.put( R.id.searchReset, 11);
        viewIds.put( 2131362818, 12);
        viewIds.put( R.id.next, 13);
        viewIds.put( R.id.my_location, 14);
        viewIds.put( 2131362037, 15);
    }
    /**
     * -1 sets every bit, so the binding reads as pending from construction until
     * executeBindings().
     */
    public long dirtyFlags = -1;
    /**
     * True while any dirty bit is set. The read takes the same lock as invalidateAll() and executeBindings().
     */
    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }

        return false;
    }

    /**
     * Sets the dirty bit 0x1 and then calls requestRebind().
     */
    @Override public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    public LocationSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 covers slots 0 to 15, where 15 is the highest value in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIds));
    }

    private LocationSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor order, not slot order: slot 8 is the spinner, 15
        // the separator, 14 my location, 13 next, 12 the suggestion list, 10 the search text, 9
        // the search layout and 11 the reset button.
        super(bindingComponent, root
        , (Spinner) bindings[8], (View) bindings[15], (ImageView) bindings[14], (AppCompatButton) bindings[13], (RecyclerView) bindings[12], (EditText) bindings[10], (LinearLayout) bindings[9], (ImageView) bindings[11]);
        // the other mapped views are only type-checked
        ImageView back = (ImageView) bindings[6];
        // Slots 2 through 5 must be EditText views; any other type throws ClassCastException.
        EditText edit1 = (EditText) bindings[2];
        EditText edit2 = (EditText) bindings[3];
        EditText edit3 = (EditText) bindings[4];
        EditText edit4 = (EditText) bindings[5];
        LinearLayout editLayout = (LinearLayout) bindings[1];
        TextView textView = (TextView) bindings[7];
        ((LinearLayout) bindings[0]).setTag(null);
        // The root is tagged before invalidateAll(), so the binding can be found from its view once it is
        // marked dirty.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override public final void executeBindings() {
        synchronized (this) {
            // Clears every bit and writes nothing to the views.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and returns true without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
