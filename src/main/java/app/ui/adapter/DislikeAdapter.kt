/*
 * Shows a list of ingredients, each with a thumbs-down icon that reflects and toggles the item's
 * isDisliked flag. A tap flips the flag on the IngredientsItem object held in the list passed in,
 * then rebinds only that row, so the list's own items carry the user's choices.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.helpers.inflateView
import com.ems.mybox.R
import com.ems.mybox.model.IngredientsItem

class DislikeAdapter(private val items: List<IngredientsItem>?) :
    RecyclerView.Adapter<DislikeAdapter.DislikeViewHolder>() {
    class DislikeViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DislikeViewHolder {
        return DislikeViewHolder(parent.inflateView(R.layout.adapter_dislikes))
    }

    override fun onBindViewHolder(holder: DislikeViewHolder, position: Int) {
        with(holder.itemView) {
            // A null list makes getItemCount return 0, so this lookup only runs when a list
            // exists.
            val item = items?.get(position)
            item?.let {
                findViewById<TextView>(R.id.textView).text = it.name
                findViewById<ImageView>(R.id.checkBoxImageView).setImageResource(
                    if (it.isDisliked) R.drawable.like_dislike_icon_ionic_ios_thumbs_down else R.drawable.icon_ionic_ios_thumbs_down_1
                )
                findViewById<ImageView>(R.id.checkBoxImageView).setOnClickListener {
                    // The flag is changed in place, and notifyItemChanged makes this method run
                    // again so the icon matches the new value.
                    item.isDisliked = !item.isDisliked
                    notifyItemChanged(position)
                }
            }
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0
}
