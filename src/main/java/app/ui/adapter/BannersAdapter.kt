/*
 * Shows home banners as clickable image rows in a RecyclerView, backed by the banners list. Each
 * bind loads the banner image, passes the tapped item to onBannerClick, and shows or hides a busy
 * label and overlay from busy_status. When onBannerClick is null, taps do nothing.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.helpers.inflateView
import app.helpers.loadImageFitXY
import com.ems.mybox.R
import com.ems.mybox.model.BannersItem
import kotlinx.android.synthetic.main.adapter_home_banner.view.*

class BannersAdapter(
    @JvmField
    val banners: ArrayList<BannersItem>,
    @JvmField
    val onBannerClick: ((BannersItem) -> Unit)?
) : RecyclerView.Adapter<BannersAdapter.BannersViewHolder>() {
    inner class BannersViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannersViewHolder {
        return BannersViewHolder(parent.inflateView(R.layout.adapter_home_banner))
    }

    override fun getItemCount(): Int {
        return banners.size
    }

    override fun onBindViewHolder(holder: BannersViewHolder, position: Int) {
        val view = holder.itemView
        view.imageView.loadImageFitXY(banners[position].image, R.drawable.empty)
        view.setOnClickListener {
            // Reads the list again at click time using the position captured when the row was
            // bound.
            onBannerClick?.invoke(banners[position])
        }
        // The label and the overlay follow the same rule: both show only when busy_status is
        // exactly "1", and any other value, including null, hides both. For example, "0" hides
        // both.
        view.busy.visibility = if (banners[position].busy_status == "1") View.VISIBLE else View.GONE
        view.busyOverLay.visibility = if (banners[position].busy_status != "1") View.GONE else View.VISIBLE
    }
}
