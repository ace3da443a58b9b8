/*
 * Handles the OK button of the time picker dialog. It reads the hour, minute and AM/PM wheels,
 * turns them into a 24-hour time string, dismisses the dialog, and hands the chosen date and time
 * to a callback. The date comes from a shared ObjectRef that the slot setup listener fills before
 * this listener is attached.
 */
package app.listeners2;

import com.ems.mybox.fragments.DateSelectionFragment;
import androidx.appcompat.app.AlertDialog;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.databinding.TimePickerBaseBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import studio.clapp.wheelpicker.WheelPicker;

public final class TimePickerOkClickListener implements View.OnClickListener {
    /**
     * Binding of the time picker whose three wheels are read on OK.
     */
    public final TimePickerBaseBinding $b3;
    public final AlertDialog $dialog;
    /**
     * Shared with the slot setup listener, which writes the chosen date string into it first.
     */
    public final Ref.ObjectRef $remainder_date;
    /**
     * Called with the date from the ref and the formatted time, in that order.
     */
    public final Function2 $onOkClick;

    public TimePickerOkClickListener(AlertDialog alertDialog, Function2 function2, Ref.ObjectRef dateRef, TimePickerBaseBinding timePickerBaseBinding) {
        this.$dialog = alertDialog;
        this.$onOkClick = function2;
        this.$remainder_date = dateRef;
        this.$b3 = timePickerBaseBinding;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = this.$dialog;
        Function2 function2 = this.$onOkClick;
        Ref.ObjectRef dateRef = this.$remainder_date;
        TimePickerBaseBinding timePickerBaseBinding = this.$b3;
        int i = DateSelectionFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(function2, "$onOkClick");
        Intrinsics.checkNotNullParameter(dateRef, "$remainder_date");
        Intrinsics.checkNotNullParameter(timePickerBaseBinding, "$b3");
        // Stays empty if reading or parsing the wheels fails, so the callback still runs and gets
        // "" as the time.
        String str = "";
        try {
            // Convert the picked "h:mm a" time into "HH:mm:ss"
            SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
            // Parses text like "07:30 PM" built from the wheel values; a one-digit "h" pattern
            // still accepts the two-digit hours the wheels hold, and the result here formats as
            // "19:30:00".
            SimpleDateFormat inputFormat = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
            WheelPicker hourPicker = timePickerBaseBinding.hourPicker;
            String hour = hourPicker.getValue(hourPicker.getCurrentIndex());
            WheelPicker minutePicker = timePickerBaseBinding.minutePicker;
            String minute = minutePicker.getValue(minutePicker.getCurrentIndex());
            WheelPicker amPmPicker = timePickerBaseBinding.amPmPicker;
            str = outputFormat.format(inputFormat.parse(hour + ":" + minute + " " + amPmPicker.getValue(amPmPicker.getCurrentIndex())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is dismissed before the callback runs, so the callback cannot find it still
        // showing.
        alertDialog.dismiss();
        function2.invoke(dateRef.element, str);
    }
}
