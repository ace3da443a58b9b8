/*
 * Lists medical history entries as checkboxes and hands each change to CheckChangeListener with
 * the item, its position and this adapter. Checking the first entry puts an overlay over all the
 * others.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import app.helpers.inflateView
import com.ems.mybox.R
import com.ems.mybox.model.MedicalhistoryItem

class MedicalHistoryAdapter(
    private val medicalHistory: List<MedicalhistoryItem>?,
    @JvmField val onRefresh: (() -> Unit)?,
    @JvmField val onItemChecked: ((MedicalhistoryItem) -> Unit)?
) : RecyclerView.Adapter<MedicalHistoryAdapter.MedicalViewHolder>() {
    inner class MedicalViewHolder(view: View) : RecyclerView.ViewHolder(view)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedicalViewHolder {
        return MedicalViewHolder(
            parent.inflateView(
            R.layout.adapter_medical)
        )
    }

    /**
     * A null list shows no rows.
     */
    override fun getItemCount(): Int = medicalHistory?.size ?: 0

    override fun onBindViewHolder(holder: MedicalViewHolder, position: Int) {
        val c = holder.itemView
        medicalHistory?.get(position)?.apply {
            c.findViewById<AppCompatCheckBox>(R.id.checkBox).text = name
            // The listener is removed before isChecked is set, so restoring a recycled row's state
            // doesn't report a change.
            c.findViewById<AppCompatCheckBox>(R.id.checkBox).setOnCheckedChangeListener(null)
            c.findViewById<AppCompatCheckBox>(R.id.checkBox).isChecked = isChecked
            c.findViewById<AppCompatCheckBox>(R.id.checkBox)
                .setOnCheckedChangeListener(CheckChangeListener(this, position, this@MedicalHistoryAdapter))
            // When the first entry is checked, every other row shows the overlay. For example,
            // position 3 shows it and position 0 never does.
            c.findViewById<View>(R.id.click_overlay)
                .visibility = if (medicalHistory.getOrNull(0)?.isChecked == true &&
                position!=0) View.VISIBLE else View.GONE
        }
    }
}
