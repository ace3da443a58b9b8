/*
 * Abstract binding for the my plan rating bottom sheet layout; it matches the rating dialog
 * binding but has no header field. The constructor keeps close, confirm, the rating bar, the
 * rating text and the smily image as public final fields, and inflate() builds the binding from
 * R.layout.fragment_rating_my_plan_bottom_sheet.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;
import com.ems.mybox.views.RatingBarCustom;

public abstract class AbstractRatingSheetBinding extends ViewDataBinding {

    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public AbstractRatingSheetBinding(Object _bindingComponent, View _root
     , ImageView close, AppCompatButton confirm, RatingBarCustom ratingBar, TextView ratingText, ImageView smily) {
        super(_bindingComponent,  _root, 0);    
        this.close = close;
        this.confirm = confirm;
        this.ratingBar = ratingBar;
        this.ratingText = ratingText;
        this.smily = smily;
    }

    public final ImageView close;
    public final AppCompatButton confirm;
    public final RatingBarCustom ratingBar;
    public final TextView ratingText;
    public final ImageView smily;

    /**
     * A null binding component is passed, and the inflated view joins root only when attachToRoot
     * is true.
     */
    public static AbstractRatingSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AbstractRatingSheetBinding>inflateInternal(inflater, R.layout.fragment_rating_my_plan_bottom_sheet, root, attachToRoot, null);
    }
}
