/*
 * Guards a delivery menu row's Friday-on-Thursday switch. A change is accepted only when the row's
 * previous-day edit status is "1". It is then reported with the row's date, edit status, new
 * checked state and sub-date. Otherwise the switch is reset to the stored friday_on_thursday value
 * with its listener detached, onEditClick runs, and the row is redrawn.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.ems.mybox.R;
import com.ems.mybox.model.SubDatesArrayItem;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DeliveryMenuEditAdapter owner;
    public final int position;
    public final View view;
    public final SubDatesArrayItem item;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DeliveryMenuEditAdapter deliveryMenuEditAdapter = this.owner;
        int position = this.position;
        View view = this.view;
        SubDatesArrayItem subDatesArrayItem = this.item;
        // Any value other than "1", null included, rejects the change.
        if (!Intrinsics.areEqual(deliveryMenuEditAdapter.items.get(position).getEditStatusOfPrevDay(), "1")) {
            // Change not allowed: restore the switch without firing this listener again
            ((SwitchCompat) view.findViewById(R.id.friday_on_thursdaySwitch)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
            ((SwitchCompat) view.findViewById(R.id.friday_on_thursdaySwitch)).setChecked(Intrinsics.areEqual(deliveryMenuEditAdapter.items.get(position).getFriday_on_thursday(), "1"));
            Function0<Unit> onEditClick = deliveryMenuEditAdapter.onEditClick;
            if (onEditClick != null) {
                onEditClick.invoke();
            }
            // The redraw follows the reset so that binding can restore the row's listeners and its
            // state from the item data.
            deliveryMenuEditAdapter.notifyItemChanged(position);
            return;
        }
        Function4<String, String, Boolean, SubDatesArrayItem, Unit> onFridayOnThursdayChanged = deliveryMenuEditAdapter.onFridayOnThursdayChanged;
        // With no callback set, an accepted change is neither reported nor redrawn.
        if (onFridayOnThursdayChanged != null) {
            String id = deliveryMenuEditAdapter.items.get(position).getMainDate();
            // A null date, edit status or sub-date throws before the callback runs.
            Intrinsics.checkNotNull(id);
            String value = deliveryMenuEditAdapter.items.get(position).getEditStatus();
            Intrinsics.checkNotNull(value);
            Intrinsics.checkNotNull(subDatesArrayItem);
            onFridayOnThursdayChanged.invoke(id, value, Boolean.valueOf(isChecked), subDatesArrayItem);
        }
    }

    public SwitchCheckedListener(DeliveryMenuEditAdapter deliveryMenuEditAdapter, int position, View view, SubDatesArrayItem subDatesArrayItem) {
        this.owner = deliveryMenuEditAdapter;
        this.position = position;
        this.view = view;
        this.item = subDatesArrayItem;
    }
}
