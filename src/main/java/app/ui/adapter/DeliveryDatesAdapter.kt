/*
 * Lists the sub-dates of one chosen delivery date as rows showing day name, reformatted date and
 * day count. Both the row count and each bound row come from getSubDates. It flattens the sub-date
 * arrays of every singleList entry of the date at selectedPosition. A caller that changes
 * selectedPosition must notify the adapter for the rows to follow. Each row is styled by its own
 * isSeleted flag, and a tap hands that sub-date to onSubDateClick.
 */
package app.ui.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.ems.mybox.R
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.DeliveryDatesItem
import com.ems.mybox.model.SubDatesArrayItem
import app.helpers.AppPrefs
import app.helpers.inflateView
import java.text.SimpleDateFormat
import java.util.Locale

class DeliveryDatesAdapter(val dates: List<DeliveryDatesItem?>?,position: Int?,val onSubDateClick: (subDate: SubDatesArrayItem) -> Unit) : RecyclerView.Adapter<DeliveryDatesAdapter.DateViewHolder>() {

    /**
     * Fonts are resolved once, from the language flag read at construction, so a later flag change
     * needs a new adapter.
     */
    private val selectedTypeface =
        if (AppPrefs.languageFlag) ResourcesCompat.getFont(AppApplication.instance, R.font.helvetica_neue_lt_arabic_75_bold)
        else ResourcesCompat.getFont(AppApplication.instance, R.font.poppins_bold)

    private val regularTypeface =
        if (AppPrefs.languageFlag) ResourcesCompat.getFont(AppApplication.instance, R.font.helvetica_neue_lt_arabic_55_roman)
        else ResourcesCompat.getFont(AppApplication.instance, R.font.poppins_regular)

    /**
     * Index into dates of the date whose sub-dates are shown; a null constructor position leaves
     * it at 0.
     */
    @JvmField var selectedPosition: Int = 0

    init {
        if (position!=null)selectedPosition=position

    }

    inner class DateViewHolder(view: View) : RecyclerView.ViewHolder(view) {}

    fun getSubDates(): List<SubDatesArrayItem> {
      // Yields an empty list when dates is null, the index is out of range or singleList is null,
      // and null sub-date arrays count as empty; entries holding 2 and 3 sub-dates give 5 rows.
      return dates?.getOrNull(selectedPosition)?.singleList?.map { it.subDatesArray }?.flatMap { it.orEmpty() }.orEmpty()
    }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        val itemView = holder.itemView
        // The list is rebuilt on every bind, so positions match getItemCount only while dates and
        // selectedPosition stay unchanged between calls.
        val item = getSubDates()[position]

        itemView.setOnClickListener {
            onSubDateClick.invoke(item)
        }

        // Convert yyyy-MM-dd to d-M-yyyy
        val formattedDate = try {
            // Leading zeros of day and month are dropped by the output pattern.
            val parsedDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(item.date)
            SimpleDateFormat("d-M-yyyy", Locale.ENGLISH).format(parsedDate)
        } catch (e: Exception) {
            item.date // fallback if parsing fails
        }

        itemView.findViewById<TextView>(R.id.text1).text = "${item.dayName} $formattedDate"
        itemView.findViewById<TextView>(R.id.text2).text = itemView.context.getString(R.string.day) + " " + "${item.dayCount}"

        // Both branches set background, size, typeface and colour on every bind, so a recycled
        // view never keeps the other state's look; only the exact string "Y" counts as selected.
        if (item.isSeleted=="Y"){
            itemView.setBackgroundResource(R.drawable.bg_rect335_grey_selected)

            itemView.findViewById<TextView>(R.id.text1).setTextSize(TypedValue.COMPLEX_UNIT_DIP,14f)
            itemView.findViewById<TextView>(R.id.text1).setTypeface(selectedTypeface)
            itemView.findViewById<TextView>(R.id.text1).setTextColor(Color.WHITE)

            itemView.findViewById<TextView>(R.id.text2).setTypeface(selectedTypeface)
            itemView.findViewById<TextView>(R.id.text2).setTextColor(Color.WHITE)
        }else{
            itemView.findViewById<TextView>(R.id.text1).setTextSize(TypedValue.COMPLEX_UNIT_DIP,16f)
            itemView.setBackgroundResource(R.drawable.bg_rect335_grey)

            itemView.findViewById<TextView>(R.id.text1).setTypeface(regularTypeface)
            itemView.findViewById<TextView>(R.id.text1).setTextColor(Color.parseColor("#161615"))

            itemView.findViewById<TextView>(R.id.text2).setTypeface(regularTypeface)
            itemView.findViewById<TextView>(R.id.text2).setTextColor(Color.parseColor("#161615"))
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        return DateViewHolder(parent.inflateView(R.layout.adapter_delivery_menu))
    }

    override fun getItemCount(): Int {
        // Counts flattened sub-dates of the selected date, not the dates themselves.
        return getSubDates().size
    }
}
