package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.helpers.inflateView
import com.ems.mybox.R
import com.ems.mybox.model.Group

/**
 * The meal groups of one day as rows, each marked when its meals are chosen; a tap hands the row
 * position to [onGroupClick].
 */
class GroupAdapter(
    private val groups: List<Group>?,
    private val onGroupClick: (Int) -> Unit
) : RecyclerView.Adapter<GroupAdapter.GroupViewHolder>() {

    class GroupViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        return GroupViewHolder(parent.inflateView(R.layout.adapter_duration_filter))
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val itemView = holder.itemView
        val group = groups?.getOrNull(position)
        itemView.findViewById<TextView>(R.id.textView).text = group?.group_name
        itemView.findViewById<ImageView>(R.id.checkBox).setImageResource(
            if (group?.isGroupSelectedTemp == true) R.drawable.selected_rectangle_1679
            else R.drawable.rounded_rectangle_6
        )
        itemView.setOnClickListener { onGroupClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = groups?.size ?: 0
}
