/*
 * Concrete binding for the delivery tracking layout. The public constructor maps 19 slots of the
 * view tree through viewIds, and the private one casts each slot to its expected widget type, tags
 * the root and calls invalidateAll(). invalidateAll() sets the dirty flag and requests a rebind,
 * executeBindings() clears it, and hasPendingBindings() reads it, each under the lock on this
 * binding. No variables are bound, so no view content is set here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DeliveryTrackingBinding extends AbstractDeliveryTrackingBinding  {

    /**
     * Maps each view id to its index in the bindings array; slot 0 has no entry here and is read
     * as the outer ConstraintLayout.
     */
    public  static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put( R.id.toolbar, 1);
        viewIds.put( R.id.back, 2);
        viewIds.put( R.id.mapFL, 3);
        viewIds.put( R.id.deliveryBoyInfo, 4);
        viewIds.put( R.id.roundedImageView2, 5);
        viewIds.put( 2131363008, 6);
        viewIds.put( R.id.text2, 7);
        viewIds.put( 2131363010, 8);
        viewIds.put( R.id.carAndLocationCL, 9);
        viewIds.put( R.id.car, 10);
        viewIds.put( R.id.divider, 11);
        viewIds.put( R.id.carName, 12);
        viewIds.put( R.id.carDetails, 13);
        viewIds.put( R.id.locationText, 14);
        viewIds.put( R.id.locationTextDetails, 15);
        viewIds.put( R.id.callMessageLL, 16);
        viewIds.put( R.id.call, 17);
        viewIds.put( R.id.message, 18);
    }
    /**
     * Starts at -1 with every bit set, so hasPendingBindings() is true until the first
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

    @Override public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x1 rather than ORing it in, so any other bit is dropped; requestRebind()
            // runs after the lock is released.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    public DeliveryTrackingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 is the slot count: indexes 0 through 18, where 18 is the highest value in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIds));
    }

    private DeliveryTrackingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
        );
        // the mapped views are only type-checked
        ImageView back = (ImageView) bindings[2];
        // A slot holding a different widget type throws ClassCastException here, before the root
        // is tagged.
        MaterialButton call = (MaterialButton) bindings[17];
        LinearLayout callMessageLayout = (LinearLayout) bindings[16];
        ImageView car = (ImageView) bindings[10];
        ConstraintLayout carAndLocationLayout = (ConstraintLayout) bindings[9];
        TextView carDetails = (TextView) bindings[13];
        TextView carName = (TextView) bindings[12];
        ConstraintLayout deliveryBoyInfo = (ConstraintLayout) bindings[4];
        View divider = (View) bindings[11];
        TextView locationText = (TextView) bindings[14];
        TextView locationTextDetails = (TextView) bindings[15];
        FrameLayout mapLayout = (FrameLayout) bindings[3];
        MaterialButton message = (MaterialButton) bindings[18];
        RoundedImageView roundedImageView = (RoundedImageView) bindings[5];
        TextView firstInfoText = (TextView) bindings[6];
        TextView secondInfoText = (TextView) bindings[7];
        TextView thirdInfoText = (TextView) bindings[8];
        Toolbar toolbar = (Toolbar) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging root with dataBinding lets the library find this binding from the view, and it
        // happens before invalidateAll() schedules the first pass.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override public final void executeBindings() {
        synchronized (this) {
            // Only clears the flags; no view is written.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change triggers a rebind.
        return false;
    }
}
