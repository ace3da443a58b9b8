package app.ui.adapter

import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.helpers.inflateView
import com.ems.mybox.R
import com.ems.mybox.model.FiltersItem

/**
 * The filters of one group as check rows. A tap flips the row's state in [selectedStates]; the
 * filters themselves change only when the screen applies the states.
 */
class FilterAdapter(private val filters: List<FiltersItem>?) :
    RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    /** Checked state per row position; a position never set reads as unchecked. */
    @JvmField
    val selectedStates = SparseBooleanArray()

    /** The same states, as the clear action names them. */
    val checkedStates: SparseBooleanArray
        get() = selectedStates

    class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return FilterViewHolder(parent.inflateView(R.layout.adapter_duration_filter))
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val itemView = holder.itemView
        itemView.findViewById<TextView>(R.id.textView).text = filters?.getOrNull(position)?.name
        itemView.findViewById<ImageView>(R.id.checkBox).setImageResource(
            if (selectedStates.get(position)) R.drawable.selected_rectangle_1679
            else R.drawable.rounded_rectangle_6
        )
        itemView.setOnClickListener {
            selectedStates.put(position, !selectedStates.get(position))
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int = filters?.size ?: 0
}
