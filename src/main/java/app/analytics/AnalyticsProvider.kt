/*
 * Returns the Firebase Analytics instance for AppApplication.instance, looking it up again on
 * every call.
 */
package app.analytics

import com.ems.mybox.application.AppApplication
import com.google.firebase.analytics.FirebaseAnalytics

/** Hands out the app's analytics. */
object AnalyticsProvider {
    @JvmStatic
    fun getAnalytics(): FirebaseAnalytics = FirebaseAnalytics.getInstance(AppApplication.instance)
}
