/*
 * Shows each allergy as a labelled check box in a RecyclerView, one row per entry of the allergies
 * list. Each bind copies the item's name and isUserAllergic flag onto the box, then attaches a
 * CheckChangeListener built from the item, this adapter and the bound position. The adapter passes
 * itself, so the listener can reach the public onAllergyToggled field.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.helpers.inflateView
import com.ems.mybox.R
import com.ems.mybox.model.AllergiesItem
import kotlinx.android.synthetic.main.adapter_allergies.view.*

class AllergiesAdapter(
    @JvmField
    val allergies: ArrayList<AllergiesItem>,
    @JvmField
    val onAllergyToggled: ((String) -> Unit)?
) : RecyclerView.Adapter<AllergiesAdapter.AllergiesViewHolder>() {

    inner class AllergiesViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllergiesViewHolder {
        return AllergiesViewHolder(parent.inflateView(R.layout.adapter_allergies))
    }

    override fun onBindViewHolder(holder: AllergiesViewHolder, position: Int) {
        val view = holder.itemView
        allergies[position]?.run item@{
            view.checkBox.run {
                text = name
                // Clearing the listener first matters because setting isChecked fires any attached
                // listener, and a recycled box still holds the previous row's listener, which
                // would report a change that the user never made.
                setOnCheckedChangeListener(null)
                isChecked = isUserAllergic
                // Built new on each bind, so it always carries the item and position of this bind,
                // never those of a recycled row.
                setOnCheckedChangeListener(CheckChangeListener(this@item, this@AllergiesAdapter, position))
            }
        }
    }

    override fun getItemCount(): Int {
        return allergies.size
    }
}
