/*
 * Keeps a LiveDataHolder of Restaurant values inside a ViewModel, so it outlives a single view.
 */
package app.listeners2

import androidx.lifecycle.ViewModel
import app.support.LiveDataHolder
import com.ems.mybox.model.Restaurant

class RestaurantViewModel : ViewModel() {
    val restaurants = LiveDataHolder<Restaurant>()
}
