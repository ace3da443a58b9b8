/*
 * Shows a map screen where the user picks an address by tapping the map or searching by text, then
 * places a marker and reverse-geocodes it. onCreate registers a background data loader once per
 * arguments bundle, and onViewCreated wires up the map, the saved-address spinner, the Places
 * client and the search box. Typed text becomes an autocomplete request whose results fill the
 * shared predictions list shown in the recycler view, and tapping a result hands it to
 * PredictionPlaceFetcher. markAt, location callbacks and retryLocationUpdate all act on the shared
 * map, marker and position fields, so the first location fix only recenters the camera while
 * cameraInitialized is false.
 */
package com.ems.mybox.fragments

import app.ui.adapter.AddressSpinnerAdapter
import app.ui.adapter.PlacePickerAdapter
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseMapFragment
import base.PredictionSuccessListener
import app.listeners2.AddressGeocodeLookup
import app.listeners2.AddressListCoroutine
import app.listeners2.AddressMapReadyCallback
import app.listeners2.MyAddressFetcher
import callbacks.PredictionFailureListener
import com.ems.mybox.R
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.Address
import com.ems.mybox.model.GeoCoderResponse
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.common.io.BaseEncoding
import app.databinding.AbstractLocationSearchBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.click.ClickDispatcher
import app.click.ClickDispatcher2
import app.click.ClickHandler
import app.click.MultiClickListener
import app.network.LoadMenuAndSaveSubscription as DataLoader
import loaders.LoaderTask
import app.helpers.AppPrefs
import app.helpers.stripPlaceholderTokens
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.LinkedHashMap

class AddressMapFragment : BaseMapFragment() {

    private var title = "Address Map"
    lateinit var binding: AbstractLocationSearchBinding
    @JvmField
    var map: GoogleMap? = null
    /**
     * The same list instance is given to PlacePickerAdapter in onViewCreated, so the adapter shows
     * whatever this list holds.
     */
    val predictions = ArrayList<AutocompletePrediction>()
    @JvmField
    var currentLatLng: LatLng? = null
    var marker: com.google.android.gms.maps.model.Marker? = null
    @JvmField
    var markerPosition: LatLng? = null

    /**
     * Stays false until the first location fix has recentered the camera, so later fixes leave the
     * user's view alone.
     */
    var cameraInitialized = false
    var zoomLevel = 18f

    @JvmField var selectedAddress: Address? = null

    /**
     * Emptied by clearCache, which onDestroyView calls.
     */
    var cache = LinkedHashMap<Any, Any>()

    /**
     * markerAnchorX and markerAnchorY replace the centered 0.5/0.5 anchor once the geocoded title
     * is ready; the two ratios scale the view's width and height to shift the camera target in
     * markAt.
     */
    var markerAnchorX = 1.65f
    var markerAnchorY = 0.2f
    var offsetXRatio = 0.195f
    var offsetYRatio = -0.1f

    @JvmField
    val savedAddresses = ArrayList<Address>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when the arguments hold no "loader" id, so a fragment rebuilt from the same
        // arguments does not start a second loader.
        if (arguments?.get("loader") == null) {
            GlobalScope.launch {
                val loader = DataLoader()
                arguments?.let { bundle ->
                    // Register the loader under a fresh id and remember that id in the arguments
                    val loaderId = AppApplication.appState++
                    Log.d("TTT", "datatatata loader " + DataLoader::class.java + " " + loaderId + " ")
                    AppApplication.objectMap[loaderId] = loader
                    bundle.putInt("loader", loaderId)
                }
                GlobalScope.launch(block = LoaderTask(loader, arguments))
            }
        }
    }


    @SuppressLint("MissingPermission")
    override fun onLocationChanged(location: Location) {
        currentLatLng = LatLng(location.latitude, location.longitude)
        // Runs only before the first camera placement and only once the base class has a
        // lastLocation to fall back on.
        if (!cameraInitialized && lastLocation != null) {
            try {
                map?.clear()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            map?.let {
                // Centers at zoom 18 on the marker if one was placed, otherwise on lastLocation.
                val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                    CameraPosition.fromLatLngZoom(
                        markerPosition ?: LatLng(lastLocation!!.latitude, lastLocation!!.longitude),
                        18f
                    )
                )
                it.animateCamera(cameraUpdate)
            }
            cameraInitialized = true
        }


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AbstractLocationSearchBinding.inflate(
            layoutInflater, container, false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Asks for location again on each resume, but only while no fix has arrived.
        retryLocationUpdate()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        try {
            // Puts an entry into outState before calling super, and any exception from either step
            // is printed instead of being thrown.
            outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE")
            super.onSaveInstanceState(outState)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner is hidden unless the stored preference is true.
        binding.addressSpinner.visibility = if (AppPrefs.preferences.getBoolean("addressSpinnerVisibilityInMapCache", false)) View.VISIBLE else View.GONE
        // Starts with an empty list, and its callback resets the selection to the first row.
        binding.addressSpinner.adapter = AddressSpinnerAdapter(emptyList(), getString(R.string.select_saved_address)) {
            binding.addressSpinner.setSelection(0)
        }
        lifecycleScope.launch(block = AddressListCoroutine(this@AddressMapFragment))

        binding.myLocationButton.setOnClickListener(ClickHandler(this, 8))

        val mapFragment = childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment
        mapFragment.getMapAsync(AddressMapReadyCallback(this))
        val encodedValue = "bonkbnvn4jdrdbY2hkYmVqY3ZzZ2RudmhqZHNBSXphU3lCcmthRmpMY2swWjM4LTVLdTlBRGJmWDJQZHVnV1NrbmtjZ3NiY2dzaHZqZGdjgcxgdghcgdvcgdvx"

        // Strip the placeholder tokens, then Base64-decode
        val decodedBytes = Base64.decode(stripPlaceholderTokens(encodedValue), Base64.DEFAULT)

        // Convert the decoded bytes to a string
        val decodedValue = String(decodedBytes, Charsets.UTF_8)

        Places.initialize(requireActivity(), stripPlaceholderTokens(decodedValue))
        val placesClient = Places.createClient(requireActivity())


        // One session token is shared by every autocomplete query made while this view exists.
        val token = AutocompleteSessionToken.newInstance()
        // Hides the suggestion list while the trimmed search text is blank; the text watcher
        // repeats this check after every edit.
        binding.recyclerView.visibility = if (binding.searchEditText.text.toString().trim().isBlank()) View.GONE else View.VISIBLE

        val predictionsRecyclerView = binding.recyclerView
        predictionsRecyclerView.setHasFixedSize(true)
        predictionsRecyclerView.layoutManager = LinearLayoutManager(activity)

        val predictionPlaceFetcher = PredictionPlaceFetcher(predictionsRecyclerView, placesClient, this)
        predictionsRecyclerView.adapter = PlacePickerAdapter(predictions, predictionPlaceFetcher)
        binding.searchLayout.setOnClickListener(ClickDispatcher(this, 5))
        binding.searchResetButton.setOnClickListener(ClickDispatcher2(this, 8))
        binding.searchEditText.addTextChangedListener(object : TextWatcher  {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                binding.recyclerView.visibility = if (binding.searchEditText.text.toString().trim().isBlank()) View.GONE else View.VISIBLE
                val bySearchText = FindAutocompletePredictionsRequest.builder()
                    .setOrigin(
                        currentLatLng?.let {
                            LatLng(it.latitude, it.longitude)
                        } ?: run {
                            // Origin falls back from the live fix, to lastLocation, to fixed
                            // default coordinates, field by field.
                            LatLng(lastLocation?.latitude ?: 29.375, lastLocation?.longitude ?: 47.977)
                        }
                    )
                    .setSessionToken(token)
                    .setQuery(binding.searchEditText.text.toString())
                    .build()
                // A request is sent on every edit, even when the text is blank, and results go to
                // PredictionSuccessListener.
                placesClient.findAutocompletePredictions(bySearchText)
                    .addOnSuccessListener(PredictionSuccessListener(this@AddressMapFragment, 2))
                    .addOnFailureListener(PredictionFailureListener)
            }
        })

        binding.nextButton.setOnClickListener(MultiClickListener(this, 3))

        lifecycleScope.launch { MyAddressFetcher().fetch() }
    }

    /**
     * Returns the SHA-1 of the package's first signing certificate as lowercase hex, so a 20-byte
     * digest gives a 40-character string. It returns null when the package is not found, there are
     * no signatures, or SHA-1 is unavailable.
     */
    fun getAppSignatureSha1(pm: PackageManager): String? {
        return try {
            val packageInfo = pm.getPackageInfo(
                "com.ems.mybox",
                PackageManager.GET_SIGNATURES
            )
            if (packageInfo == null) {
                null
            } else {
                val signatures = packageInfo.signatures
                if (signatures.isNullOrEmpty() || signatures[0] == null) {
                    null
                } else {
                    val sigBytes = signatures[0].toByteArray()
                    val md = MessageDigest.getInstance("SHA1")
                    val digest = md.digest(sigBytes)
                    BaseEncoding.base16().lowerCase().encode(digest)
                }
            }
        } catch (e2: PackageManager.NameNotFoundException) {
            null
        } catch (e2: NoSuchAlgorithmException) {
            null
        }
    }

    /**
     * Replaces any existing marker with one at latLng, shifts the camera, then fills the marker's
     * info window in the background.
     */
    fun markAt(googleMap: GoogleMap, latLng: LatLng, putCache: Boolean) {
        val markerOptions = MarkerOptions()

        val drawableMarker: Drawable? = ContextCompat.getDrawable(requireActivity(), R.drawable.group_9675)
        // The icon is centered on latLng until the geocode result changes the anchor.
        markerOptions.anchor(0.5f, 0.5f)

        markerOptions.icon(
            drawableMarker?.let { drawable ->
                BitmapDescriptorFactory.fromBitmap(drawable.toBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight))
            }
        )
            .position(latLng)

        // Clearing the map removes the previous marker and any other overlays before the new one
        // is added.
        googleMap.clear()


        markerPosition = latLng
        marker = googleMap.addMarker(markerOptions)
        // The projection is read before moveCamera, so the offset is measured in the current
        // camera's screen space.
        val projection = map?.projection
        val markerPositionOnScreen = projection?.toScreenLocation(latLng)!!

        // Offset to move marker near the top of the screen
        val markerOffset = Point(
            (markerPositionOnScreen.x + requireView().width * offsetXRatio).toInt(),
            (markerPositionOnScreen.y + requireView().height * offsetYRatio).toInt()
        )

        val adjustedLatLng = projection!!.fromScreenLocation(markerOffset)

        // Move camera to that adjusted position
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition.fromLatLngZoom(adjustedLatLng, googleMap.cameraPosition.zoom)
        )
        googleMap.moveCamera(cameraUpdate)

        // Remembers which marker this lookup belongs to.
        val placedMarker = marker
        lifecycleScope.launch {
            // Skips the lookup if the fragment was detached before the coroutine started.
            if (!isAdded) return@launch
            val fetchedAddress: GeoCoderResponse? = withContext(
                Dispatchers.IO,
                { AddressGeocodeLookup(latLng, this@AddressMapFragment).lookup() }
            )

            Log.d("fetchedAddress", "fetchedAddress " + fetchedAddress)

            // If markAt ran again while the geocode was in flight, this result is stale and is
            // dropped, so it cannot label the newer marker.
            if (marker !== placedMarker) return@launch

            // A null response gives empty title and snippet strings.
            marker?.title = fetchedAddress?.title ?: ""
            marker?.snippet = fetchedAddress?.formattedAddress ?: ""

            marker?.setAnchor(markerAnchorX, markerAnchorY)
            marker?.showInfoWindow()
        }
    }

    /**
     * Only when no fix has arrived: starts updates, then calls onLocationRetry one second later on
     * the calling thread's looper.
     */
    fun retryLocationUpdate() {
        try {
            if (currentLatLng == null) {
                startLocationUpdates()
                Handler().postDelayed({ onLocationRetry() }, 1000)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getTitle(): String? {
        return title
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun clearCache() {
        cache.clear()
    }

    companion object {
        const val ZERO = 0
    }
}
