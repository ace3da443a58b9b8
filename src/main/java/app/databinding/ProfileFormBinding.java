/*
 * Abstract binding for the summary layout that holds the profile views. A subclass resolves each
 * view and passes it to the constructor, which stores it in the final field of the same name. The
 * inflate method creates the binding from the layout through the data binding library. Besides
 * plain views, it keeps the binding of an included layout. Four extra fields give screens readable
 * names for views already held under numbered names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the profile layout's views. Every field is final and set once, in the constructor, from
 * the argument of the same name.
 */
public abstract class ProfileFormBinding extends ViewDataBinding {
    /**
     * Always 0; nothing in this class reads it.
     */
    public static final int ZERO;
    /**
     * Fields are declared in the same order as the constructor parameters, which makes a swap
     * easier to spot. There are eleven linear layouts, three image views, two edit texts,
     * twenty-seven text views, two switches, one spinner, one rounded image, one button, one
     * recycler view, the plain view and the included binding.
     */
    public final LinearLayout linearLayout1;
    public final ImageView imageView1;
    public final LinearLayout linearLayout2;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final EditText editText1;
    public final TextView textView1;
    public final LinearLayout linearLayout3;
    public final TextView textView2;
    public final LinearLayout linearLayout4;
    public final TextView textView3;
    public final TextView textView4;
    /**
     * noCutlery holds this same reference, so a change made through either name affects one
     * switch.
     */
    public final SwitchCompat switch1;
    public final TextView textView5;
    public final LinearLayout linearLayout5;
    public final TextView textView6;
    public final Spinner spinner;
    public final LinearLayout linearLayout6;
    /**
     * A plain View, unlike the typed widgets around it, so any view type can be passed for it.
     */
    public final View view;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView12;
    /**
     * fridayOnThursday holds this same reference.
     */
    public final SwitchCompat switch2;
    public final RoundedImageView roundedImage;
    public final TextView textView13;
    public final TextView textView14;
    public final LinearLayout linearLayout7;
    public final TextView textView15;
    public final EditText editText2;
    public final TextView textView16;
    public final LinearLayout linearLayout8;
    public final TextView textView17;
    public final AppCompatButton button;
    public final TextView textView18;
    public final TextView textView19;
    /**
     * preferredContactMethod holds this same reference.
     */
    public final LinearLayout linearLayout9;
    /**
     * preferredContactMethodLabel holds this same reference.
     */
    public final TextView textView20;
    public final LinearLayout linearLayout10;
    public final TextView textView21;
    public final RecyclerView recyclerView;
    public final TextView textView22;
    public final TextView textView23;
    public final LinearLayout linearLayout11;
    public final TextView textView24;
    /**
     * The only field that holds a binding rather than a view.
     */
    public final IconFrameBinding includedLayout;
    public final TextView textView25;
    public final TextView textView26;
    public final TextView textView27;
    /** The screens' names for switch1, switch2, linearLayout9 and textView20. */
    public final SwitchCompat noCutlery;
    /**
     * Like noCutlery, this is set from an existing parameter rather than one of its own, so
     * subclasses never pass it.
     */
    public final SwitchCompat fridayOnThursday;
    public final LinearLayout preferredContactMethod;
    public final TextView preferredContactMethodLabel;

    static {
        ZERO = 0;
    }

    /**
     * Many neighbouring parameters share a type, mostly TextView and LinearLayout, so a subclass
     * passing two of them in swapped order still compiles. Callers must keep exactly this order.
     */
    public ProfileFormBinding(Object bindingComponent, View root, LinearLayout linearLayout1, ImageView imageView1,
            LinearLayout linearLayout2, ImageView imageView2, ImageView imageView3, EditText editText1,
            TextView textView1, LinearLayout linearLayout3, TextView textView2, LinearLayout linearLayout4,
            TextView textView3, TextView textView4, SwitchCompat switch1, TextView textView5,
            LinearLayout linearLayout5, TextView textView6, Spinner spinner, LinearLayout linearLayout6, View view,
            TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11,
            TextView textView12, SwitchCompat switch2, RoundedImageView roundedImage, TextView textView13,
            TextView textView14, LinearLayout linearLayout7, TextView textView15, EditText editText2,
            TextView textView16, LinearLayout linearLayout8, TextView textView17, AppCompatButton button,
            TextView textView18, TextView textView19, LinearLayout linearLayout9, TextView textView20,
            LinearLayout linearLayout10, TextView textView21, RecyclerView recyclerView, TextView textView22,
            TextView textView23, LinearLayout linearLayout11, TextView textView24,
            IconFrameBinding includedLayout, TextView textView25, TextView textView26, TextView textView27) {
        // Passes 1 observed field, where every other binding here passes 0.
        super(bindingComponent, root, 1);
        // Each of the 51 arguments after root lands in the field of the same name. The fields are
        // final, so every one must be assigned here exactly once.
        this.linearLayout1 = linearLayout1;
        this.imageView1 = imageView1;
        this.linearLayout2 = linearLayout2;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.editText1 = editText1;
        this.textView1 = textView1;
        this.linearLayout3 = linearLayout3;
        this.textView2 = textView2;
        this.linearLayout4 = linearLayout4;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.switch1 = switch1;
        this.textView5 = textView5;
        this.linearLayout5 = linearLayout5;
        this.textView6 = textView6;
        this.spinner = spinner;
        this.linearLayout6 = linearLayout6;
        this.view = view;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.switch2 = switch2;
        this.roundedImage = roundedImage;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.linearLayout7 = linearLayout7;
        this.textView15 = textView15;
        this.editText2 = editText2;
        this.textView16 = textView16;
        this.linearLayout8 = linearLayout8;
        this.textView17 = textView17;
        this.button = button;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.linearLayout9 = linearLayout9;
        this.textView20 = textView20;
        this.linearLayout10 = linearLayout10;
        this.textView21 = textView21;
        this.recyclerView = recyclerView;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.linearLayout11 = linearLayout11;
        this.textView24 = textView24;
        // Stored as passed. The views inside the included layout are not copied into fields of
        // this class.
        this.includedLayout = includedLayout;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.textView27 = textView27;
        // The four aliases copy references that were already assigned above, so no extra view is
        // created. They stay in step with switch1, switch2, linearLayout9 and textView20 because
        // they are the same objects.
        this.noCutlery = switch1;
        this.fridayOnThursday = switch2;
        this.preferredContactMethod = linearLayout9;
        this.preferredContactMethodLabel = textView20;
    }

    public static ProfileFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // A null component means the default data binding component is used. attachToRoot decides
        // whether the inflated root is added to root.
        return ViewDataBinding.<ProfileFormBinding>inflateInternal(inflater, R.layout.fragment_summary, root, attachToRoot, null);
    }
}
