package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.helpers.inflateView
import com.ems.mybox.R
import com.ems.mybox.model.FilterGroupsItem

/**
 * The filter groups as rows; a tap hands the group to [onItemSelected].
 */
class FilterGroupAdapter(
    @JvmField val list: ArrayList<FilterGroupsItem>,
    @JvmField val onItemSelected: (FilterGroupsItem) -> Unit
) : RecyclerView.Adapter<FilterGroupAdapter.FilterGroupViewHolder>() {

    class FilterGroupViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterGroupViewHolder {
        return FilterGroupViewHolder(parent.inflateView(R.layout.settings_item_1))
    }

    override fun onBindViewHolder(holder: FilterGroupViewHolder, position: Int) {
        val itemView = holder.itemView
        itemView.findViewById<ImageView>(R.id.img).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.txt).text = list[position].name
        itemView.setOnClickListener(SubDateClickListener(this, position, 1))
    }

    override fun getItemCount(): Int = list.size
}
