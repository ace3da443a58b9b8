package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shared click listener. Type 0 serves DeliveryMenuEditAdapter, type 1 DurationAdapter, and any
 * other type PortionAdapter. The owner must match the type.
 */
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
                // The closed branch only calls onCloseClick, which may be null. Otherwise the
                // row's id and value go to onTextChanged.
                if (db.i_2.b(deliveryMenuEditAdapter.items.get(position).closed, Boolean.TRUE)) {
                    cb.a_2<sa.h_2> onCloseClick = deliveryMenuEditAdapter.onCloseClick;
                    if (onCloseClick != null) {
                        onCloseClick.invoke();
                        return;
                    }
                    return;
                }
                cb.p_2<String, String, sa.h_2> onTextChanged = deliveryMenuEditAdapter.onTextChanged;
                String id = deliveryMenuEditAdapter.items.get(position).id;
                db.i_2.d(id);
                String value = deliveryMenuEditAdapter.items.get(position).value;
                db.i_2.d(value);
                onTextChanged.invoke(id, value);
                return;
            case 1:
                DurationAdapter durationAdapter = (DurationAdapter) this.owner;
                int durationPosition = this.position;
                // The selection is stored before the callback so the callback sees the new
                // selectedPosition. The full refresh then redraws both the old and the new rows.
                durationAdapter.selectedPosition = durationPosition;
                durationAdapter.onDurationSelected.h(Integer.valueOf(durationPosition));
                durationAdapter.notifyDataSetChanged();
                return;
            default:
                int portionPosition = this.position;
                PortionAdapter portionAdapter = (PortionAdapter) this.owner;
                // onPortionClick takes no arguments, so a listener has to read the choice from
                // selectedPosition, which is set first.
                portionAdapter.selectedPosition = portionPosition;
                cb.a_2<sa.h_2> onPortionClick = portionAdapter.onPortionClick;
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
