package app.click

import app.helpers.AppPrefs
import app.network.ApiService
import com.bumptech.glide.Glide
import com.ems.mybox.activity.MainActivity

/**
 * Loads the images of the "more" (settings and info) entries into Glide's cache once, so that
 * screen shows them at once. The flag is saved only after every image was requested, so a failed
 * run is tried again on the next start.
 */
class CacheImagesCoroutine(
    private val activity: MainActivity
) {
    suspend fun run() {
        try {
            val items = ApiService.getInstance().getMoreInformation().informationList.orEmpty()
            items.forEach { item ->
                if (!item.image.isNullOrBlank()) {
                    Glide.with(activity.applicationContext).load("https://cdn.example/image/" + item.image).preload()
                }
            }
            AppPrefs.saveBoolean("isMoreSettingsImagesCachedFirstTime", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
