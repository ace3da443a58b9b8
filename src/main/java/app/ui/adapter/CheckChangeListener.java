/*
 * A checkbox listener for two list adapters, chosen by kind: the allergy constructor sets kind 0
 * and the medical history constructor sets kind 1. Each toggle writes the new state into the
 * captured item, then calls the owning adapter's callbacks depending on the item's plan status.
 */
package app.ui.adapter;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.model.AllergiesItem;
import com.ems.mybox.model.MedicalhistoryItem;

import java.util.Objects;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
   public final int kind;
   public final Object target;
   public final RecyclerView.Adapter owner;
   public final int position;

   public CheckChangeListener(AllergiesItem target, AllergiesAdapter owner, int position) {
      this.kind = 0;
      this.target = target;
      this.owner = owner;
      this.position = position;
   }

   public CheckChangeListener(MedicalhistoryItem target, int position, MedicalHistoryAdapter owner) {
      this.kind = 1;
      this.target = target;
      this.position = position;
      this.owner = owner;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      switch (this.kind) {
         case 0: {
            AllergiesItem item = (AllergiesItem) this.target;
            AllergiesAdapter adapter = (AllergiesAdapter) this.owner;
            item.setUserAllergic(isChecked);
            // Report allergies that conflict with the selected plan.
            if (isChecked && Objects.equals(item.getPlanAllergyStatus(), "1")) {
               // The name is read from the adapter's list at the stored position, not from the
               // captured item, and a null name is passed on as an empty string.
               String name = adapter.allergies.get(this.position).getName();
               adapter.onAllergyToggled.invoke(name == null ? "" : name);
            }
            return;
         }
         default: {
            MedicalhistoryItem item = (MedicalhistoryItem) this.target;
            MedicalHistoryAdapter adapter = (MedicalHistoryAdapter) this.owner;
            item.setChecked(isChecked);
            // Only the row at position 0 triggers onRefresh.
            if (this.position == 0) {
               adapter.onRefresh.invoke();
            }
            // Unlike the allergy branch, this runs on both check and uncheck; a null status never
            // matches, and every row is rebound afterwards.
            if (Objects.equals(item.getPlanMedicalhistoryStatus(), "1")) {
               adapter.onItemChecked.invoke(item);
            }
            adapter.notifyDataSetChanged();
            return;
         }
      }
   }
}
