/*
 * Binds a FrameLayout-rooted layout into ButtonTextBinding. The constructor passes slot 2 (id
 * home) as an AppCompatButton and slot 1 (id orderID) as a TextView, in the superclass's parameter
 * order. It then clears the root's tag, stores this binding on the root and calls invalidateAll.
 * The flag methods share mDirtyFlags under the object lock.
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

public final class OrderSuccessBinding extends ButtonTextBinding {
  /**
   * The initial -1 makes hasPendingBindings true right after construction.
   */
  public long mDirtyFlags = -1;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.orderID,1);
    sViewsWithIds.put(R.id.home,2);
  }

  public OrderSuccessBinding(DataBindingComponent bindingComponent, View root) {
    // 3 slots hold the root and the two mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private OrderSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        ,(AppCompatButton) bindings[2]
        ,(TextView) bindings[1]
        );
    ((FrameLayout) bindings[0]).setTag(null);
    // Lets the library return this binding when given the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Marks the binding dirty, then leaves the actual bind to the library's scheduling.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Reads the flag inside the lock that invalidateAll and executeBindings also use.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing is the whole bind for this layout.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any id is accepted and the value is not stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
