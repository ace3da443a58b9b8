/*
 * Binds a dialog layout whose root is a NestedScrollView into ScrollListBinding's eight view
 * fields. The constructor maps ids into an 8-slot array and casts the slots, including the root at
 * slot 0, into the superclass. It then clears a tag, stores this binding on the root and schedules
 * the first bind. mDirtyFlags is read and written only inside synchronized blocks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.R;

public final class InfoDialogBinding extends ScrollListBinding {
  public long mDirtyFlags = -1;

  /**
   * Seven ids map to slots 1 to 7; slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mainTitle,1);
    sViewsWithIds.put(R.id.close,2);
    sViewsWithIds.put(R.id.message,3);
    sViewsWithIds.put(2131363082,4);
    sViewsWithIds.put(2131362818,5);
    sViewsWithIds.put(2131362164,6);
    sViewsWithIds.put(2131362163,7);
  }

  public InfoDialogBinding(DataBindingComponent bindingComponent, View root) {
    // 8 slots: the root plus seven mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private InfoDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root itself, is passed as the NestedScrollView argument, while the other seven
    // come from mapped ids in the superclass's parameter order.
    super(bindingComponent, root
        ,(ImageView) bindings[2]
        ,(AppCompatButton) bindings[7]
        ,(ImageView) bindings[6]
        ,(TextView) bindings[1]
        ,(TextView) bindings[3]
        ,(NestedScrollView) bindings[0]
        ,(RecyclerView) bindings[5]
        ,(ImageView) bindings[4]
        );
    scrollView.setTag(null);
    // Tags the root with this binding for later lookup from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Last step, so the scheduled bind sees a fully assigned object.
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
      // The initial -1 makes this true even before the first invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Nothing else needs applying, so the bind only resets the flag.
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
    // No observed fields exist, so false is always returned.
    return false;
  }
}
