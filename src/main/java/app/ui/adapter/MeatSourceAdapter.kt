/*
 * Presents meat sources as checkboxes of which at most one is checked, tracked by
 * selectedPosition. Rows whose local value is exactly "1" also show the single price passed to the
 * constructor. Other rows blank and hide the price.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import app.helpers.formatCurrencyText
import app.helpers.inflateView
import com.ems.mybox.R
import com.ems.mybox.model.MeatItem

class MeatSourceAdapter(@JvmField val items: List<MeatItem>?, @JvmField val price: String?) :
    RecyclerView.Adapter<MeatSourceAdapter.MeatSourceViewHolder>() {
    /**
     * This is the index in items of the checked row, or -1 when none is checked. It is a public
     * field, so code outside the adapter can read or preset it.
     */
    @JvmField
    var selectedPosition = -1

    class MeatSourceViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeatSourceViewHolder {
        return MeatSourceViewHolder(parent.inflateView(R.layout.adapter_meat_source))
    }

    override fun onBindViewHolder(holder: MeatSourceViewHolder, position: Int) {
        with(holder.itemView) {
            val data = items?.get(position)
            data?.let { m ->
                findViewById<AppCompatCheckBox>(R.id.checkBox).text = m.name
                // The old listener is removed before isChecked is restored. Otherwise, on a
                // recycled row, the previous bind's listener would run and move or clear the
                // selection.
                findViewById<AppCompatCheckBox>(R.id.checkBox).setOnCheckedChangeListener(null)
                findViewById<AppCompatCheckBox>(R.id.checkBox).isChecked =
                    selectedPosition == position
                findViewById<AppCompatCheckBox>(R.id.checkBox)
                    .setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            // Checking a box moves the selection, then every row is rebound so the
                            // previously checked box clears. Unchecking the selected box clears
                            // the selection.
                            selectedPosition = position
                            // Example: with three rows and row 0 checked, checking row 2 sets
                            // selectedPosition to 2. Rebinding then unchecks row 0 while its
                            // listener is detached.
                            notifyItemRangeChanged(0, itemCount)
                        } else if (selectedPosition == position) {
                            selectedPosition = -1
                        }
                    }
                // local is compared as a string, so only the exact value "1" shows the price.
                if (m.local == "1") {
                    findViewById<TextView>(R.id.price).text = price.formatCurrencyText()
                    findViewById<TextView>(R.id.price).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.price).text = ""
                    findViewById<TextView>(R.id.price).visibility = View.GONE
                }
            }
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0
}
