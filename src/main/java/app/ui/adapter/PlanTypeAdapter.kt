/*
 * Shows plan types as a list of image-and-name rows. The background marker is visible only on the
 * row equal to `selectedItem`, and each row's click is passed to `MultiClickListener` with action
 * 4.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.helpers.inflateView
import app.helpers.loadImageOrDefault
import com.ems.mybox.R
import com.ems.mybox.model.PlantypesItem
import com.makeramen.roundedimageview.RoundedImageView

class PlanTypeAdapter(
    val items: ArrayList<PlantypesItem>,
    @JvmField
    var selectedItem: PlantypesItem?,
    @JvmField
    val onItemClick: (PlantypesItem?) -> Unit

) : RecyclerView.Adapter<PlanTypeAdapter.PlanTypeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanTypeViewHolder {
        val view = parent.inflateView(R.layout.adapter_type_of_plans)
        return PlanTypeViewHolder(view)
    }

    override fun onBindViewHolder(holder: PlanTypeViewHolder, position: Int) {
        holder.itemView.run {

            // `getOrNull` leaves the row unbound when the position is outside `items`.
            items.getOrNull(position)?.let { item ->

                (findViewById<RoundedImageView>(R.id.imageView)).loadImageOrDefault(item.image, R.drawable.empty, R.drawable.empty)

                findViewById<TextView>(R.id.textView).text = item.name
                // Selection is compared by equality with `selectedItem`. Changing that field only
                // shows on screen after the adapter is notified.
                findViewById<View>(R.id.backgroundView).visibility = if (selectedItem == item) View.VISIBLE else View.GONE


                // Item ClickListener
                setOnClickListener(MultiClickListener(this@PlanTypeAdapter, item, 4))

            }
        }
    }

    override fun getItemCount(): Int = items.size

    inner class PlanTypeViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
