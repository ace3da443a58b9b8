/*
 * Pager adapter for a zoomable image gallery in which each page is a new ZoomImageView. On bind
 * the item at the given position is loaded with a placeholder. Each view gets a drag listener that
 * lets the parent pager take over swipes only when the image is not zoomed.
 */
package ui.gallery

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.helpers.loadImageWithPlaceholder
import com.stfalcon.imageviewer.loader.ImageLoader
import pager.BasePagerAdapter
import zoom.ZoomImageView

class ImagePagerAdapter<T>(
    private val context: Context,
    private var images: List<T>,
    private val imageLoader: ImageLoader<T>,
    private val enabled: Boolean
) : BasePagerAdapter<ImagePagerAdapter<T>.ImageViewHolder>() {

    /**
     * Grows by one entry for each holder created, and entries are never removed.
     */
    private val holders = mutableListOf<ImageViewHolder>()

    inner class ImageViewHolder(itemView: View) : BasePagerAdapter.ViewHolder(itemView) {
        val zoomView: ZoomImageView = itemView as ZoomImageView
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.position = position
        // The cast means the items must really be Strings at runtime; any other T throws
        // ClassCastException here.
        val image = images[position] as String
        val view = holder.zoomView
        view.loadImageWithPlaceholder(image)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ImageViewHolder {
        val view = ZoomImageView(context)
        // The view's isEnabled follows the enabled flag given to the adapter.
        view.isEnabled = enabled
        view.setOnViewDragListener(ZoomDragListener(view))
        return ImageViewHolder(view).also { holders.add(it) }
    }

    override fun getItemCount(): Int = images.size
}
