package base

import com.ems.mybox.fragments.AddressMapFragment
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse

/**
 * Places autocomplete answer for the address map's search (mode 2, its only user): the
 * predictions replace the listed ones.
 */
class PredictionSuccessListener(
    private val fragment: AddressMapFragment,
    private val mode: Int
) : OnSuccessListener<FindAutocompletePredictionsResponse> {
    override fun onSuccess(response: FindAutocompletePredictionsResponse) {
        fragment.predictions.clear()
        fragment.predictions.addAll(response.autocompletePredictions)
        fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
