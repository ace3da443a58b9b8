/*
 * Handles a tap on an autocomplete suggestion by hiding the keyboard and fetching that place's
 * details. It serves as the click callback given to PlacePickerAdapter, and results go back to the
 * owning AddressMapFragment.
 */
package com.ems.mybox.fragments

import androidx.recyclerview.widget.RecyclerView
import base.PlaceSuccessListener
import callbacks.PredictionFailureListener
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import app.helpers.hideKeyboardFromView

class PredictionPlaceFetcher(
    private val recyclerView: RecyclerView,
    private val client: PlacesClient,
    private val fragment: AddressMapFragment
) : (AutocompletePrediction) -> Unit {

    override fun invoke(prediction: AutocompletePrediction) {
        recyclerView.hideKeyboardFromView()

        // Requests only id, name, coordinates, address and address components, so the success
        // listener must rely on just these fields.
        val placeFields = listOf(
            Place.Field.ID,
            Place.Field.NAME,
            Place.Field.LAT_LNG,
            Place.Field.ADDRESS,
            Place.Field.ADDRESS_COMPONENTS
        )

        val fetchPlaceRequest = FetchPlaceRequest.builder(prediction.placeId, placeFields).build()

        // No session token is set on this request.
        client.fetchPlace(fetchPlaceRequest)
            .addOnSuccessListener(PlaceSuccessListener(fragment, 2))
            .addOnFailureListener(PredictionFailureListener)
    }
}
