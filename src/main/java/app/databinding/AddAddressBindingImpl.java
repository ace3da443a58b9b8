/*
 * Binds a layout whose root is a LinearLayout. The public constructor has
 * ViewDataBinding.mapBindings walk the root and collect views into a 31-slot array, using VIEW_IDS
 * to place views by resource id. The private constructor then hands slot 0 to ContainerBinding as
 * container. Pending-rebind state is the single dirtyFlags value, guarded by the instance monitor:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reads it. No variable or observable field feeds any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

@SuppressWarnings({"all", "removal"})
public final class AddAddressBindingImpl extends ContainerBinding {

  // Maps a view resource id to its slot in the bindings array. Slot 0 is not listed and is read as
  // the root container by the private constructor. The size 31 passed to mapBindings must stay
  // above the highest slot, 30, so adding a view means adding an entry and raising that size.
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.back, 1);
    VIEW_IDS.put(R.id.containerLL, 2);
    VIEW_IDS.put(2131361886, 3);
    VIEW_IDS.put(2131361885, 4);
    VIEW_IDS.put(2131361884, 5);
    VIEW_IDS.put(R.id.delivery_areaTIL, 6);
    VIEW_IDS.put(2131362123, 7);
    VIEW_IDS.put(2131362261, 8);
    VIEW_IDS.put(2131362260, 9);
    VIEW_IDS.put(2131362524, 10);
    VIEW_IDS.put(2131362523, 11);
    VIEW_IDS.put(R.id.govNewTIL, 12);
    VIEW_IDS.put(2131362436, 13);
    VIEW_IDS.put(R.id.areaNewTIL, 14);
    VIEW_IDS.put(2131361923, 15);
    VIEW_IDS.put(2131362972, 16);
    VIEW_IDS.put(2131362971, 17);
    VIEW_IDS.put(2131362470, 18);
    VIEW_IDS.put(2131362469, 19);
    VIEW_IDS.put(R.id.buildingTIL, 20);
    VIEW_IDS.put(2131361968, 21);
    VIEW_IDS.put(R.id.floorTIL, 22);
    VIEW_IDS.put(2131362272, 23);
    VIEW_IDS.put(2131362269, 24);
    VIEW_IDS.put(2131362268, 25);
    VIEW_IDS.put(R.id.additional_instructionsTIL, 26);
    VIEW_IDS.put(2131361877, 27);
    VIEW_IDS.put(R.id.whatsapp_numberTIL, 28);
    VIEW_IDS.put(2131363110, 29);
    VIEW_IDS.put(2131362163, 30);
  }

  // Holds -1 only briefly: the constructor's invalidateAll call replaces it with 1 before the
  // object is returned, and executeBindings later sets 0.
  public long dirtyFlags = -1;

  public AddAddressBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, VIEW_IDS));
  }

  // Receives the views found in the layout, indexed as in VIEW_IDS.
  private AddAddressBindingImpl(DataBindingComponent bindingComponent, View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, (android.widget.LinearLayout) bindings[0]);
    container.setTag(null);
    // Storing this binding on the root under the library's dataBinding id lets the library look up
    // the existing binding for this view instead of building another.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
      }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
      }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
      }
    requestRebind();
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
