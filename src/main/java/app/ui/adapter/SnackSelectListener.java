/*
 * Handles a snack checkbox change in the snack selection adapter by storing 2 for checked or 0 for
 * cleared in both selection fields, then redrawing the whole list. It first detaches the listeners
 * of the row's checkBox3 and checkBox34 and unchecks checkBox3, so that change fires no listener.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.ems.mybox.R;
import com.ems.mybox.model.SnacksItem;

public final class SnackSelectListener implements CompoundButton.OnCheckedChangeListener {
    public final View view;
    public final SnacksItem snack;
    public final SnackSelectionAdapter owner;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The row view, snack and adapter all come from the constructor; none of them is read from
        // the event.
        View itemView = this.view;
        SnacksItem snacksItem = this.snack;
        SnackSelectionAdapter snackSelectionAdapter = this.owner;
        ((AppCompatCheckBox) itemView.findViewById(R.id.checkBox3)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
        ((AppCompatCheckBox) itemView.findViewById(R.id.checkBox34)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
        ((AppCompatCheckBox) itemView.findViewById(R.id.checkBox3)).setChecked(false);
        if (snacksItem != null) {
            // Checked stores 2 and cleared stores 0, in the UI and the API selection alike. A null
            // snack is skipped.
            snacksItem.setSelection_in_ui(isChecked ? 2 : 0);
            snacksItem.setSelection_for_API(isChecked ? 2 : 0);
        }
        // The full redraw runs even when the snack is null, after the checkbox changes above.
        snackSelectionAdapter.notifyDataSetChanged();
    }

    public SnackSelectListener(View view, SnacksItem snacksItem, SnackSelectionAdapter snackSelectionAdapter) {
        this.view = view;
        this.snack = snacksItem;
        this.owner = snackSelectionAdapter;
    }
}
