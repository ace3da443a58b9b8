/*
 * Abstract binding for the home order rating layout. The constructor keeps the close and confirm
 * controls, the header and rating text, the custom rating bar and the smily image as public final
 * fields, and inflate() builds the binding from R.layout.fragment_home_order_rating.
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

public abstract class AbstractRatingDialogBinding extends ViewDataBinding {

    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public AbstractRatingDialogBinding(Object _bindingComponent, View _root
     , ImageView close, AppCompatButton confirm, TextView header, RatingBarCustom ratingBar, TextView ratingText, ImageView smily) {
        // Zero observed fields, so no observable data is watched.
        super(_bindingComponent,  _root, 0);    
        this.close = close;
        this.confirm = confirm;
        this.header = header;
        this.ratingBar = ratingBar;
        this.ratingText = ratingText;
        this.smily = smily;
    }

    public final ImageView close;
    public final AppCompatButton confirm;
    public final TextView header;
    public final RatingBarCustom ratingBar;
    public final TextView ratingText;
    public final ImageView smily;

    /**
     * Inflates the layout under root with a null binding component, attaching it to root only when
     * attachToRoot is true.
     */
    public static AbstractRatingDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AbstractRatingDialogBinding>inflateInternal(inflater, R.layout.fragment_home_order_rating, root, attachToRoot, null);
    }
}
