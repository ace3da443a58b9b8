/*
 * Holds twelve views of the portion details screen, for a binding with no data variables: nine
 * TextViews, an ImageView, a RecyclerView and a button. The constructor stores each view in a
 * final field, and inflate builds the binding from the fragment_portion_and_contain layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.R;

public abstract class PortionDetailsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final TextView carboLabel;

    public final AppCompatButton bottomButton;

    public final ImageView decorImage;

    public final TextView titleText;

    public final TextView topText;

    public final TextView spacerText;

    public final TextView closeText;

    public final RecyclerView portionList;

    public final TextView extraText;

    public final TextView proteinText;

    public final TextView sideText;

    public final TextView headerText;

    static {
        DEFAULT_VALUE = 0;
    }

    public PortionDetailsBinding(Object bindingComponent, View view, TextView carboLabel, AppCompatButton bottomButton, ImageView decorImage, TextView titleText, TextView topText, TextView spacerText, TextView closeText, RecyclerView portionList, TextView extraText, TextView proteinText, TextView sideText, TextView headerText) {
        // The 0 means no local fields are observed.
        super(bindingComponent, view, 0);
        this.carboLabel = carboLabel;
        this.bottomButton = bottomButton;
        this.decorImage = decorImage;
        this.titleText = titleText;
        this.topText = topText;
        this.spacerText = spacerText;
        this.closeText = closeText;
        this.portionList = portionList;
        this.extraText = extraText;
        this.proteinText = proteinText;
        this.sideText = sideText;
        this.headerText = headerText;
    }

    public static PortionDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<PortionDetailsBinding>inflateInternal(inflater, R.layout.fragment_portion_and_contain, root, attachToRoot, null);
    }
}
