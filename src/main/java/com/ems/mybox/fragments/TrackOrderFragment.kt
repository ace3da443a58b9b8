/*
 * Shows a delivery-tracking screen built around a map. onCreateView inflates the layout and
 * returns only its root, then onViewCreated finds the embedded SupportMapFragment and requests the
 * map asynchronously, handing a MapReadyCallback that holds this fragment.
 */
package com.ems.mybox.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ems.mybox.R
import com.google.android.gms.maps.SupportMapFragment
import app.databinding.AbstractDeliveryTrackingBinding
import app.listeners2.BaseScreenFragment2
import app.listeners2.MapReadyCallback

class TrackOrderFragment : BaseScreenFragment2() {

    var title: String = "Track Order"
    companion object {
        const val DEFAULT_INDEX = 0

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The binding object is not kept, so later code reaches views through the fragment
        // managers rather than through generated binding fields.
        val localView = DataBindingUtil.inflate<AbstractDeliveryTrackingBinding>(
            this.layoutInflater, R.layout.fragment_track_order,
            container, false, null
        ).root;


        return localView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The layout must contain a SupportMapFragment with id mapFragment; otherwise this
        // non-null cast throws.
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment

        mapFragment.let { mapFragment2 ->

            mapFragment2.getMapAsync(MapReadyCallback(this))
        }
    }

    override fun clearCache() {
        cache23.clear()
    }

    @JvmField
    val cache23 = LinkedHashMap<Any, Any?>()
    override fun getScreenName(): String {
        return title
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cache23.clear()
    }
}
