/*
 * Builds a MainPageBinding from a view tree. mapBindings walks the root into a 33-slot array,
 * VIEW_IDS places id-matched views in slots 2 to 32, and the private constructor picks 27 of those
 * slots for the base fields. Slots 0 and 1 are absent from VIEW_IDS and are read as a FrameLayout
 * and a LinearLayout whose tags are then cleared. Pending work is the single dirtyFlags value, set
 * by invalidateAll and cleared by executeBindings under the instance lock; setVariable and
 * onFieldChange never change it.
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
public final class MainPageBindingImpl extends MainPageBinding {

  // Slot numbers are positions in the array mapBindings returns. The size 33 passed to mapBindings
  // must stay above the highest slot, 32, so adding a view means adding an entry here and raising
  // that size.
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.menu, 2);
    VIEW_IDS.put(R.id.searchGlass, 3);
    VIEW_IDS.put(R.id.searchEditText, 4);
    VIEW_IDS.put(R.id.searchClear, 5);
    VIEW_IDS.put(R.id.basket, 6);
    VIEW_IDS.put(R.id.filter, 7);
    VIEW_IDS.put(R.id.testEditText, 8);
    VIEW_IDS.put(R.id.swipeRefresh, 9);
    VIEW_IDS.put(R.id.nestedScrollView, 10);
    VIEW_IDS.put(R.id.viewPager, 11);
    VIEW_IDS.put(R.id.pageIndicatorView, 12);
    VIEW_IDS.put(R.id.activeOrdersLabel, 13);
    VIEW_IDS.put(R.id.activeOrders, 14);
    VIEW_IDS.put(R.id.kitchensLL, 15);
    VIEW_IDS.put(R.id.favoritesLabel, 16);
    VIEW_IDS.put(R.id.favoritesRecyclerView, 17);
    VIEW_IDS.put(R.id.typeOfPlanLabel, 18);
    VIEW_IDS.put(R.id.selectedMainPlan, 19);
    VIEW_IDS.put(R.id.goToMealSelection, 20);
    VIEW_IDS.put(R.id.typeOfPlanRecyclerView, 21);
    VIEW_IDS.put(R.id.sticky, 22);
    VIEW_IDS.put(R.id.durationFilter, 23);
    VIEW_IDS.put(R.id.sortBy, 24);
    VIEW_IDS.put(android.R.id.text1, 25);
    VIEW_IDS.put(R.id.emptyRestuarants, 26);
    VIEW_IDS.put(R.id.kitchenRecyclerView, 27);
    VIEW_IDS.put(R.id.infoDialog, 28);
    VIEW_IDS.put(R.id.infoBox, 29);
    VIEW_IDS.put(R.id.infoTitle, 30);
    VIEW_IDS.put(R.id.infoClose, 31);
    VIEW_IDS.put(R.id.infoText, 32);
  }

  // Starts at -1, but the constructor's invalidateAll call sets it to 1 before the object is
  // handed out. hasPendingBindings therefore returns true until executeBindings sets it to 0.
  public long dirtyFlags = -1;

  public MainPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, null, VIEW_IDS));
  }

  // Receives the views found in the layout, indexed as in VIEW_IDS.
  private MainPageBindingImpl(DataBindingComponent bindingComponent, View root,
      @NonNull Object[] bindings) {
    // As an example of the mapping, searchEditText receives bindings[4], which VIEW_IDS fills from
    // R.id.searchEditText, and viewPager receives bindings[11] from R.id.viewPager. Each cast must
    // match the view class in the layout, or construction throws ClassCastException.
    super(bindingComponent, root, (androidx.recyclerview.widget.RecyclerView) bindings[14], (android.widget.TextView) bindings[13], (android.widget.ImageView) bindings[6], (android.widget.LinearLayout) bindings[23], (android.widget.LinearLayout) bindings[26], (android.widget.TextView) bindings[16], (androidx.recyclerview.widget.RecyclerView) bindings[17], (android.widget.FrameLayout) bindings[7], (android.widget.ImageView) bindings[20], (android.widget.LinearLayout) bindings[29], (android.widget.ImageView) bindings[31], (android.widget.FrameLayout) bindings[28], (android.widget.TextView) bindings[32], (android.widget.TextView) bindings[30], (androidx.recyclerview.widget.RecyclerView) bindings[27], (android.widget.LinearLayout) bindings[15], (com.ems.mybox.views.stickyscrollviewitem.StickyNestedScrollView) bindings[10], (com.rd.PageIndicatorView) bindings[12], (android.widget.ImageView) bindings[5], (android.widget.EditText) bindings[4], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[19], (android.widget.FrameLayout) bindings[24], (android.widget.FrameLayout) bindings[22], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9], (androidx.recyclerview.widget.RecyclerView) bindings[21], (androidx.viewpager2.widget.ViewPager2) bindings[11]);
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    ((android.widget.LinearLayout) bindings[1]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Called last, after the root is tagged, so the binding is already registered on the root when
    // requestRebind() runs.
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
