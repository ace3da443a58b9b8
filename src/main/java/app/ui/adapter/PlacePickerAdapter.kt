/*
 * Lists place autocomplete predictions in a RecyclerView, with each row showing the primary and
 * secondary text joined by a space. Tapping a row passes its prediction to onPredictionClick, and
 * a null callback makes taps do nothing.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.helpers.inflateView
import com.ems.mybox.R
import com.google.android.libraries.places.api.model.AutocompletePrediction
import kotlinx.android.synthetic.main.adapter_place_picker.view.*

class PlacePickerAdapter(
    private val predictions: ArrayList<AutocompletePrediction>,
    val onPredictionClick: ((AutocompletePrediction) -> Unit)?
) : RecyclerView.Adapter<PlacePickerAdapter.PlacePickerViewHolder>() {
    inner class PlacePickerViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlacePickerViewHolder {
        return PlacePickerViewHolder(parent.inflateView(R.layout.adapter_place_picker))
    }

    override fun getItemCount(): Int {
        return predictions.size
    }

    override fun onBindViewHolder(viewHolder: PlacePickerViewHolder, position: Int) {
        predictions[position].run prediction@{
            viewHolder.itemView.run {
                // Passing null as the style returns the text without highlight spans.
                textView.text = "${getPrimaryText(null)} ${getSecondaryText(null)}"
                setOnClickListener {
                    // The labelled this refers to the prediction, because the inner run changes
                    // the receiver to the row view.
                    onPredictionClick?.invoke(this@prediction)
                }
            }
        }
    }
}
