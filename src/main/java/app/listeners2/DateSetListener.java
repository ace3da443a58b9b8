/*
 * Writes the date chosen in a DatePickerDialog into the form. A fresh Calendar holding that day,
 * month and year replaces the fragment's calendar field. Its dd-MM-yyyy text, wrapped by
 * ViewUtils.wrapWithBidiMark, is shown in the binding's lastNameInput view.
 */
package app.listeners2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.ems.mybox.fragments.FormFragment;

import app.databinding.ProfileFormBinding2;

import kotlin.jvm.internal.Intrinsics;

import app.helpers.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final FormFragment fragment;

    public final ProfileFormBinding2 bindings;

    public DateSetListener(FormFragment fragment, ProfileFormBinding2 binding) {
        this.fragment = fragment;
        this.bindings = binding;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        FormFragment formFragment = fragment;
        ProfileFormBinding2 binding = bindings;
        int defaultIndex = FormFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(formFragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");

        // A new instance on each pick, so the time of day is the current time and only the date
        // fields come from the picker.
        Calendar mCalendar = Calendar.getInstance();
        formFragment.calendar = mCalendar;
        // Field 5 is Calendar.DATE, 2 is MONTH and 1 is YEAR. The picker's month is zero-based
        // like Calendar's, so March arrives as 2 and prints as 03.
        if (mCalendar != null) mCalendar.set(5, day);
        Calendar mCalT = formFragment.calendar;
        if (mCalT != null) mCalT.set(2, month);
        Calendar mCalen = formFragment.calendar;
        if (mCalen != null) mCalen.set(1, year);
        TextView dob = binding.lastNameInput;
        // Locale.ENGLISH keeps the digits Western whatever the device language is.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        Calendar dt = formFragment.calendar;
        Intrinsics.checkNotNull(dt);
        String formattedDate = format.format(dt.getTime());
        Intrinsics.checkNotNullExpressionValue(formattedDate, "SimpleDateFormat(\"dd-MM-…SH).format(dobCal!!.time)");
        dob.setText(ViewUtils.wrapWithBidiMark(formattedDate));
    }
}
