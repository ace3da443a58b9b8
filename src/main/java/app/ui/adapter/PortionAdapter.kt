/*
 * Lists portion names from an optional ArrayList and highlights the one at selectedPosition,
 * styling the text the same way DateSelectionAdapter does. Both fonts are fetched once at
 * construction, so a later language change only shows in a new adapter. selectedPosition is a
 * public field that redraws nothing by itself, so a caller that changes it must notify the
 * adapter. A null list reports zero rows.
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
import com.ems.mybox.model.SelctedPortion

/**
 * Portion picker, single-select list. Selected font is helvetica_neue_lt_arabic_75_bold
 * (Arabic) / poppins_bold; unselected font is helvetica_neue_lt_arabic_55_roman / poppins_regular;
 * the language flag (AppPrefs.getLanguageFlag) selects between the two variants.
 */
class PortionAdapter(
    val portions: ArrayList<SelctedPortion>?,
    @JvmField
    val onPortionClick: () -> Unit,
) : RecyclerView.Adapter<PortionAdapter.PortionViewHolder>() {

    /**
     * Starts at 0, so the first portion is shown as chosen before any tap.
     */
    @JvmField
    var selectedPosition = 0

    val selectedFont: Typeface?
    val normalFont: Typeface?

    init {
        val isArabic = AppPrefs.languageFlag
        selectedFont = ResourcesCompat.getFont(
            AppApplication.instance,
            if (isArabic) R.font.helvetica_neue_lt_arabic_75_bold else R.font.poppins_bold
        )
        normalFont = ResourcesCompat.getFont(
            AppApplication.instance,
            if (isArabic) R.font.helvetica_neue_lt_arabic_55_roman else R.font.poppins_regular
        )
    }

    inner class PortionViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PortionViewHolder {
        val view = parent.inflateView(R.layout.adapter_portion)
        return PortionViewHolder(view)
    }

    override fun onBindViewHolder(holder: PortionViewHolder, position: Int) {
        // On each bind, a new listener gets this adapter, the bound position and the code 2,
        // replacing any listener left on a recycled view.
        holder.itemView.setOnClickListener(SelectionClickListener2(this, position, 2))

        // Both branches reset typeface, colour and background so that recycled rows do not keep
        // the highlight.
        if (selectedPosition == position) {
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

        // getOrNull leaves the text null instead of throwing when the list holds fewer items than
        // the position. For example, position 3 of a three-item list gives null.
        holder.itemView.findViewById<TextView>(R.id.textView).text =
            portions?.getOrNull(position)?.portionName
    }

    override fun getItemCount() = portions?.size ?: 0
}
