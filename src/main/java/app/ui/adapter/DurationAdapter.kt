/*
 * Renders subscription durations as a single-choice list of labels. The row at selectedPosition
 * gets the bold font, white text and dark background, and every other row gets the regular font,
 * near-black text and grey background. The adapter never changes selectedPosition itself. A tap
 * only reports the position through onDurationSelected, so whoever handles it must set
 * selectedPosition and notify the adapter for the highlight to move. Fonts are resolved once, when
 * the adapter is built.
 */
package app.ui.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.helpers.AppPrefs
import app.helpers.inflateView
import com.ems.mybox.R
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.SubscriptionMastersItem

class DurationAdapter(
    private val list: List<SubscriptionMastersItem?>,
    @JvmField
    var selectedPosition: Int,
    @JvmField val onDurationSelected: ((Int) -> Unit)?
) : RecyclerView.Adapter<DurationAdapter.DurationViewHolder>() {
    private val colors = arrayOf("#87B350", "#1CA5A6", "#C5965B", "#0084AB")
    /**
     * Both typefaces are chosen in init from the language flag: Arabic faces when it is set,
     * Poppins faces otherwise. ResourcesCompat.getFont may return null, so the fields are
     * nullable.
     */
    private val selectedTypeface: Typeface?
    private val regularTypeface: Typeface?

    init {
        val isArabic = AppPrefs.languageFlag
        selectedTypeface = ResourcesCompat.getFont(
            AppApplication.instance,
            if (isArabic) R.font.helvetica_neue_lt_arabic_75_bold else R.font.poppins_bold
        )
        regularTypeface = ResourcesCompat.getFont(
            AppApplication.instance,
            if (isArabic) R.font.helvetica_neue_lt_arabic_55_roman else R.font.poppins_regular
        )
    }


    class DurationViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DurationViewHolder {
        return DurationViewHolder(parent.inflateView(R.layout.adapter_duration))
    }

    override fun onBindViewHolder(holder: DurationViewHolder, position: Int) {
        Color.parseColor(colors[position % colors.size])
        with(holder.itemView) {
            // The position is the one from this bind. If rows are inserted or removed without a
            // rebind, the reported index can go stale.
            setOnClickListener {
                onDurationSelected?.invoke(position)
            }

            if (selectedPosition == position) {
                findViewById<TextView>(R.id.textView).typeface = selectedTypeface
                findViewById<TextView>(R.id.textView).setTextColor(Color.parseColor("#ffffff"))
                findViewById<TextView>(R.id.textView)
                    .setBackgroundResource(R.drawable.bg_rect335_black)
            } else {
                findViewById<TextView>(R.id.textView).typeface = regularTypeface
                findViewById<TextView>(R.id.textView).setTextColor(Color.parseColor("#161615"))
                findViewById<TextView>(R.id.textView)
                    .setBackgroundResource(R.drawable.bg_rect335_grey)
            }
            // Entries in the list may be null, in which case the label text is set to null.
            findViewById<TextView>(R.id.textView).text = list[position]?.name
        }
    }

    override fun getItemCount(): Int = list.size
}
