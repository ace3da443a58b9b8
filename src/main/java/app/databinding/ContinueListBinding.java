/*
 * Binds a layout's continue button, title text and RecyclerView into RecyclerContinueBinding's
 * three fields. The constructor gathers views by id into a 5-slot array and passes slots 4, 2 and
 * 3 as continueButton, title and view. It then tags the root with this binding and calls
 * invalidateAll, which schedules a bind that only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.R;

public final class ContinueListBinding extends RecyclerContinueBinding {
  public long mDirtyFlags = -1;

  /**
   * Keys are view ids and values are slot indices 1 to 4; slot 0 holds the root layout.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back,1);
    sViewsWithIds.put(2131362721,2);
    sViewsWithIds.put(2131362818,3);
    sViewsWithIds.put(R.id.continueButton,4);
  }

  public ContinueListBinding(DataBindingComponent bindingComponent, View root) {
    // 5 slots cover the root plus the four mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ContinueListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        ,(AppCompatButton) bindings[4]
        ,(TextView) bindings[2]
        ,(RecyclerView) bindings[3]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Called after the fields are set so the scheduled bind never sees a partly built object.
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
      // Any nonzero flag, including the initial -1, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // The lock keeps this clear from interleaving with a concurrent invalidateAll.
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
    // Returns false because no observable field is registered.
    return false;
  }
}
