/*
 * Handles two clicks, chosen by type. Type 0 passes a delivery menu day's sub-date and an edit
 * status to onSubDateSelected. Any other type hands the clicked filter group entry to
 * onItemSelected. Each adapter is cast from the shared owner field, so the type must match the
 * adapter passed in.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.model.SubDatesArrayItem;

public final class SubDateClickListener implements View.OnClickListener {
    public final int position;
    public final int type;
    public final RecyclerView.Adapter owner;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DeliveryMenuEditAdapter deliveryMenuEditAdapter = (DeliveryMenuEditAdapter) this.owner;
                int position = this.position;
                Function2<SubDatesArrayItem, String, Unit> onSubDateSelected = deliveryMenuEditAdapter.onSubDateSelected;
                // onSubDateSelected is optional; when it is null the click does nothing.
                if (onSubDateSelected != null) {
                    SubDatesArrayItem subDate = deliveryMenuEditAdapter.items.get(position).getSubDate();
                    // A null sub-date throws here before any status is read.
                    Intrinsics.checkNotNull(subDate);
                    // With Friday-on-Thursday set, the alternate value is passed on
                    String value = Intrinsics.areEqual(deliveryMenuEditAdapter.items.get(position).getFriday_on_thursday(), "1") ? deliveryMenuEditAdapter.items.get(position).getEditStatusOfPrevDay() : deliveryMenuEditAdapter.items.get(position).getEditStatus();
                    // When friday_on_thursday equals "1", the previous day's edit status is sent;
                    // otherwise the day's own status is sent. A null result throws before the
                    // callback runs.
                    Intrinsics.checkNotNull(value);
                    onSubDateSelected.invoke(subDate, value);
                    return;
                }
                return;
            default:
                FilterGroupAdapter filterGroupAdapter = (FilterGroupAdapter) this.owner;
                int filterPosition = this.position;
                Function1 onItemSelected = filterGroupAdapter.onItemSelected;
                // The entry is read from list when the click happens, using the position stored at
                // construction.
                Object item = filterGroupAdapter.list.get(filterPosition);
                onItemSelected.invoke(item);
                return;
        }
    }

    public SubDateClickListener(RecyclerView.Adapter adapter, int position, int type) {
        this.type = type;
        this.owner = adapter;
        this.position = position;
    }
}
