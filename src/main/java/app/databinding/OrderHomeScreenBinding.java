/*
 * Binds a FrameLayout-rooted screen into OrderHomeBinding's home button and orderID text. The
 * constructor maps ids into a 3-slot array and passes slot 2 as home and slot 1 as orderID. It
 * then clears the root's tag, records this binding on the root and schedules the first bind.
 * mDirtyFlags is touched only under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public final class OrderHomeScreenBinding extends OrderHomeBinding {
  /**
   * Starts nonzero, so the binding counts as pending before invalidateAll.
   */
  public long mDirtyFlags = -1;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.orderID,1);
    sViewsWithIds.put(R.id.home,2);
  }

  public OrderHomeScreenBinding(DataBindingComponent bindingComponent, View root) {
    // 3 slots: the root at 0, orderID at 1, home at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private OrderHomeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // home comes first in the superclass parameters, so slot 2 precedes slot 1.
    super(bindingComponent, root
        ,(AppCompatButton) bindings[2]
        ,(TextView) bindings[1]
        );
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs after tagging so the scheduled bind finds the finished binding.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, -1 or 1, means a bind is pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // The bind has nothing to apply beyond clearing the flag.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so changes never request a rebind.
    return false;
  }
}
