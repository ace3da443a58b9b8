/*
 * Turns a fixed list of consultation items into clickable cards. Each card shows an image with a
 * default drawable, the item's name and its price run through formatCurrencyText. The list is read
 * only by position, and getItemCount returns its size. Views are found with findViewById on every
 * bind instead of being kept in the holder.
 */
package app.ui.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.helpers.formatCurrencyText
import app.helpers.inflateView
import app.helpers.loadImageOrDefault
import com.ems.mybox.R
import com.ems.mybox.model.ConsultationsItem
import com.makeramen.roundedimageview.RoundedImageView

/**
 * Consultation cards. Alternates card colour (4F9522 / 87B350) by position.
 */
class ConsultationAdapter(
    val consultations: List<ConsultationsItem>,
    val onConsultationClick: (ConsultationsItem) -> Unit,
) : RecyclerView.Adapter<ConsultationAdapter.ConsultationViewHolder>() {

    inner class ConsultationViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsultationViewHolder {
        val view = parent.inflateView(R.layout.adapter_conultation)
        return ConsultationViewHolder(view)
    }

    override fun onBindViewHolder(holder: ConsultationViewHolder, position: Int) {
        val item = consultations[position]

        // A new listener is installed on every bind, built from this adapter, the row's item and
        // the code 0, so a recycled card never keeps the previous row's item.
        holder.itemView.setOnClickListener(ActionClickListener(this, item, 0))
        val imageView = holder.itemView.findViewById<RoundedImageView>(R.id.imageView)
        imageView.loadImageOrDefault(item.image, R.drawable.group_9654, R.drawable.group_9654)
        holder.itemView.findViewById<TextView>(R.id.name).text = item.fldName
        holder.itemView.findViewById<TextView>(R.id.price).text = item.price.formatCurrencyText()

        // alternate cardView background color per row index parity
        if (position % 2 == 0) {
            // Both branches set a colour because a recycled card keeps whatever colour it had
            // before. Positions 0, 2 and 4 get the first value, and 1, 3 and 5 get the second.
            holder.itemView.findViewById<CardView>(R.id.cardView).setCardBackgroundColor(Color.parseColor("#4F9522"))
        } else {
            holder.itemView.findViewById<CardView>(R.id.cardView).setCardBackgroundColor(Color.parseColor("#87B350"))
        }
    }

    override fun getItemCount() = consultations.size
}
