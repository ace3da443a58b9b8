/*
 * Holds typed references to forty views of one layout: nine LinearLayouts, twenty-three TextViews,
 * two SwitchCompat toggles, two ImageViews, one RoundedImageView, one EditText, one RecyclerView
 * and one plain View. A subclass passes them all to the single constructor, which stores each in a
 * final public field. The static inflate method asks the data binding library to create that
 * subclass for the layout it names. No local fields are observed, so the class only gives code
 * direct access to the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public abstract class ProfileFormBaseBinding extends ViewDataBinding {
    /**
     * Zero, matching the local field count given to the super constructor.
     */
    public static final int NO_LOCAL_FIELDS = 0;

    public ProfileFormBaseBinding(final Object _bindingComponent, @NonNull final View _root, @NonNull final android.widget.LinearLayout addNewCompanyLayout, @NonNull final android.widget.TextView addNewCompanyText, @NonNull final android.widget.TextView addNewCompanyText1, @NonNull final android.widget.LinearLayout arrow1, @NonNull final android.widget.TextView audiologist, @NonNull final android.widget.LinearLayout bookAppointment, @NonNull final android.widget.TextView bookAppointmentText, @NonNull final android.widget.TextView bookAppointmentText1, @NonNull final androidx.appcompat.widget.SwitchCompat btnNotifications, @NonNull final android.widget.TextView btnTextNotifications, @NonNull final android.widget.LinearLayout companyLayout, @NonNull final android.widget.LinearLayout linearLayout1, @NonNull final View plainView, @NonNull final android.widget.TextView textView1, @NonNull final android.widget.TextView textView2, @NonNull final android.widget.TextView textView3, @NonNull final android.widget.ImageView imageView1, @NonNull final android.widget.ImageView imageView2, @NonNull final android.widget.TextView textView4, @NonNull final androidx.appcompat.widget.SwitchCompat switchCompat, @NonNull final com.makeramen.roundedimageview.RoundedImageView companyLogo, @NonNull final android.widget.TextView companyName, @NonNull final android.widget.LinearLayout dietLayout, @NonNull final android.widget.TextView dietText, @NonNull final android.widget.EditText editText, @NonNull final android.widget.TextView dietText1, @NonNull final android.widget.LinearLayout laystInput1, @NonNull final android.widget.TextView lbInput1, @NonNull final android.widget.TextView textView5, @NonNull final android.widget.LinearLayout linearLayoutEdittextlayout, @NonNull final android.widget.TextView textView6, @NonNull final androidx.recyclerview.widget.RecyclerView listview, @NonNull final android.widget.TextView textView7, @NonNull final android.widget.TextView textView8, @NonNull final android.widget.TextView textView9, @NonNull final android.widget.LinearLayout linearLayout2, @NonNull final android.widget.TextView textView10, @NonNull final android.widget.TextView textView11, @NonNull final android.widget.TextView textView12, @NonNull final android.widget.TextView textView13) {
        // With zero local fields, the base class allocates no listeners for observable values.
        super(_bindingComponent, _root, 0);
        this.addNewCompanyLayout = addNewCompanyLayout;
        this.addNewCompanyText = addNewCompanyText;
        this.addNewCompanyText1 = addNewCompanyText1;
        this.arrow1 = arrow1;
        this.audiologist = audiologist;
        this.bookAppointment = bookAppointment;
        this.bookAppointmentText = bookAppointmentText;
        this.bookAppointmentText1 = bookAppointmentText1;
        this.btnNotifications = btnNotifications;
        this.btnTextNotifications = btnTextNotifications;
        this.companyLayout = companyLayout;
        this.linearLayout1 = linearLayout1;
        this.plainView = plainView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.textView4 = textView4;
        this.switchCompat = switchCompat;
        this.companyLogo = companyLogo;
        this.companyName = companyName;
        this.dietLayout = dietLayout;
        this.dietText = dietText;
        this.editText = editText;
        this.dietText1 = dietText1;
        this.laystInput1 = laystInput1;
        this.lbInput1 = lbInput1;
        this.textView5 = textView5;
        this.linearLayoutEdittextlayout = linearLayoutEdittextlayout;
        this.textView6 = textView6;
        this.listview = listview;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.linearLayout2 = linearLayout2;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
    }
    /**
     * The fields are final and public: each is set once in the constructor, readable by any caller
     * and never reassigned.
     */
    public final android.widget.LinearLayout addNewCompanyLayout;
    public final android.widget.TextView addNewCompanyText;
    public final android.widget.TextView addNewCompanyText1;
    public final android.widget.LinearLayout arrow1;
    public final android.widget.TextView audiologist;
    public final android.widget.LinearLayout bookAppointment;
    public final android.widget.TextView bookAppointmentText;
    public final android.widget.TextView bookAppointmentText1;
    /**
     * btnNotifications and switchCompat further down are the layout's two SwitchCompat toggles;
     * their checked state is read and set through these references.
     */
    public final androidx.appcompat.widget.SwitchCompat btnNotifications;
    public final android.widget.TextView btnTextNotifications;
    public final android.widget.LinearLayout companyLayout;
    public final android.widget.LinearLayout linearLayout1;
    /**
     * plainView is typed as View, so only View methods are available on it without a cast.
     */
    public final View plainView;
    public final android.widget.TextView textView1;
    public final android.widget.TextView textView2;
    public final android.widget.TextView textView3;
    public final android.widget.ImageView imageView1;
    public final android.widget.ImageView imageView2;
    public final android.widget.TextView textView4;
    public final androidx.appcompat.widget.SwitchCompat switchCompat;
    public final com.makeramen.roundedimageview.RoundedImageView companyLogo;
    public final android.widget.TextView companyName;
    public final android.widget.LinearLayout dietLayout;
    public final android.widget.TextView dietText;
    /**
     * The only text input in the set. Its content is read straight from this field, since nothing
     * here stores or observes it.
     */
    public final android.widget.EditText editText;
    public final android.widget.TextView dietText1;
    public final android.widget.LinearLayout laystInput1;
    public final android.widget.TextView lbInput1;
    public final android.widget.TextView textView5;
    public final android.widget.LinearLayout linearLayoutEdittextlayout;
    public final android.widget.TextView textView6;
    public final androidx.recyclerview.widget.RecyclerView listview;
    public final android.widget.TextView textView7;
    public final android.widget.TextView textView8;
    public final android.widget.TextView textView9;
    public final android.widget.LinearLayout linearLayout2;
    public final android.widget.TextView textView10;
    public final android.widget.TextView textView11;
    public final android.widget.TextView textView12;
    public final android.widget.TextView textView13;

    /**
     * The returned binding is whatever the library's mapper creates for that layout id. With
     * attachToRoot true the inflated views are also added to root; otherwise root only supplies
     * layout parameters.
     */
    public static ProfileFormBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ProfileFormBaseBinding>inflateInternal(inflater, R.layout.fragment_my_plans_details, root, attachToRoot, null);
    }
}
