/*
 * Holds the views of a time-picker layout: hour, minute and AM/PM wheel pickers, date and time
 * rows with their icons, a list, a scroll view, close and OK controls, and a spacer. A subclass
 * finds the views and passes them to the constructor, which stores each in a final field. Nothing
 * here observes data, as the 0 passed to ViewDataBinding shows.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import studio.clapp.wheelpicker.WheelPicker;

public abstract class TimePickerBaseBinding extends ViewDataBinding {
public final static int ROOT_ID = 0;
public final WheelPicker amPmPicker;
public final ImageView closeButton;
public final ImageView dateIcon;
public final LinearLayout dateLayout;
public final WheelPicker hourPicker;
public final LinearLayout laterContentLayout;
public final WheelPicker minutePicker;
public final NestedScrollView scrollView;
public final TextView okButton;
public final Space okSpace;
public final RecyclerView recyclerView;
public final TextView selectTimeText;
public final ImageView timeIcon;
public final LinearLayout timeLayout;

/**
 * Parameter order is not field order, so a subclass must pass views in this order: for example
 * dateLayout third and dateIcon fourth, with timeLayout and timeIcon last.
 */
public TimePickerBaseBinding(final Object bindingComponent, final View root, final WheelPicker amPmPicker,
        final ImageView closeButton, final LinearLayout dateLayout, final ImageView dateIcon,
        final WheelPicker hourPicker, final LinearLayout laterContentLayout, final WheelPicker minutePicker,
        final NestedScrollView scrollView, final TextView okButton, final Space okSpace,
        final RecyclerView recyclerView, final TextView selectTimeText, final LinearLayout timeLayout,
        final ImageView timeIcon) {
    super(bindingComponent, root, 0);
    this.amPmPicker = amPmPicker;
    this.closeButton = closeButton;
    this.dateLayout = dateLayout;
    this.dateIcon = dateIcon;
    this.hourPicker = hourPicker;
    this.laterContentLayout = laterContentLayout;
    this.minutePicker = minutePicker;
    this.scrollView = scrollView;
    this.okButton = okButton;
    this.okSpace = okSpace;
    this.recyclerView = recyclerView;
    this.selectTimeText = selectTimeText;
    this.timeLayout = timeLayout;
    this.timeIcon = timeIcon;
}
}
