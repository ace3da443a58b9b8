/*
 * Turns a map position into address fields through a geocoding request. The coordinates become
 * "lat,lng" text, and the request carries the app's signing SHA-1. Request failures yield null.
 * The first result is then split into a cleaned formatted address, city, premise, sublocality,
 * street number and postal code, and any exception there also yields null.
 */
package app.listeners2

import android.util.Base64
import app.helpers.stripPlaceholderTokens
import app.network.ApiService
import com.ems.mybox.fragments.AddressMapFragment
import com.ems.mybox.model.AddressComponentsItem
import com.ems.mybox.model.GeoCoderResponse
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

class AddressGeocodeLookup(
    private val latLng: LatLng,
    private val fragment: AddressMapFragment
) : suspend (CoroutineScope) -> GeoCoderResponse? {
    override suspend fun invoke(scope: CoroutineScope) = lookup()

    suspend fun lookup(): GeoCoderResponse? {
        val gpgcr = try {
            val api = ApiService.getInstance()
            // The `key` parameter is produced from the constant by stripping placeholder tokens,
            // Base64-decoding it as UTF-8, then stripping tokens again.
            val url = "https://maps.googleapis.com/maps/api/geocode/json?key=${stripPlaceholderTokens(String(Base64.decode(stripPlaceholderTokens("bonkbnvn4jdrdbY2hkYmVqY3ZzZ2RudmhqZHNBSXphU3lCcmthRmpMY2swWjM4LTVLdTlBRGJmWDJQZHVnV1NrbmtjZ3NiY2dzaHZqZGdjgcxgdghcgdvcgdvx"), Base64.DEFAULT), Charsets.UTF_8))}"
            val latLngText = latLng.latitude.toString() + "," + latLng.longitude
            // A null signature throws here and is caught below, so the lookup returns null.
            val sha1 = fragment.getAppSignatureSha1(fragment.requireActivity().packageManager)!!
            api.getLocationInfo(
                url, latLngText, "com.ems.mybox",
                sha1
            )
        } catch (e: Exception) {
            // No request means nothing to parse, so this returns before the second block.
            e.printStackTrace(); return null
        }
        try {
            // Only the first result is used; with no results every field below is null.
            var firstInList = gpgcr.results?.getOrNull(0)
            var address = firstInList?.formattedAddress
            // Strip the plus code from the formatted address
            val plusCode = firstInList?.addressComponents.takeFlag("plus_code")
            if (plusCode != null) {
                // For "AB12+CD, Main St" with plus code "AB12+CD", this gives "Main St"; the next
                // replace covers a plus code with no following comma.
                address = address?.replace((plusCode + ", "), "")?.trim()
                address = address?.replace(plusCode, "")?.trim()
            }
            val street = firstInList?.addressComponents.takeFlag("street_number")
            val pin = firstInList?.addressComponents.takeFlag("postal_code")
            val sublocality = firstInList?.addressComponents.takeFlag("sublocality")
            val flat = firstInList?.addressComponents.takeFlag("premise")
            // City prefers the sublocality, then falls back to street number and premise
            var city = firstInList?.addressComponents.takeFlag("locality")
            if (sublocality != null) {
                city = sublocality
            }
            if (city == null) {
                city = street
            }
            if (city == null) {
                city = flat
            }

            // Missing fields become empty strings, so callers get non-null text in every field.
            return GeoCoderResponse(
                address ?: "",city?:"",
                flat?:"",sublocality?:"",street?:"",pin?:"",latLng
            )
        }
        catch(e:Exception)
        {
            e.printStackTrace()
        }
        return null
    }

    // Long name of the last component carrying the given type
    private fun List<AddressComponentsItem?>?.takeFlag(flag:String):String?
    {
        // Stays null for a null or empty list or when no component has the type.
        var taken:String? = null
        this?.forEach {
            if(it?.types?.contains(flag) == true)taken = it.longName
        }
        return taken
    }
}
