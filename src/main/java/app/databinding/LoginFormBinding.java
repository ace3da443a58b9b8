/*
 * Abstract binding that holds a form's views: three image views, four text views, six text input
 * fields with six input layouts, two buttons and two linear layouts. A subclass resolves the views
 * and passes them to the constructor, which copies each argument into the public final field of
 * the same name. Screens then read and change the form only through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Form layout views. Edit fields and their input layouts mostly alternate, but linearLayout1 sits
 * between editText6 and inputLayout6.
 */
public abstract class LoginFormBinding extends ViewDataBinding {
    /**
     * The first three image views and text views alternate in pairs, in both the field list and
     * the parameter list.
     */
    public final ImageView imageView1;
    public final TextView textView1;
    public final ImageView imageView2;
    public final TextView textView2;
    public final ImageView imageView3;
    public final TextView textView3;
    /**
     * editText1 is separated from its inputLayout1 by textView4, which breaks the edit-then-layout
     * pattern that follows.
     */
    public final TextInputEditText editText1;
    public final TextView textView4;
    public final TextInputLayout inputLayout1;
    public final TextInputEditText editText2;
    public final TextInputLayout inputLayout2;
    public final TextInputEditText editText3;
    public final TextInputLayout inputLayout3;
    /**
     * button1 sits in the middle of the inputs, between inputLayout3 and editText4, in the field
     * order and the parameter order alike.
     */
    public final AppCompatButton button1;
    public final TextInputEditText editText4;
    public final TextInputLayout inputLayout4;
    public final TextInputEditText editText5;
    public final TextInputLayout inputLayout5;
    public final TextInputEditText editText6;
    public final LinearLayout linearLayout1;
    public final TextInputLayout inputLayout6;
    public final AppCompatButton button2;
    public final LinearLayout linearLayout2;

    /**
     * Arguments must follow field order. Where neighbours share a type, such as the many TextView
     * and TextInputEditText parameters, a swap still compiles, so order is the only guard.
     */
    public LoginFormBinding(Object bindingComponent, View root, ImageView imageView1, TextView textView1,
            ImageView imageView2, TextView textView2, ImageView imageView3, TextView textView3,
            TextInputEditText editText1, TextView textView4, TextInputLayout inputLayout1,
            TextInputEditText editText2, TextInputLayout inputLayout2, TextInputEditText editText3,
            TextInputLayout inputLayout3, AppCompatButton button1, TextInputEditText editText4,
            TextInputLayout inputLayout4, TextInputEditText editText5, TextInputLayout inputLayout5,
            TextInputEditText editText6, LinearLayout linearLayout1, TextInputLayout inputLayout6,
            AppCompatButton button2, LinearLayout linearLayout2) {
        // 0 observed fields; nothing here is watched for changes.
        super(bindingComponent, root, 0);
        // Every field is final, so each must be assigned exactly once here, or the class does not
        // compile. A null argument is stored as it is and fails only when that field is used.
        this.imageView1 = imageView1;
        this.textView1 = textView1;
        this.imageView2 = imageView2;
        this.textView2 = textView2;
        this.imageView3 = imageView3;
        this.textView3 = textView3;
        this.editText1 = editText1;
        this.textView4 = textView4;
        this.inputLayout1 = inputLayout1;
        this.editText2 = editText2;
        this.inputLayout2 = inputLayout2;
        this.editText3 = editText3;
        this.inputLayout3 = inputLayout3;
        this.button1 = button1;
        this.editText4 = editText4;
        this.inputLayout4 = inputLayout4;
        this.editText5 = editText5;
        this.inputLayout5 = inputLayout5;
        this.editText6 = editText6;
        this.linearLayout1 = linearLayout1;
        this.inputLayout6 = inputLayout6;
        this.button2 = button2;
        this.linearLayout2 = linearLayout2;
    }
}
