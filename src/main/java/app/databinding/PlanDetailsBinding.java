/*
 * Binds one plan row. Sixteen views arrive through the constructor and are kept as fields, while
 * ten more are found by id from the root on each getter call. inflate has the library build the
 * concrete binding from the adapter_restaurant_plan layout. The fields are fixed once set; the
 * getters search the tree every time and return null when the layout lacks the id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public abstract class PlanDetailsBinding extends ViewDataBinding {

    public final TextView titleText;
    /**
     * Typed as plain View, not a specific widget.
     */
    public final View divider;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final TextView subtitleText;
    public final ImageView iconThird;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final LinearLayout detailsContainer;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;

    /**
     * Texts, images and the container are interleaved in the parameter list, so a subclass passing
     * slots must follow this exact order. Three ImageViews and nine TextViews mean a misplaced
     * argument still compiles.
     */
    public PlanDetailsBinding(Object obj, View view, TextView title, View div, ImageView iconOne, ImageView iconTwo,
                                 TextView subtitle, ImageView iconThree, TextView labelOneParam, TextView labelTwoParam,
                                 TextView labelThreeParam, TextView labelFourParam, TextView labelFiveParam, LinearLayout
                                         details, TextView valueOneParam, TextView valueTwoParam, TextView valueThreeParam,
                                 TextView valueFourParam) {
        super(obj, view, 0);
        this.titleText = title;
        this.divider = div;
        this.iconFirst = iconOne;
        this.iconSecond = iconTwo;
        this.subtitleText = subtitle;
        this.iconThird = iconThree;
        this.labelOne = labelOneParam;
        this.labelTwo = labelTwoParam;
        this.labelThree = labelThreeParam;
        this.labelFour = labelFourParam;
        this.labelFive = labelFiveParam;
        // detailsContainer is the only layout-typed field.
        this.detailsContainer = details;
        this.valueOne = valueOneParam;
        this.valueTwo = valueTwoParam;
        this.valueThree = valueThreeParam;
        this.valueFour = valueFourParam;
    }

    public static final int NONE = 0;

    public static PlanDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the adapter_restaurant_plan resource and returns its binding.
        return ViewDataBinding.<PlanDetailsBinding>inflateInternal(inflater, R.layout.adapter_restaurant_plan, root, attachToRoot, null);
    }

    // The row's other views have no field here; RestaurantAdapter reads them through these
    // getters, which look them up by id on the root.
    public TextView getOffer() { return getRoot().findViewById(R.id.offer); }
    /**
     * Each call walks the row's view tree again, so a caller needing the view several times can
     * keep the result.
     */
    public TextView getPriceOld() { return getRoot().findViewById(R.id.priceOld); }
    /**
     * findViewById is generic, so the declared return type fixes the cast; a view of another type
     * at this id throws ClassCastException at the call.
     */
    public ImageView getFavorite() { return getRoot().findViewById(R.id.favorite); }
    public LinearLayout getRatingLL() { return getRoot().findViewById(R.id.ratingLL); }
    public TextView getViewDishes() { return getRoot().findViewById(R.id.viewDishes); }
    public ImageView getEye() { return getRoot().findViewById(R.id.eye); }
    public TextView getOffDays() { return getRoot().findViewById(R.id.offDays); }
    public TextView getBusy() { return getRoot().findViewById(R.id.busy); }
    /**
     * Returned as plain View, so no narrower cast is made.
     */
    public View getBusyOverLay() { return getRoot().findViewById(R.id.busyOverLay); }
    /**
     * Like the other getters, returns null if the inflated row has no view with this id.
     */
    public TextView getFreeDays() { return getRoot().findViewById(R.id.freeDays); }
}
