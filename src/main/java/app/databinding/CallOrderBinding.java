/*
 * Binds an order-details layout's views into the seven fields of OrderDetailsBinding and carries
 * no variables. The constructor maps the tree into an 11-slot array. It passes slots 8, 7, 2, 6,
 * 10, 3 and 4 in the superclass's parameter order, tags the root and schedules a first bind. After
 * that, the flag methods only set, test and clear mDirtyFlags under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public final class CallOrderBinding extends OrderDetailsBinding {
  /**
   * Nonzero from the start, so a bind counts as pending even before invalidateAll runs.
   */
  public long mDirtyFlags = -1;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back,1);
    sViewsWithIds.put(R.id.orderID,2);
    sViewsWithIds.put(2131363008,3);
    sViewsWithIds.put(R.id.text2,4);
    sViewsWithIds.put(2131363010,5);
    sViewsWithIds.put(2131362829,6);
    sViewsWithIds.put(R.id.call,7);
    sViewsWithIds.put(R.id.address,8);
    sViewsWithIds.put(R.id.editText,9);
    sViewsWithIds.put(R.id.submit,10);
  }

  public CallOrderBinding(DataBindingComponent bindingComponent, View root) {
    // 11 slots: the root at index 0 plus ids mapped to 1 through 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private CallOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 8 becomes address and slot 6 becomes orderNumber, because the order here follows the
    // OrderDetailsBinding parameters.
    super(bindingComponent, root
        ,(TextView) bindings[8]
        ,(TextView) bindings[7]
        ,(TextView) bindings[2]
        ,(TextView) bindings[6]
        ,(AppCompatButton) bindings[10]
        ,(TextView) bindings[3]
        ,(TextView) bindings[4]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root so the library can return it for that view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of calling it directly.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // Zeroing the flag is the whole bind; hasPendingBindings then reports false until
    // invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any id is reported as set, though nothing is kept.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
