/*
 * Handles row clicks for three adapters, chosen by type code. Type 0 reports a delivery menu day's
 * date and edit status, or runs the close callback when editing that day is blocked. Type 1
 * selects a duration and reports it. Any other type selects a portion. The adapter is held as a
 * plain RecyclerView.Adapter and cast per type, so the type must match the adapter passed in.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SelectionClickListener2 implements View.OnClickListener {
    public final int position;
    public final int type;
    public final RecyclerView.Adapter owner;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DeliveryMenuEditAdapter deliveryMenuEditAdapter = (DeliveryMenuEditAdapter) this.owner;
                int position = this.position;
                // Only an explicit TRUE blocks editing; a null or FALSE value lets the click
                // through to onTextChanged.
                if (Intrinsics.areEqual(deliveryMenuEditAdapter.items.get(position).getBlockEditOnFridayOnThrday(), Boolean.TRUE)) {
                    Function0<Unit> onCloseClick = deliveryMenuEditAdapter.onCloseClick;
                    // When editing is blocked and no close callback is set, the click does
                    // nothing.
                    if (onCloseClick != null) {
                        onCloseClick.invoke();
                        return;
                    }
                    return;
                }
                Function2<String, String, Unit> onTextChanged = deliveryMenuEditAdapter.onTextChanged;
                String id = deliveryMenuEditAdapter.items.get(position).getMainDate();
                // A null date or edit status throws here, before the callback runs.
                Intrinsics.checkNotNull(id);
                String value = deliveryMenuEditAdapter.items.get(position).getEditStatus();
                Intrinsics.checkNotNull(value);
                onTextChanged.invoke(id, value);
                return;
            case 1:
                DurationAdapter durationAdapter = (DurationAdapter) this.owner;
                int durationPosition = this.position;
                // The selection is stored before the callback and the full redraw run, so both of
                // them see the new position.
                durationAdapter.selectedPosition = durationPosition;
                durationAdapter.onDurationSelected.invoke(Integer.valueOf(durationPosition));
                durationAdapter.notifyDataSetChanged();
                return;
            default:
                int portionPosition = this.position;
                PortionAdapter portionAdapter = (PortionAdapter) this.owner;
                // The portion branch follows the same order, but its callback is optional and
                // receives no position.
                portionAdapter.selectedPosition = portionPosition;
                Function0<Unit> onPortionClick = portionAdapter.onPortionClick;
                if (onPortionClick != null) {
                    onPortionClick.invoke();
                }
                portionAdapter.notifyDataSetChanged();
                return;
        }
    }

    public SelectionClickListener2(RecyclerView.Adapter adapter, int position, int type) {
        this.type = type;
        this.owner = adapter;
        this.position = position;
    }
}
