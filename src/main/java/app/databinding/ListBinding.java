/*
 * Holds the views and nested bindings of a list layout: nine SideMenuBinding rows, three divider
 * Views, a LinearLayout container, and ImageContainerBinding, ProfileBinding2 and
 * SingleLayoutBinding members. A concrete subclass supplies all of them through the constructor,
 * which only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ListBinding extends ViewDataBinding {

    public final ImageContainerBinding action;

    public final ProfileBinding2 actionRow;

    public final SideMenuBinding eighthItem;

    public final SideMenuBinding fifthItem;

    public final View firstDivider;

    public final SideMenuBinding firstItem;

    public final SideMenuBinding fourthItem;

    public final SingleLayoutBinding info;

    public final LinearLayout listContainer;

    public final SideMenuBinding ninthItem;

    public final View secondDivider;

    public final SideMenuBinding secondItem;

    public final SideMenuBinding seventhItem;

    public final SideMenuBinding sixthItem;

    public final View thirdDivider;

    public final SideMenuBinding thirdItem;

    /**
     * Parameters are not in field order. The first SideMenuBinding becomes firstItem and the
     * LinearLayout that follows becomes listContainer. The three plain Views become firstDivider,
     * secondDivider and thirdDivider in that order, and the last three SideMenuBindings fill
     * seventhItem, eighthItem and ninthItem.
     */
    public ListBinding(Object obj, View view, SideMenuBinding sideMenuBinding, LinearLayout linearLayout, SideMenuBinding sideMenuBinding2, SideMenuBinding sideMenuBinding3, ImageContainerBinding imageContainerBinding, SingleLayoutBinding singleLayoutBinding, SideMenuBinding sideMenuBinding4, View view2, SideMenuBinding sideMenuBinding5, View view3, SideMenuBinding sideMenuBinding6, View view4, ProfileBinding2 profileBinding2, SideMenuBinding sideMenuBinding7, SideMenuBinding sideMenuBinding8, SideMenuBinding sideMenuBinding9) {
        // Reserves 12 local observable field slots in the base, where the other abstract bindings
        // shown pass 0.
        super(obj, view, 12);
        this.firstItem = sideMenuBinding;
        this.listContainer = linearLayout;
        this.secondItem = sideMenuBinding2;
        this.thirdItem = sideMenuBinding3;
        this.action = imageContainerBinding;
        this.info = singleLayoutBinding;
        this.fourthItem = sideMenuBinding4;
        this.firstDivider = view2;
        this.fifthItem = sideMenuBinding5;
        this.secondDivider = view3;
        this.sixthItem = sideMenuBinding6;
        this.thirdDivider = view4;
        this.actionRow = profileBinding2;
        this.seventhItem = sideMenuBinding7;
        this.eighthItem = sideMenuBinding8;
        this.ninthItem = sideMenuBinding9;
    }
}
