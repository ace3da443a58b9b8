/*
 * Holds the views of the allergies layout (continue button, back icon, header text, list and a
 * view of type LLSV) as final fields set once by a subclass. inflate builds the layout through the
 * data binding library. getImageView looks its view up by id on the root each time it is called,
 * while getAllergiesRecyclerView returns the stored recyclerView field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;
import com.ems.mybox.views.LLSV;

public abstract class MealSelectionBaseBinding extends ViewDataBinding {
public final static int ROOT_ID = 0;
public final ImageView backView;
public final androidx.appcompat.widget.AppCompatButton continueButton;
public final androidx.recyclerview.widget.RecyclerView recyclerView;
public final LLSV selectionView;
public final TextView titleView;

public MealSelectionBaseBinding(final Object bindingComponent, final View root, final androidx.appcompat.widget.AppCompatButton continueButton,
        final ImageView backView, final TextView headerText, final androidx.recyclerview.widget.RecyclerView recyclerView,
        final LLSV selectionView) {
    // 0 means no observable local fields are watched.
    super(bindingComponent, root, 0);
    this.continueButton = continueButton;
    this.backView = backView;
    // The headerText parameter is stored in the field named titleView.
    this.titleView = headerText;
    this.recyclerView = recyclerView;
    this.selectionView = selectionView;
}

public static MealSelectionBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.fragment_allergies with the default binding component and returns the
    // binding the library creates for it.
    return ViewDataBinding.<MealSelectionBaseBinding>inflateInternal(inflater, R.layout.fragment_allergies, root, attachToRoot, null);
}

/** The header image at the top of the screen (id mealNamePlaceholder). */
public ImageView getImageView() {
    // Searches the view tree on every call instead of caching the result; findViewById returns
    // null when no view with that id is present.
    return getRoot().findViewById(R.id.mealNamePlaceholder);
}

/** The allergies list (the screen's recyclerView). */
public androidx.recyclerview.widget.RecyclerView getAllergiesRecyclerView() {
    return recyclerView;
}
}
