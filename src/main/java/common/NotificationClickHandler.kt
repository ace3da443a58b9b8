package common

import android.content.Context
import android.content.Intent
import com.onesignal.OneSignal

/**
 * Opens the app from a tapped push notification: the launcher screen starts with `isNotification`
 * set, so it skips its video, and the notification's data go along as string extras.
 */
class NotificationClickHandler(private val context: Context) : OneSignal.OSNotificationOpenedHandler {

    override fun notificationOpened(result: OneSignal.OSNotificationOpenedResult) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("isNotification", true)
        result.additionalData?.let { data ->
            data.keys().forEach { key -> intent.putExtra(key, data.optString(key)) }
        }
        context.startActivity(intent)
    }
}
