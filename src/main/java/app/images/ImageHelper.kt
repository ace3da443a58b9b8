package app.images

import android.widget.ImageView
import app.helpers.loadImageFitXY

/** Image loading for the restaurant cards of RestaurantAdapter. */
object ImageHelper {
    /**
     * Loads [image], or [fallbackImage] when [image] is blank, stretched to the view as the cards
     * of RestaurantAdapter3 are; [errorRes] shows when the load fails.
     */
    fun loadImageAuto(view: ImageView, image: String?, fallbackImage: String?, errorRes: Int) {
        view.loadImageFitXY(if (image.isNullOrBlank()) fallbackImage else image, errorRes)
    }
}
