/*
 * Serves two click actions, chosen by the type code. Type 0 opens an image viewer over every image
 * of a dish image adapter, starting at the clicked one. Any other type steps a menu item's carb
 * back to the previous entry in the meal selection adapter's carb list. The owner and target
 * fields hold different classes per type and are cast in onClick, so the constructor arguments
 * must match the type given.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.view.View;

import com.ems.mybox.model.Carb;
import com.ems.mybox.model.MenuItem;
import com.ems.mybox.model.PlanImagesItem;

import app.helpers.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ImageClickListener implements View.OnClickListener {
    /**
     * 0 selects the image viewer branch; every other value selects the carb branch.
     */
    public final int type;
    public final Object owner;
    public final Object target;
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                View itemView = (View) this.owner;
                DishImageAdapter dishImageAdapter = (DishImageAdapter) this.target;
                int imagePosition = this.position;
                Context context = itemView.getContext();
                Iterable<PlanImagesItem> images = dishImageAdapter.arrayList;
                // Each image item is mapped to its URL in list order, so imagePosition still
                // points at the clicked image. The size argument only presizes the list: it is the
                // collection's size, or 10 if the size is unknown.
                ArrayList<String> imageUrls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(images, 10));
                for (PlanImagesItem image : images) {
                    imageUrls.add(image.getImage());
                }
                ViewUtils.showImageViewer(context, imageUrls, imagePosition);
                return;
            default:
                MealSelectionAdapter mealSelectionAdapter = (MealSelectionAdapter) this.owner;
                MenuItem menuItem = (MenuItem) this.target;
                int menuPosition = this.position;
                List<Carb> carbs = mealSelectionAdapter.carbs;
                if (carbs != null) {
                    Iterator<Carb> it = carbs.iterator();
                    // The loop finds the index of the carb whose id equals the item's current carb
                    // id, or ends at -1 when none matches.
                    int currentIndex = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            currentIndex = -1;
                            break;
                        } else if (Intrinsics.areEqual(it.next().getCarb_id(), menuItem.getCarb_id())) {
                            break;
                        } else {
                            currentIndex++;
                        }
                    }
                    // Step back to the previous carb
                    Carb carb = CollectionsKt.getOrNull(carbs, currentIndex - 1);
                    // getOrNull returns null for index -1 or -2, so a carb that is first in the
                    // list, or not found at all, leaves the item unchanged. For example, with
                    // carbs [A, B, C] and B selected, the lookup uses index 0 and picks A; with A
                    // selected, nothing happens.
                    if (carb != null) {
                        String carb_id = carb.getCarb_id();
                        if (carb_id != null && mealSelectionAdapter.isEditable()) {
                            menuItem.setCarb_id(carb_id);
                            // Only the edited row is redrawn, and only when the id is non-null and
                            // the adapter is editable.
                            mealSelectionAdapter.notifyItemChanged(menuPosition);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public ImageClickListener(Object owner, Object target, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.target = target;
        this.position = position;
    }
}
