/*
 * Shows each PlanImagesItem as a rounded image with its title below. The same drawable is passed
 * to loadImageOrDefault for both fallback arguments. Tapping the image passes the item's image
 * string to showAlleryAlert, or an empty string when it is null.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.helpers.inflateView
import app.helpers.loadImageOrDefault
import com.ems.mybox.R
import com.ems.mybox.model.PlanImagesItem
import com.makeramen.roundedimageview.RoundedImageView

class DishImageAdapter (
    @JvmField val arrayList: ArrayList<PlanImagesItem>,
    private val showAlleryAlert: (String) -> Unit
) : RecyclerView.Adapter<DishImageAdapter.ImageViewHolder>() {

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val view = holder.itemView
        val item = arrayList[position]
        view.findViewById<RoundedImageView>(R.id.imageView).loadImageOrDefault(
            item.image,
            R.drawable.group_9654,
            R.drawable.group_9654
        )
        // The listener is replaced on every bind, so a recycled view reports the item it currently
        // shows.
        view.findViewById<RoundedImageView>(R.id.imageView).setOnClickListener {
            showAlleryAlert(item.image.orEmpty())
        }
        view.findViewById<TextView>(R.id.dishesName).text =
            item.title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(parent.inflateView(R.layout.adapter_dishes))
    }

    /**
     * The count reads arrayList directly, so changes made to it elsewhere are not shown until the
     * caller notifies the adapter.
     */
    override fun getItemCount(): Int = arrayList.size

    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
