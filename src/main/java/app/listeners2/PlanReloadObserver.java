/*
 * Serves two unrelated callbacks through untyped fields whose meaning depends on who built the
 * instance. As a lifecycle Observer, binding is the plans list binding and fragment the
 * MyPlansFragment. As a camera-idle listener, binding is the AddressMapFragment and fragment its
 * GoogleMap. Each method casts to the types of its own path, so an instance used on the other path
 * throws ClassCastException.
 */
package app.listeners2;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.fragments.AddressMapFragment;
import com.ems.mybox.fragments.MyPlansFragment;
import com.google.android.gms.maps.GoogleMap;
import com.ems.mybox.model.PlanDetailsItem;

import app.databinding.RefreshableListBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PlanReloadObserver implements GoogleMap.OnCameraIdleListener, Observer {
    public final Object binding;
    public final Object fragment;

    public PlanReloadObserver(Object binding, Object fragment) {
        this.binding  = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object item) {
        RefreshableListBaseBinding listBinding = (RefreshableListBaseBinding) binding;
        MyPlansFragment fragment = (MyPlansFragment) this.fragment;
        PlanDetailsItem updatedItem = (PlanDetailsItem) item;

        int defaultIndex = MyPlansFragment.START_PAGE;
        Intrinsics.checkNotNullParameter(listBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        System.out.println((Object) "reloadMyPlanApi reloadMyPlanApi");
        RecyclerView recyclerView = listBinding.itemList;
        // A missing list or adapter skips only the redraw of the current rows; loadPlans is called
        // in every case, after the redraw.
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        fragment.loadPlans(false, true);
    }

    /**
     * Camera idle on the address map (binding is then the AddressMapFragment, fragment its map):
     * the zoom the user left is kept for the next camera move.
     */
    @Override
    public final void onCameraIdle() {
        AddressMapFragment mapFragment = (AddressMapFragment) this.binding;
        GoogleMap googleMap = (GoogleMap) this.fragment;
        mapFragment.setZoomLevel(googleMap.getCameraPosition().zoom);
    }
}
