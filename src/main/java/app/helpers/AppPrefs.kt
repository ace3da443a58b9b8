/*
 * Keeps the app's session and delivery settings in one private SharedPreferences file, with model
 * objects stored as Gson JSON strings. Getters decode on each access and return null when the key
 * is absent or blank. Every save goes through the androidx edit extension with commit = true, so
 * it is written synchronously before the call returns. A saved selected order takes priority:
 * while one exists, the delivery area and governate come from its address rather than from their
 * own stored keys. Logging out clears only the user and token, and also resets push tags and signs
 * out of Firebase.
 */
package app.helpers

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.Address
import com.ems.mybox.model.AreasGov
import com.ems.mybox.model.CityItem
import com.ems.mybox.model.DeliveryCountry
import com.ems.mybox.model.GovernatesItem
import com.ems.mybox.model.PlanDetailsItem
import com.ems.mybox.model.ResponseLogin
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.onesignal.OneSignal

object AppPrefs {
    /**
     * Changing this name points every read and write at a new, empty file, so earlier saved values
     * are no longer seen.
     */
    const val SHARED_PREF_NAME = "APP_PREF_prod_00002"

    /**
     * Read from the current application on each access (the framework caches the file), so the
     * application instance must be set before the first access.
     */
    val preferences: SharedPreferences get() = AppApplication.instance.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Builds a new object from the fixed JSON on each access, so callers may change it without
     * affecting later reads.
     */
    val allCitiesItem: CityItem get() = Gson().fromJson("""{"area_id":"1718","name":"All Cities"}""", CityItem::class.java)

    /**
     * Fallback country, parsed from the fixed JSON each time it is read.
     */
    val defaultCountry: DeliveryCountry get() = Gson().fromJson("""{"country_id":"114","phonecode":"965","name":"Kuwait","currency_code":"KWD","iso_code":"KW","map_available":"1","flag":"gibu\/kuwait.png","ui_code":"2","symbol_left":"","symbol_right":"KD"}""", DeliveryCountry::class.java)

    /**
     * With a selected order, the area is built from the order's address, and its name fills both
     * name fields; otherwise it is decoded from "delivery_area_id_". A null address gives an
     * object whose fields are all null.
     */
    val deliveryArea: AreasGov? get() {
        val item = selectedOrder
        return if (item == null){
            val string = preferences.getString("delivery_area_id_", null)
            if (string != null && string.isNotBlank()) Gson().fromJson(string, AreasGov::class.java)
            else null
        } else {
            val address: Address? = item.addressData
            AreasGov(address?.deliveryGovernateId, address?.areaName, address?.deliveryAreaId, address?.areaName)
        }
    }

    /**
     * Follows the same order-first rule as deliveryArea; the governate id fills both id positions
     * and the governate name fills both name positions.
     */
    val deliveryGovernate: GovernatesItem? get() {
        val item = selectedOrder
        return if (item == null){
            val string = preferences.getString("delivery_governate_id_", null)
            if (string != null && string.isNotBlank()) Gson().fromJson(string, GovernatesItem::class.java)
            else null
        } else {
            val address: Address? = item.addressData
            GovernatesItem(address?.deliveryGovernateId, null, address?.governate, address?.governate, address?.deliveryGovernateId)
        }
    }

    val selectedOrder: PlanDetailsItem?
        get() {
            val string = preferences.getString("selectedOrder", null)
            return if (string.isNullOrBlank()) null
            else Gson().fromJson(string, PlanDetailsItem::class.java)
        }

    val user: ResponseLogin?
        get() {
            val string = preferences.getString("user", null)
            return if (string.isNullOrBlank()) null
            else Gson().fromJson(string, ResponseLogin::class.java)
        }

    fun getFlag(key: String) = preferences.getBoolean(key, false)

    val languageFlag get() = preferences.getBoolean("LANGUAGE", false)

    /**
     * True only when the stored user JSON has a non-blank customerId; for example, a stored user
     * with customerId "" counts as logged out.
     */
    val isLoggedIn: Boolean get() {
            val string = preferences.getString("user", null)
            return if (string.isNullOrBlank()) false
            else {
                val user = Gson().fromJson(string, ResponseLogin::class.java)
                !user.customerId.isNullOrBlank()
            }
        }

    fun clearPrefs() {
        preferences.edit(commit = true) {
            clear()
            commit()
        }
    }

    fun logout() {
        // Sets only "user" and "token" to null; any other keys, such as the language or the
        // selected order, stay as they are.
        preferences.edit(commit = true) {
            putString("user", null)
            putString("token", null)
        }
        // Tags the push subscription with "-1" so it is no longer linked to the customer.
        OneSignal.sendTag("customer_id", "-1")
        // Any failure from Firebase sign-out is ignored, so the local logout above still counts.
        try {
            FirebaseAuth.getInstance().signOut()
        } catch (_: Exception){ }
    }

    fun saveBoolean(key: String, value: Boolean) = preferences.edit(commit = true) {
        putBoolean(key, value)
    }

    fun saveString(key: String, value: String?) = preferences.edit(commit = true) {
        putString(key, value)
    }

    fun saveLanguage(language: Boolean) = preferences.edit(commit = true) {
        putBoolean("LANGUAGE", language)
    }

    fun saveLoginSkipped(skipped: Boolean) = preferences.edit(commit = true) {
        putBoolean("isLoginSkipped", skipped)
    }

    fun saveSelectedOrder(order: PlanDetailsItem?) = preferences.edit(commit = true) {
        // Passing null removes the order, which makes the delivery getters fall back to their own
        // stored keys.
        if (order == null) putString("selectedOrder", null)
        else putString("selectedOrder", Gson().toJson(order))
    }

    fun saveToken(token: String?) = preferences.edit(commit = true) {
        putString("token", token)
    }

    fun saveUser(user: ResponseLogin?) = preferences.edit(commit = true) {
        // Writes nothing when the user is null or has a null or blank customerId, so the
        // previously saved user stays in place.
        if (user != null && user.customerId != null && user.customerId.isNotBlank()) putString("user", Gson().toJson(user))
    }
}
