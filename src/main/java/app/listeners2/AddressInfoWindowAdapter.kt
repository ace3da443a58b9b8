/*
 * Supplies marker popups for the address map by inflating the info_window layout. The layout is
 * filled with the marker's title and snippet in bold.
 */
package app.listeners2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.helpers.boldText
import com.ems.mybox.R
import com.ems.mybox.fragments.AddressMapFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class AddressInfoWindowAdapter(private val fragment: AddressMapFragment) : GoogleMap.InfoWindowAdapter {
    /**
     * Returning null keeps the map's default window frame, and the map then asks getInfoContents
     * for the inner view.
     */
    override fun getInfoWindow(marker: Marker): View? {
        return null
    }

    override fun getInfoContents(marker: Marker): View {
        val view = fragment.layoutInflater.inflate(R.layout.info_window, null as ViewGroup?, false)
        // A null title or snippet sets null text, which leaves that TextView empty.
        view.findViewById<TextView>(2131363021).setText(marker.title?.boldText())
        view.findViewById<TextView>(R.id.textView2).setText(marker.snippet?.boldText())
        return view
    }
}
