/*
 * Holds typed references to a screen with a list and paging controls: page content and info
 * layouts, info and page-number texts, previous, next and action buttons, a select label, a skip
 * text, a disclaimer text and a RecyclerView. The static inflate method creates the binding from
 * fragment_delivery_menu, and the constructor only stores the views a subclass supplies.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.R;

public abstract class MealPlanBinding extends ViewDataBinding {

    public static final int defaultFlags = 0;
    @NonNull
    public final TextView days6Disclaimer;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final LinearLayout infoTextLayout;
    @NonNull
    public final AppCompatButton nextButton;
    @NonNull
    public final LinearLayout pageContentLayout;
    @NonNull
    public final TextView pageNumberText;
    @NonNull
    public final AppCompatButton prevButton;
    @NonNull
    public final RecyclerView mealList;
    @NonNull
    public final TextView selectMealLabel;
    @NonNull
    public final TextView skipText;

    public MealPlanBinding(
            Object bindingComponent,
            View root,
            @NonNull TextView days6Disclaimer,
            @NonNull AppCompatButton actionButton,
            @NonNull TextView infoText,
            @NonNull LinearLayout infoTextLayout,
            @NonNull AppCompatButton nextButton,
            @NonNull LinearLayout pageContentLayout,
            @NonNull TextView pageNumberText,
            @NonNull AppCompatButton prevButton,
            @NonNull RecyclerView mealList,
            @NonNull TextView selectMealLabel,
            @NonNull TextView skipText) {
        // The 0 means no observable fields, so no field listeners are set up.
        super(bindingComponent, root, 0);
        this.days6Disclaimer = days6Disclaimer;
        this.actionButton = actionButton;
        this.infoText = infoText;
        this.infoTextLayout = infoTextLayout;
        this.nextButton = nextButton;
        this.pageContentLayout = pageContentLayout;
        this.pageNumberText = pageNumberText;
        this.prevButton = prevButton;
        this.mealList = mealList;
        this.selectMealLabel = selectMealLabel;
        this.skipText = skipText;
    }

    /**
     * Inflates fragment_delivery_menu with no binding component. attachToRoot decides whether the
     * new view is added to root, and the returned binding must be a MealPlanBinding subclass or
     * the typed return fails.
     */
    public static MealPlanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MealPlanBinding>inflateInternal(inflater, R.layout.fragment_delivery_menu, root, attachToRoot, null);
    }
}
