package app.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * User-guide pages, one full-size image (a drawable id) each. Tapping a page hands the next page's
 * position to [onPageChange]; after the last page that position equals the page count.
 */
class GuidePagerAdapter(
    private val images: List<Int>,
    @JvmField val onPageChange: (Int) -> Unit
) : RecyclerView.Adapter<GuidePagerAdapter.GuidePageViewHolder>() {

    /** The same callback, as the page-position listener names it. */
    @JvmField
    val onPageSelected: (Int) -> Unit = onPageChange

    class GuidePageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuidePageViewHolder {
        val imageView = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return GuidePageViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: GuidePageViewHolder, position: Int) {
        holder.imageView.setImageResource(images[position])
        holder.imageView.setOnClickListener {
            onPageChange(holder.bindingAdapterPosition + 1)
        }
    }

    override fun getItemCount(): Int = images.size
}
