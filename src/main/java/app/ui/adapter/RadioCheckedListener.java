/*
 * Makes the changed radio's row the single selected position of the allergy adapter, runs the
 * optional onClick callback, then redraws every row so the other rows can show themselves as
 * unselected.
 */
package app.ui.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.widget.CompoundButton;

public final class RadioCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final AllergyAdapter owner;
    public final int position;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AllergyAdapter allergyAdapter = this.owner;
        int position = this.position;
        // isChecked is not read: every check change event selects this row.
        allergyAdapter.selectedPosition = position;
        Function0<Unit> onClick = allergyAdapter.onClick;
        if (onClick != null) {
            onClick.invoke();
        }
        // A full redraw is used because the previously selected row's position is not kept here.
        allergyAdapter.notifyDataSetChanged();
    }

    public RadioCheckedListener(AllergyAdapter allergyAdapter, int position) {
        this.owner = allergyAdapter;
        this.position = position;
    }
}
