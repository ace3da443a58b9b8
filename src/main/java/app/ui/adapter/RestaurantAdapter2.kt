package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.helpers.inflateView
import app.helpers.loadImageFitXY
import com.ems.mybox.R
import com.ems.mybox.model.Restaurant
import com.makeramen.roundedimageview.RoundedImageView

/**
 * Kitchen cards on the shared adapter_home_kithen row: name, image and a smiley rating
 * (icon + label) derived from the restaurant's rate.
 */
class RestaurantAdapter2(
    val restaurants: ArrayList<Restaurant>,
    val onRestaurantClick: (Restaurant) -> Unit,
) : RecyclerView.Adapter<RestaurantAdapter2.RestaurantViewHolder>() {

    // Smiley icon + label resources indexed 0-4 by rounded rating - 1.
    val smileyIcons = arrayListOf(
        R.drawable.smile_rating_asset_2, R.drawable.smile_rating_asset_3,
        R.drawable.smile_rating_asset_4, R.drawable.smile_rating_asset_5, R.drawable.smile_rating_asset_6
    )
    /**
     * Must match smileyIcons in length and order, since both are read with the same index.
     */
    val smileyLabels = arrayOf(
        R.string.very_bad, R.string.bad, R.string.satisfactory, R.string.good, R.string.excellent
    )

    inner class RestaurantViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantViewHolder {
        return RestaurantViewHolder(parent.inflateView(R.layout.adapter_home_kithen))
    }

    override fun onBindViewHolder(holder: RestaurantViewHolder, position: Int) {
        val restaurant = restaurants[position]

        holder.itemView.findViewById<TextView>(R.id.resturantName).text = restaurant.name
        val imageView = holder.itemView.findViewById<RoundedImageView>(R.id.imageView)
        imageView.loadImageFitXY(restaurant.image_1, R.drawable.gp)

        // Rounded rating; 5.0 when the rate is missing, 0.0 when it is not a number.
        var maxRating: Int
        try {
            val rate = restaurant.rate
            // Math.round rounds half up, so "3.5" gives 4 (good), "4.4" gives 4 and "0.4" gives 0
            // (empty). Non-numeric text becomes 0 and, like a null or blank rate, shows the empty
            // smiley.
            maxRating = Math.round(if (rate != null) rate.toDoubleOrNull() ?: 0.0 else 5.0).toInt()
            if (!restaurant.rate.isNullOrBlank() && maxRating > 0) {
                // A rate rounding above 5 indexes past both arrays. The exception is caught below,
                // and the smiley views keep whatever the recycled row showed.
                holder.itemView.findViewById<ImageView>(R.id.smaily).setImageResource(smileyIcons[maxRating - 1])
                holder.itemView.findViewById<TextView>(R.id.smilyText).setText(smileyLabels[maxRating - 1])
            } else {
                holder.itemView.findViewById<ImageView>(R.id.smaily).setImageResource(R.drawable.empty)
                holder.itemView.findViewById<TextView>(R.id.smilyText).setText(R.string.empty)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Set after the try, so the click still works when the rating step throws.
        holder.itemView.setOnClickListener(ActionClickListener2(this, restaurant, 3))
    }

    override fun getItemCount() = restaurants.size
}
