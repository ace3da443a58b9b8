/*
 * Shows a nullable list of strings as checkboxes where only the row at selectedPosition is checked
 * after each rebind. Binding detaches the checkbox listener, restores the checked state from
 * selectedPosition and reattaches a listener. A change then records the tapped position, calls
 * onClick and rebinds every row so that the previously checked box clears.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import app.helpers.inflateView
import com.ems.mybox.R

class AllergyAdapter(
    private val items: List<String>?,
    @JvmField val onClick: (() -> Unit)?=null) : RecyclerView.Adapter<AllergyAdapter.AllergyViewHolder>(){
    /**
     * -1 matches no position, so every box starts unchecked until the first tap.
     */
    @JvmField var selectedPosition: Int = -1

    override fun onBindViewHolder(holder: AllergyViewHolder, position: Int) {
        val view = holder.itemView
        items?.get(position)?.let {
            view.findViewById<AppCompatCheckBox>(R.id.checkBox).text = it
            // The listener is removed before isChecked is set; otherwise a recycled view's old
            // listener would fire and overwrite selectedPosition with a stale position.
            view.findViewById<AppCompatCheckBox>(R.id.checkBox)
                .setOnCheckedChangeListener(null)
            view.findViewById<AppCompatCheckBox>(R.id.checkBox)
                .isChecked = selectedPosition == position
            // This also fires when a checked box is unchecked, but it stores the same position, so
            // the rebind checks that box again.
            view.findViewById<AppCompatCheckBox>(R.id.checkBox)
                .setOnCheckedChangeListener { _, _ ->
                selectedPosition = position
                onClick?.invoke()
                notifyDataSetChanged() // Refresh to update the selection state
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllergyViewHolder {
        return AllergyViewHolder(parent.inflateView(R.layout.adapter_allergies))
    }

    /**
     * A null list shows zero rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    inner class AllergyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /** The callback given as onClick; does nothing when none was given. */
    val clickListener: () -> Unit
        get() = onClick ?: {}
}
