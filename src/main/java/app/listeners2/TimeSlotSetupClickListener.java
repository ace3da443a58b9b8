/*
 * Sets up the time step of the date and time picker dialog. It reads the selected date from the
 * date adapter and stores the date string and its millis in shared refs. It then writes a heading
 * and builds every half-hour slot left on that day. Those slots fill three wheels (hour, minute,
 * AM/PM), with value listeners that get the full slot list. Finally it switches the dialog from
 * the date layout to the time layout and attaches the OK listener, which later reads the date ref
 * set here.
 */
package app.listeners2;

import com.ems.mybox.fragments.DateSelectionFragment;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ems.mybox.R;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.databinding.TimePickerBaseBinding;
import app.helpers.AppPrefs;
import app.helpers.ViewUtils;
import app.ui.adapter.DateSelectionAdapter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import studio.clapp.wheelpicker.WheelPicker;

public final class TimeSlotSetupClickListener implements View.OnClickListener {
    public final TimePickerBaseBinding $b3;
    public final AlertDialog $dialog;
    /**
     * Must hold a DateSelectionAdapter when clicked; its selectedIndex drives both date lookups.
     */
    public final Ref.ObjectRef $dateSelectionAdapter;
    public final Fragment $fragment;
    /**
     * Index-aligned with apiDates, holding the same dates as millis.
     */
    public final ArrayList $milliOfDates;
    public final Function2 $onOkClick;
    /**
     * Written here with the chosen date string and read later by the OK listener.
     */
    public final Ref.ObjectRef $remainder_date;
    /**
     * Written here with the chosen date's millis; a null value is treated as 0 by each reader
     * below.
     */
    public final Ref.ObjectRef $remainder_date_milli_date;
    /**
     * Date strings in yyyy-MM-dd form, the form the heading parser expects.
     */
    public final ArrayList $apiDates;

    public TimeSlotSetupClickListener(Ref.ObjectRef dateRef, ArrayList apiDates, Ref.ObjectRef adapterRef, Ref.ObjectRef dateMillisRef, ArrayList milliOfDates, TimePickerBaseBinding timePickerBaseBinding, Fragment fragment, AlertDialog alertDialog, Function2 function2) {
        this.$remainder_date = dateRef;
        this.$apiDates = apiDates;
        this.$dateSelectionAdapter = adapterRef;
        this.$remainder_date_milli_date = dateMillisRef;
        this.$milliOfDates = milliOfDates;
        this.$b3 = timePickerBaseBinding;
        this.$fragment = fragment;
        this.$dialog = alertDialog;
        this.$onOkClick = function2;
    }

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef dateRef = this.$remainder_date;
        ArrayList apiDates = this.$apiDates;
        Ref.ObjectRef adapterRef = this.$dateSelectionAdapter;
        Ref.ObjectRef dateMillisRef = this.$remainder_date_milli_date;
        ArrayList milliOfDates = this.$milliOfDates;
        TimePickerBaseBinding timePickerBaseBinding = this.$b3;
        Fragment fragment = this.$fragment;
        AlertDialog alertDialog = this.$dialog;
        Function2 function2 = this.$onOkClick;
        int i = DateSelectionFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(dateRef, "$remainder_date");
        Intrinsics.checkNotNullParameter(apiDates, "$apiDates");
        Intrinsics.checkNotNullParameter(adapterRef, "$dateSelectionAdapter");
        Intrinsics.checkNotNullParameter(dateMillisRef, "$remainder_date_milli_date");
        Intrinsics.checkNotNullParameter(milliOfDates, "$milliOfDates");
        Intrinsics.checkNotNullParameter(timePickerBaseBinding, "$b3");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(function2, "$onOkClick");
        Object adapter = adapterRef.element;
        Intrinsics.checkNotNull(adapter);
        // Throws if no adapter was stored; otherwise picks the string at the adapter's selected
        // index, which must be in range for apiDates.
        dateRef.element = (String) apiDates.get(((DateSelectionAdapter) adapter).selectedIndex);
        Object currentAdapter = adapterRef.element;
        Intrinsics.checkNotNull(currentAdapter);
        // The same index is reused, so both lists must have matching order and length.
        dateMillisRef.element = (Long) milliOfDates.get(((DateSelectionAdapter) currentAdapter).selectedIndex);
        TextView textView = timePickerBaseBinding.selectTimeText;
        String str = "";
        try {
            String string = fragment.getString(R.string.selectTimeON);
            // The language flag picks the locale used for the weekday name: Arabic when set,
            // English otherwise.
            if (AppPrefs.INSTANCE.getLanguageFlag()) {
                str = "ar";
            } else {
                str = "en";
            }
            // Shows the day of month and then the full weekday name in the chosen locale, after
            // parsing the stored string as yyyy-MM-dd.
            textView.setText(string + " " + new SimpleDateFormat("d EEEE", new Locale(str)).format(Long.valueOf(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse((String) dateRef.element).getTime())));
        } catch (Exception e) {
            // Any parse failure, including a null date, falls back to showing the raw stored value
            // after the label.
            textView.setText(fragment.getString(R.string.selectTimeON) + " " + dateRef.element);
        }
        // Each wheel gets its own touch listener holding the binding.
        timePickerBaseBinding.hourPicker.setOnTouchListener(new ScrollDisallowTouchListener(timePickerBaseBinding));
        timePickerBaseBinding.amPmPicker.setOnTouchListener(new SheetTouchListener(timePickerBaseBinding, 0));
        timePickerBaseBinding.minutePicker.setOnTouchListener(new SheetDragTouchListener(timePickerBaseBinding, 0));
        Calendar instance = Calendar.getInstance();
        Long l = (Long) dateMillisRef.element;
        // A null millis value becomes the epoch start rather than an error.
        instance.setTimeInMillis(l != null ? l.longValue() : 0L);
        boolean isSameDay = ViewUtils.isSameDay(instance, Calendar.getInstance());
        Objects.toString(dateMillisRef.element);
        ArrayList<ClockItem> clockItems = new ArrayList<>();
        // Today starts at the next half hour, other days at midnight
        long slotMillis;
        if (isSameDay) {
            // Rounds now down to a 30-minute boundary and adds one step. For example, 10:17 gives
            // 10:00 and then 10:30, while exactly 10:00 also gives 10:30, so the slot in progress
            // is never offered.
            slotMillis = Calendar.getInstance().getTimeInMillis() / 1800000L * 1800000L + 1800000L;
        } else {
            Calendar dayStart = Calendar.getInstance();
            Long selectedMillis = (Long) dateMillisRef.element;
            dayStart.setTimeInMillis(selectedMillis != null ? selectedMillis.longValue() : 0L);
            // Fields 11 to 14 are hour of day, minute, second and millisecond; clearing them moves
            // the time to local midnight of the chosen day.
            dayStart.set(11, 0);
            dayStart.set(12, 0);
            dayStart.set(13, 0);
            dayStart.set(14, 0);
            slotMillis = dayStart.getTimeInMillis();
        }
        // Collect every half-hour slot left on the selected day
        while (true) {
            Calendar slot = Calendar.getInstance();
            slot.setTimeInMillis(slotMillis);
            Calendar selectedDay = Calendar.getInstance();
            Long selectedMillis = (Long) dateMillisRef.element;
            selectedDay.setTimeInMillis(selectedMillis != null ? selectedMillis.longValue() : 0L);
            // Stops at the first slot that falls on another day. If today's first slot is already
            // past midnight, for example from 23:45, the list stays empty and the wheels get no
            // values.
            if (!ViewUtils.isSameDay(slot, selectedDay)) {
                break;
            }
            // Keeps a slot only when its epoch millis are a whole multiple of 30 minutes. That
            // always holds on the today path, but on other days it holds only when local midnight
            // itself lies on such a boundary.
            if (slotMillis % 1800000L == 0L) {
                Locale locale = Locale.ENGLISH;
                Format hourFormat = new SimpleDateFormat("hh", locale);
                Calendar hourCalendar = Calendar.getInstance();
                hourCalendar.setTimeInMillis(slotMillis);
                String format = hourFormat.format(Long.valueOf(hourCalendar.getTimeInMillis()));
                Format minuteFormat = new SimpleDateFormat("mm", locale);
                Calendar minuteCalendar = Calendar.getInstance();
                minuteCalendar.setTimeInMillis(slotMillis);
                String minuteText = minuteFormat.format(Long.valueOf(minuteCalendar.getTimeInMillis()));
                Format amPmFormat = new SimpleDateFormat("a", locale);
                Calendar amPmCalendar = Calendar.getInstance();
                amPmCalendar.setTimeInMillis(slotMillis);
                String amPmText = amPmFormat.format(Long.valueOf(amPmCalendar.getTimeInMillis()));
                Intrinsics.checkNotNullExpressionValue(amPmText, "SimpleDateFormat(\"a\", Lo\u2026                        )");
                // Removes any dots and uppercases the marker, so each slot ends in plain AM or PM,
                // the form the OK listener's "a" pattern parses.
                String upperCase = StringsKt.replace(amPmText, ".", "", false).toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                Intrinsics.checkNotNullExpressionValue(format, "h");
                Intrinsics.checkNotNullExpressionValue(minuteText, "m");
                clockItems.add(new ClockItem(format, minuteText, upperCase));
            }
            slotMillis += 1800000L;
        }
        int timesSize = CollectionsKt.collectionSizeOrDefault(clockItems, 10);
        ArrayList formattedTimes = new ArrayList<>(timesSize);
        for (ClockItem item : clockItems) {
            // Builds one "hh:mm AM" line per slot.
            formattedTimes.add(item.hour + ":" + item.minute + " " + item.amPm);
        }
        CollectionsKt.joinToString(formattedTimes, "\n", "", "", -1, "...", null);
        int hoursSize = CollectionsKt.collectionSizeOrDefault(clockItems, 10);
        ArrayList hours = new ArrayList<>(hoursSize);
        for (ClockItem item : clockItems) {
            hours.add(item.hour);
        }
        // Kotlin's toSet keeps first-seen order, so the hours stay in slot order without repeats.
        // For example, slots 10:30 AM, 11:00 AM and 11:30 AM give 10 and 11.
        List list = CollectionsKt.toList(CollectionsKt.toSet(hours));
        int minutesSize = CollectionsKt.collectionSizeOrDefault(clockItems, 10);
        ArrayList minutes = new ArrayList<>(minutesSize);
        for (ClockItem item : clockItems) {
            minutes.add(item.minute);
        }
        // Same dedupe for minutes; with the example above the order is 30 then 00, following the
        // first slot.
        List minuteList = CollectionsKt.toList(CollectionsKt.toSet(minutes));
        int amPmSize = CollectionsKt.collectionSizeOrDefault(clockItems, 10);
        ArrayList amPms = new ArrayList<>(amPmSize);
        for (ClockItem item : clockItems) {
            amPms.add(item.amPm);
        }
        // Usually one or two entries, AM, PM or both, in the order they first occur.
        List amPmList = CollectionsKt.toList(CollectionsKt.toSet(amPms));
        WheelPicker hourPicker = timePickerBaseBinding.hourPicker;
        Intrinsics.checkNotNullExpressionValue(hourPicker, "b3.hourPicker");
        hourPicker.setAdapter(new StringWheelAdapter(list));
        WheelPicker amPmPicker = timePickerBaseBinding.amPmPicker;
        Intrinsics.checkNotNullExpressionValue(amPmPicker, "b3.amPmPicker");
        amPmPicker.setAdapter(new AmPmWheelAdapter(amPmList));
        WheelPicker minutePicker = timePickerBaseBinding.minutePicker;
        Intrinsics.checkNotNullExpressionValue(minutePicker, "b3.minutePicker");
        // Only the minute wheel uses the cyclic adapter.
        minutePicker.setAdapter(new CyclicStringWheelAdapter(minuteList));
        // Each wheel's listener gets the full slot list and the binding.
        timePickerBaseBinding.hourPicker.setOnValueChangedListener(new WheelPickerValueListener(clockItems, timePickerBaseBinding));
        timePickerBaseBinding.minutePicker.setOnValueChangedListener(new LocationPickerListener(clockItems, timePickerBaseBinding));
        timePickerBaseBinding.amPmPicker.setOnValueChangedListener(new AreaPickerListener(clockItems, timePickerBaseBinding));
        View timeLayout = timePickerBaseBinding.timeLayout;
        Intrinsics.checkNotNullExpressionValue(timeLayout, "b3.timeLL");
        // 0 makes the time layout visible and 8 removes the date layout, switching the dialog to
        // its time step.
        timeLayout.setVisibility(0);
        View dateLayout = timePickerBaseBinding.dateLayout;
        Intrinsics.checkNotNullExpressionValue(dateLayout, "b3.dateLL");
        dateLayout.setVisibility(8);
        // The OK listener shares this dialog, callback and date ref, so it reports the date stored
        // at the top of this method.
        timePickerBaseBinding.okButton.setOnClickListener(new TimePickerOkClickListener(alertDialog, function2, dateRef, timePickerBaseBinding));
    }
}
