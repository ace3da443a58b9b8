/*
 * Lists subscription types, each with a checkbox image that shows the item's isSelected flag, and
 * passes the tapped item to function. The adapter never changes isSelected. The callback's owner
 * must update the flags and notify the adapter before the images change.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.helpers.inflateView
import com.ems.mybox.R
import com.ems.mybox.model.PlanDetailsItem
import com.ems.mybox.model.SubscriptiontypesItem

class DurationFilterAdapter(
    private val items: ArrayList<SubscriptiontypesItem>,
    private val function: (SubscriptiontypesItem) -> Unit
) : RecyclerView.Adapter<DurationFilterAdapter.DurationFilterViewHolder>() {

    class DurationFilterViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DurationFilterViewHolder {
        return DurationFilterViewHolder(
            parent.inflateView(R.layout.adapter_duration_filter)
        )
    }

    override fun onBindViewHolder(holder: DurationFilterViewHolder, position: Int) {
        with(holder.itemView) {
            // getOrNull gives null for an out-of-range position, so the bind stops before touching
            // any view. The row then keeps whatever it showed from its previous bind.
            val d = items.getOrNull(position) ?: return
            findViewById<TextView>(R.id.textView).text = d.name
            if (d.isSelected) {
                findViewById<ImageView>(R.id.checkBox)
                    .setImageResource(R.drawable.selected_rectangle_1679)
            } else {
                findViewById<ImageView>(R.id.checkBox)
                    .setImageResource(R.drawable.rounded_rectangle_6)
            }
            setOnClickListener {
                function(d)
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
