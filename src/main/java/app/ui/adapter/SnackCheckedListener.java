/*
 * Reacts to a snack checkbox change in one of two adapters, chosen by type. Type 0 writes 1 for
 * checked or 0 for cleared in the snack selection adapter. Any other type writes 2 or 0 in the
 * filtered adapter and removes cleared snacks from its filtered list. Both branches first detach
 * the listeners of the row's checkBox3 and checkBox34, then uncheck one of them (checkBox34 for
 * type 0, checkBox3 otherwise), so that change fires no listener.
 */
package app.ui.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.R;
import com.ems.mybox.model.SnacksItem;

public final class SnackCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 selects the snack selection adapter branch; every other value selects the filtered adapter
     * branch.
     */
    public final int type;
    public final View view;
    public final SnacksItem snack;
    public final RecyclerView.Adapter owner;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.type) {
            case 0:
                View itemView = this.view;
                SnacksItem snacksItem = this.snack;
                SnackSelectionAdapter snackSelectionAdapter = (SnackSelectionAdapter) this.owner;
                ((AppCompatCheckBox) itemView.findViewById(R.id.checkBox3)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
                ((AppCompatCheckBox) itemView.findViewById(R.id.checkBox34)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
                ((AppCompatCheckBox) itemView.findViewById(R.id.checkBox34)).setChecked(false);
                if (snacksItem != null) {
                    // Type 0 stores 1 when checked and 0 when cleared, in the UI and the API
                    // selection alike. A null snack is skipped.
                    snacksItem.setSelection_in_ui(isChecked ? 1 : 0);
                    snacksItem.setSelection_for_API(isChecked ? 1 : 0);
                }
                // notifyDataSetChanged redraws every row, so each row shows its current selection
                // values.
                snackSelectionAdapter.notifyDataSetChanged();
                return;
            default:
                View snackView = this.view;
                SnacksItem snacksItem2 = this.snack;
                FilteredSnackSelectionAdapter filteredSnackSelectionAdapter = (FilteredSnackSelectionAdapter) this.owner;
                ((AppCompatCheckBox) snackView.findViewById(R.id.checkBox3)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
                ((AppCompatCheckBox) snackView.findViewById(R.id.checkBox34)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
                ((AppCompatCheckBox) snackView.findViewById(R.id.checkBox3)).setChecked(false);
                // In this branch a checked snack stores 2, where type 0 stores 1; the boxed
                // Integer form is passed here.
                snacksItem2.setSelection_in_ui(Integer.valueOf(isChecked ? 2 : 0));
                snacksItem2.setSelection_for_API(Integer.valueOf(isChecked ? 2 : 0));
                // Only a cleared snack leaves filteredItems; a checked snack stays in the list.
                if (!isChecked) {
                    filteredSnackSelectionAdapter.filteredItems.remove(snacksItem2);
                }
                // onRefresh is optional and runs after the list has been changed, before the
                // redraw.
                Function0<Unit> onRefresh = filteredSnackSelectionAdapter.onRefresh;
                if (onRefresh != null) {
                    onRefresh.invoke();
                }
                filteredSnackSelectionAdapter.notifyDataSetChanged();
                return;
        }
    }

    public SnackCheckedListener(View view, SnacksItem snacksItem, RecyclerView.Adapter adapter, int type) {
        this.type = type;
        this.view = view;
        this.snack = snacksItem;
        this.owner = adapter;
    }
}
