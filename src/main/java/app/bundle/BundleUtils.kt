package app.bundle

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ems.mybox.application.AppApplication

/**
 * Arguments for the next screen. Text, text arrays, numbers, flags and null go into the bundle as they are;
 * any other object is kept in [AppApplication.objectMap] and the bundle carries its key, which
 * the next screen reads with getInt.
 */
object BundleUtils {

    @JvmStatic
    fun createBundle(vararg pairs: Pair<String, Any?>): Bundle = Bundle().putPairs(pairs)

    /** [fragment]'s own arguments, then [pairs], so a flow carries its choices forward. */
    @JvmStatic
    fun fragmentBundleOf(fragment: Fragment, vararg pairs: Pair<String, Any?>): Bundle =
        Bundle(fragment.arguments ?: Bundle()).putPairs(pairs)

    @Suppress("UNCHECKED_CAST")
    private fun Bundle.putPairs(pairs: Array<out Pair<String, Any?>>): Bundle {
        for ((key, value) in pairs) {
            when (value) {
                null -> putString(key, null)
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                is Double -> putDouble(key, value)
                // Text arrays (an address's labels and values) are read back with getStringArray.
                is Array<*> -> if (value.isArrayOf<String>()) putStringArray(key, value as Array<String>) else putInObjectMap(key, value)
                else -> putInObjectMap(key, value)
            }
        }
        return this
    }

    private fun Bundle.putInObjectMap(key: String, value: Any) {
        val id = AppApplication.appState++
        AppApplication.objectMap[id] = value
        putInt(key, id)
    }
}
