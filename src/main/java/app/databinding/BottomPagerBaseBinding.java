/*
 * Holds typed references to the views of a paged layout: a scroll view with an info text and a
 * list, plus a bottom row with previous, page-number, next and action controls. A subclass finds
 * the views and hands them to the constructor, which stores each in a final field. The static
 * inflate method builds the layout through the data binding library and returns the binding the
 * library creates for it, typed as this base class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public abstract class BottomPagerBaseBinding extends ViewDataBinding {
public final static int ROOT_ID = 0;
public final androidx.appcompat.widget.AppCompatButton actionButton;
public final android.widget.LinearLayout bottomButtonsLayout;
public final android.widget.TextView infoText;
public final androidx.appcompat.widget.AppCompatButton nextButton;
public final androidx.core.widget.NestedScrollView scrollView;
public final TextView pageNumberText;
public final androidx.appcompat.widget.AppCompatButton prevButton;
public final androidx.recyclerview.widget.RecyclerView recyclerView;

public BottomPagerBaseBinding(final Object bindingComponent, final View root, final android.widget.LinearLayout bottomButtonsLayout,
        final androidx.appcompat.widget.AppCompatButton actionButton, final android.widget.TextView infoText,
        final androidx.core.widget.NestedScrollView scrollView, final androidx.appcompat.widget.AppCompatButton nextButton,
        final TextView pageNumberText, final androidx.appcompat.widget.AppCompatButton prevButton,
        final androidx.recyclerview.widget.RecyclerView recyclerView) {
    // Passing 0 tells ViewDataBinding that this binding watches no observable local fields, so no
    // field listeners are created.
    super(bindingComponent, root, 0);
    this.bottomButtonsLayout = bottomButtonsLayout;
    this.actionButton = actionButton;
    this.infoText = infoText;
    this.scrollView = scrollView;
    this.nextButton = nextButton;
    this.pageNumberText = pageNumberText;
    this.prevButton = prevButton;
    this.recyclerView = recyclerView;
}

public static BottomPagerBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // A null binding component means the default component is used; the library picks the concrete
    // binding class for the layout, and the generic call types it as this base class.
    return ViewDataBinding.<BottomPagerBaseBinding>inflateInternal(inflater, R.layout.fragment_delivery_menu_edit, root, attachToRoot, null);
}
}
