/*
 * One Runnable type carries four unrelated UI jobs chosen by kind: clamping the side menu spacers,
 * recording a header height, sizing the delivery area grid, and posting a scroll. first and second
 * hold the two objects the job needs, and their types must match the kind or the cast throws. kind
 * is fixed at construction, and a value outside 0 to 3 makes run do nothing.
 */
package app.click;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.ems.mybox.R;
import com.ems.mybox.activity.MainActivity;
import com.ems.mybox.fragments.DeliveryAreaFragment;

import app.ui.adapter.MealSelectionAdapter;
import app.databinding.GovernorateAreaBinding;
import app.databinding.ListBinding;
import kotlin.jvm.internal.Intrinsics;
import scrolling.ScrollTask;

public final class DispatchRunnable implements Runnable {

    public final Object first;
    public final Object second;
    /**
     * Picks the branch in run; only 0, 1, 2 and 3 do anything.
     */
    public final int kind;

    public DispatchRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // first is the menu binding and second the activity, which clamps the spacer heights
            // inside the menu container.
            case 0: {
                ListBinding listBinding = (ListBinding) this.first;
                MainActivity mainActivity = (MainActivity) this.second;
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(listBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                LinearLayout listContainer = listBinding.listContainer;
                Intrinsics.checkNotNullExpressionValue(listContainer, "drawerContentLL");
                MainActivity.clampSpacerHeights(mainActivity, listContainer);
                return;
            }
            // Copies the measured height into the adapter but skips 0, so a view that has not been
            // laid out yet does not overwrite a height recorded earlier.
            case 1: {
                View view = (View) this.first;
                MealSelectionAdapter adapter = (MealSelectionAdapter) this.second;
                Intrinsics.checkNotNullParameter(view, "$this_apply");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                if (view.getHeight() != 0) {
                    adapter.headerHeight = view.getHeight();
                }
                return;
            }
            // first is the fragment and second its binding. The fragment's companion gets a cell
            // width to pre-cache for the current context.
            case 2: {
                Fragment fragment = (DeliveryAreaFragment) this.first;
                GovernorateAreaBinding binding = (GovernorateAreaBinding) this.second;
                DeliveryAreaFragment.Companion sizer = DeliveryAreaFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                try {
                    DeliveryAreaFragment.Companion sizerInstance = DeliveryAreaFragment.Companion;
                    Context requireContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // The width is half of what remains of the root width after six 8dp gaps. A
                    // 1080 px root with dp_8 at 24 px gives (1080 - 144) / 2 = 468. requireContext
                    // throws when the fragment is not attached, and that exception is printed like
                    // any other.
                    sizerInstance.preCache(requireContext, (binding.rootLayout.getWidth() - fragment.getResources().getDimensionPixelSize(R.dimen.dp_8) * 6) / 2);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            }
            // The ScrollTask is posted to the view's queue, so it runs on a later pass rather than
            // inside this run.
            case 3: {
                View view = (View) this.first;
                NestedScrollView nestedScrollView = (NestedScrollView) this.second;
                view.post(new ScrollTask(nestedScrollView, view, 1));
                return;
            }
        }
    }
}
