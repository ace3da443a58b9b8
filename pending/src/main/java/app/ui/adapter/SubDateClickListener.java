package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.model.SubDatesArrayItem;

/**
 * Type 0 serves DeliveryMenuEditAdapter and every other type FilterGroupAdapter. The owner must be
 * the matching adapter.
 */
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
                cb.p_2<SubDatesArrayItem, String, sa.h_2> onSubDateSelected = deliveryMenuEditAdapter.onSubDateSelected;
                // When no onSubDateSelected is set, the click does nothing.
                if (onSubDateSelected != null) {
                    SubDatesArrayItem subDate = deliveryMenuEditAdapter.items.get(position).subDate;
                    db.i_2.d(subDate);
                    // With Friday-on-Thursday set, the alternate value is passed on
                    String value = db.i_2.b(deliveryMenuEditAdapter.items.get(position).fridayOnThursday, "1") ? deliveryMenuEditAdapter.items.get(position).alternateValue : deliveryMenuEditAdapter.items.get(position).value;
                    db.i_2.d(value);
                    onSubDateSelected.invoke(subDate, value);
                    return;
                }
                return;
            default:
                FilterGroupAdapter filterGroupAdapter = (FilterGroupAdapter) this.owner;
                int filterPosition = this.position;
                // onItemSelected is called without a null check. It receives the list entry at the
                // bound position.
                cb.l_2 onItemSelected = filterGroupAdapter.onItemSelected;
                Object item = filterGroupAdapter.list.get(filterPosition);
                onItemSelected.h(item);
                return;
        }
    }

    public SubDateClickListener(RecyclerView.Adapter adapter, int position, int type) {
        this.type = type;
        this.owner = adapter;
        this.position = position;
    }
}
