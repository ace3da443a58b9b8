/*
 * Shows a list of date strings and highlights the row at selectedIndex with the bold font, white
 * text and the selected background. Every other row gets the regular font, dark text and the grey
 * background. Both fonts are resolved once in init from AppPrefs.languageFlag, so a later language
 * change only shows in a new adapter. selectedIndex is a plain field, so whoever changes it must
 * call a notify method to redraw, as ViewClickListener does. A null list shows no rows.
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

/** Day selector, single-select; the fonts swap by language. */
class DateSelectionAdapter(
    val dates: List<String>?,
    @JvmField
    val onDateSelected: (Int) -> Unit,
) : RecyclerView.Adapter<DateSelectionAdapter.DateViewHolder>() {

    /**
     * Starts at 0, so the first date is highlighted before any tap.
     */
    @JvmField
    var selectedIndex = 0

    val selectedFont: Typeface?
    val normalFont: Typeface?

    init {
        val isArabic = AppPrefs.languageFlag
        // Both font fields are nullable because ResourcesCompat.getFont can return null, in which
        // case the TextView gets a null typeface.
        selectedFont = ResourcesCompat.getFont(
            AppApplication.instance,
            if (isArabic) R.font.helvetica_neue_lt_arabic_75_bold else R.font.poppins_bold
        )
        normalFont = ResourcesCompat.getFont(
            AppApplication.instance,
            if (isArabic) R.font.helvetica_neue_lt_arabic_55_roman else R.font.poppins_regular
        )
    }

    inner class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        val itemView = parent.inflateView(R.layout.adapter_date_selection)
        return DateViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        // The position is captured at bind time and passed, with the code 0, to a new listener on
        // each bind.
        holder.itemView.setOnClickListener(ItemClickListener(this, position, 0))

        // Both branches set font, colour and background, because a recycled view keeps the
        // previous row's styling.
        if (selectedIndex == position) {
            holder.itemView.findViewById<TextView>(R.id.textView).apply {
                typeface = selectedFont
                setTextColor(Color.parseColor("#ffffff"))
                setBackgroundResource(R.drawable.bg_rect335_black)
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.textView).apply {
                typeface = normalFont
                setTextColor(Color.parseColor("#161615"))
                setBackgroundResource(R.drawable.bg_rect335_grey)
            }
        }

        // A null list gives a count of 0, so bind is never called for it and this lookup only runs
        // on a real list.
        holder.itemView.findViewById<TextView>(R.id.textView).text = dates?.get(position)
    }

    override fun getItemCount() = dates?.size ?: 0
}
