/*
 * Ties the pregnancy-month field to a checkbox: checking enables the field, and unchecking
 * disables it and clears its text, so no month stays in the form.
 */
package app.listeners2;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.ems.mybox.fragments.MedicalFragment;

import kotlin.jvm.internal.Intrinsics;

import app.helpers.ViewUtils;

public final class PregnancyCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MedicalFragment fragment;

    public PregnancyCheckListener(MedicalFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        MedicalFragment medicalFragment = fragment;
        int noId = MedicalFragment.NO_ID;
        Intrinsics.checkNotNullParameter(medicalFragment, "this$0");

        EditText pregnancyMonth = medicalFragment.getBinding().pregnancyMonth;
        Intrinsics.checkNotNullExpressionValue(pregnancyMonth, "binding.pregnancyMonth");
        ViewUtils.setEditTextEnabled(pregnancyMonth, isChecked);

        // Only unchecking clears, so checking again leaves the field empty for fresh input.
        if (!isChecked) {
            medicalFragment.getBinding().pregnancyMonth.setText("");
        }
    }
}
