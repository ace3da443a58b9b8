/*
 * When a form field gains focus while a soft keyboard height is recorded, scrolls the form's
 * ScrollView toward that field. It does this through ViewUtils.scrollToView, offset by the
 * keyboard height minus the fragment's bottom inset.
 */
package app.listeners2;

import android.view.View;
import android.widget.ScrollView;

import com.ems.mybox.fragments.FormFragment;

import app.databinding.ProfileFormBinding2;

import kotlin.jvm.internal.Intrinsics;

import app.helpers.ViewUtils;

import java.util.Objects;

public final class FormFocusChangeListener implements View.OnFocusChangeListener {
    public final FormFragment fragment;
    public final ProfileFormBinding2 bindings;

    public FormFocusChangeListener(FormFragment fragment, ProfileFormBinding2 binding) {
        this.fragment = fragment;
        this.bindings = binding;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        FormFragment formFragment = fragment;
        ProfileFormBinding2 binding = bindings;
        int defaultIndex = FormFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(formFragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        if (hasFocus) {
            System.out.println((Object) "asjdjasjdahsjdjs 222222");
            Objects.toString(view);
            // A softKeyboardHeight of 0 means no keyboard is recorded, so nothing scrolls; losing
            // focus never scrolls either.
            if (formFragment.softKeyboardHeight != 0) {
                ScrollView scrollView = binding.scrollContainer;
                Intrinsics.checkNotNullExpressionValue(scrollView, "nestedScrollView");
                Intrinsics.checkNotNullExpressionValue(view, "view");
                // Offset example: a keyboard of 800 px and a bottom inset of 120 px give 680.
                ViewUtils.scrollToView(scrollView, view, formFragment.softKeyboardHeight - formFragment.bottomInset);
            }
        }
    }
}
