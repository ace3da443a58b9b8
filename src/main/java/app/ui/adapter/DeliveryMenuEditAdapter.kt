/*
 * Flattens one page of delivery dates, picked by pageIndex, into rows: each single-list entry
 * gives a date header followed by one menu row per sub-date. Two layouts render these rows.
 * buildItems first walks every page to stamp each sub-date with the statuses of the entry seen
 * before it, then builds items for the current page and notifies the list. It has to be called
 * again after pageIndex moves, because items only hold the page read at build time. Menu rows show
 * a delivery-status icon, a selection mark and a friday-on-thursday switch, and report taps
 * through the constructor callbacks.
 */
package app.ui.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.helpers.inflateView
import com.ems.mybox.R
import com.ems.mybox.model.DeliveryDatesItem
import com.ems.mybox.model.PlanDetailsItem
import com.ems.mybox.model.SingleListItem
import com.ems.mybox.model.SubDatesArrayItem
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

class DeliveryMenuEditAdapter(
    private var deliveryDates: List<DeliveryDatesItem>?,
    private val pageIndex: AtomicInteger,
    @JvmField val onSubDateSelected: (
        item: SubDatesArrayItem,
        isSelected: String
    ) -> Unit,
    @JvmField val onTextChanged: (
        mainDate: String,
        itemMainDate: String
    ) -> Unit,
    @JvmField val onFridayOnThursdayChanged: (
        mainDate: String,
        itemMainDate: String,
        isFridayOnThursdayEnabled: Boolean,
        itemSubDateObject: SubDatesArrayItem
    ) -> Unit,
    private val planDetails: PlanDetailsItem?,
    @JvmField val onEditClick: () -> Unit,
    @JvmField val onCloseClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One row. A null subDate marks a date header and a non-null one marks a menu row, which is
     * how getItemViewType picks the layout. blockEditOnFridayOnThrday is only ever set on header
     * rows.
     */
    data class DeliveryMenuEditAdapterModel(
        val mainDate: String?,

        val subDate: SubDatesArrayItem? = null, // Keep original subDate object reference
        val delivery_status: String? = null,
        val editStatus: String? = null,

        val dayIndex: Int? = null,
        val plan: PlanDetailsItem? = null,
        val friday_on_thursday: String? = null,
        var blockEditOnFridayOnThrday: Boolean? = null,
        var editStatusOfPrevDay: String? = null,
        var deliveryStatusOfPrevDay: String? = null
    )

    /**
     * This must be declared above the init block, because property initializers and init blocks
     * run in order and buildItems clears this list.
     */
    @JvmField val items = ArrayList<DeliveryMenuEditAdapterModel>()

    init {
        buildItems()
    }

    /**
     * Rebuilds items from scratch, so calling it twice does not duplicate rows.
     */
    fun buildItems() {
        items.clear()
        // After a sub-date is stamped, this becomes that sub-date's own entry, and it carries
        // across page boundaries. For entries A (sub-dates a1, a2) and B (b1): a1 gets null
        // statuses, a2 gets A's and b1 gets A's. Entries with no sub-dates never become the
        // predecessor.
        var prevEntryObject: SingleListItem? = null
        deliveryDates?.forEach { d: DeliveryDatesItem ->
            d.singleList?.forEach { singleListItemObject: SingleListItem ->

                singleListItemObject.subDatesArray?.forEach { subDateObject: SubDatesArrayItem ->
                    subDateObject.editStatusOfPrevDay = prevEntryObject?.edit_status
                    subDateObject.deliveryStatusOfPrevDay = prevEntryObject?.delivery_status
                    prevEntryObject = singleListItemObject
                }
            }
        }

        // The ?. only skips a null list. A pageIndex outside the list throws from get.
        deliveryDates?.get(this.pageIndex.get())?.let { entry ->
            entry.singleList?.forEach { singleListItemObject: SingleListItem ->
                val mainDate = singleListItemObject.mainDate
                val deliveryStatus = singleListItemObject.delivery_status
                val editStatus = singleListItemObject.edit_status

                // The header is added before its sub-dates, so it sits directly above them in the
                // list.
                val mainDateEntity = DeliveryMenuEditAdapterModel(
                    mainDate = mainDate,
                    delivery_status = deliveryStatus,
                    editStatus = editStatus,
                    plan = planDetails
                )
                items.add(mainDateEntity)

                // Add subdates - keep the original subDate object reference
                singleListItemObject.subDatesArray?.forEach { subDateObject: SubDatesArrayItem ->
                    items.add(
                        DeliveryMenuEditAdapterModel(
                            mainDate = singleListItemObject.mainDate,
                            delivery_status = singleListItemObject.delivery_status,
                            editStatus = singleListItemObject.edit_status,
                            plan = planDetails,
                            subDate = subDateObject,
                            friday_on_thursday = subDateObject.menu?.firstOrNull()?.friday_on_thursday,
                            editStatusOfPrevDay = subDateObject.editStatusOfPrevDay,
                            deliveryStatusOfPrevDay = subDateObject.deliveryStatusOfPrevDay
                        )
                    )
                    // Assigned inside the sub-date loop, so the header keeps the result computed
                    // for its last sub-date. This uses the same plan checks as
                    // showFridayOnThursday in binding, plus the day-of-week and friday_on_thursday
                    // data checks.
                    mainDateEntity.blockEditOnFridayOnThrday =
                        (singleListItemObject.dAY_OF_WEEK == 6  // Friday
                                && subDateObject.menu?.firstOrNull()?.friday_on_thursday == "1" // Data for Friday Thrusday exists
                                && this.planDetails?.show_friday_on_thursday == "1" // Friday on Thursday is available on the plan
                                && this.planDetails?.no_menu_status != "1"
                                && this.planDetails?.fixed_status != "1"
                                && subDateObject.isFriday // subdate is Friday
                                && !this.planDetails.is1day()) // plan is not 1 day
                }
            }
        }
        for (d in items) {
        }

        // Rows are replaced wholesale, so the whole list is invalidated rather than individual
        // positions.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The view types are the layout resource ids themselves, so onCreateViewHolder can inflate
        // straight from viewType.
        return if (items[position].subDate == null) dateLayoutRes else menuLayoutRes
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DateViewHolder) {
            val view = holder.itemView
            try {
                // Formatters are created on each bind and turn yyyy-MM-dd into dd-MM-yyyy. A null
                // or unparseable mainDate lands in the catch and is shown as stored.
                val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                val outputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
                val date = inputFormat.parse(items[position].mainDate)
                view.findViewById<TextView>(R.id.mainDate).text = outputFormat.format(date)
            } catch (_: Exception) {
                view.findViewById<TextView>(R.id.mainDate).text =
                    items[position].mainDate // Keep original if parsing fails
            }
            view.findViewById<TextView>(R.id.editAddress).setOnClickListener {
                // Both callback arguments are the header's own main date, or empty when it is
                // null.
                onTextChanged(items[position].mainDate.orEmpty(), items[position].mainDate.orEmpty())
            }
        } else if (holder is MenuViewHolder) {
            val view = holder.itemView
            val planDetails = items[position].plan
            val subDate = items[position].subDate
            view.findViewById<TextView>(R.id.dayNumberAndWeekDayName).text =
                "${view.context.getString(R.string.day)} ${subDate?.dayCount} - (${subDate?.dayName})"

            var deliveryStatus = items[position].delivery_status
            // For friday-on-thursday rows, the icon follows the previous entry's delivery status
            // stamped in buildItems, not the row's own status.
            if (items[position].friday_on_thursday == "1") deliveryStatus =
                items[position].deliveryStatusOfPrevDay
            // The switch area shows only on Friday sub-dates of plans that offer the option, are
            // not no-menu or fixed, and are not one-day.
            val showFridayOnThursday =
                (planDetails?.show_friday_on_thursday == "1")
                        && (planDetails.no_menu_status != "1")
                        && (planDetails.fixed_status != "1")
                        && (subDate?.isFriday == true)   // subdate is Friday
                        && (!planDetails.is1day())

            // Status "0" shows a tinted edit icon plus the edit label, "1" a lock, "2" a truck,
            // and any other value, including null, hides both.
            when (deliveryStatus) {
                "0" -> {
                    view.findViewById<ImageView>(R.id.statusImage)
                        .setImageResource(R.drawable.icon_feather_edit_1)
                    view.findViewById<ImageView>(R.id.statusImage).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.editMenuTextView).visibility = View.VISIBLE
                    view.findViewById<ImageView>(R.id.statusImage)
                        .setColorFilter(Color.parseColor("#0084AB"))
                }

                "1" -> {
                    view.findViewById<ImageView>(R.id.statusImage)
                        .setImageResource(R.drawable.icon_feather_lock)
                    view.findViewById<ImageView>(R.id.statusImage).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.editMenuTextView).visibility = View.GONE
                    // The tint is cleared in every non-"0" branch because a recycled view would
                    // otherwise keep the tint from an earlier bind.
                    view.findViewById<ImageView>(R.id.statusImage).setColorFilter(null)
                }

                "2" -> {
                    view.findViewById<ImageView>(R.id.statusImage)
                        .setImageResource(R.drawable.truck_4_)
                    view.findViewById<ImageView>(R.id.statusImage).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.editMenuTextView).visibility = View.GONE
                    view.findViewById<ImageView>(R.id.statusImage).setColorFilter(null)
                }

                else -> {
                    view.findViewById<ImageView>(R.id.statusImage).visibility = View.GONE
                    view.findViewById<TextView>(R.id.editMenuTextView).visibility = View.GONE
                    view.findViewById<ImageView>(R.id.statusImage).setColorFilter(null)
                }
            }

            view.findViewById<ImageView>(R.id.checkBoxImageView).isSelected =
                (subDate?.isSeleted == "Y")
            // Only unselected rows report a tap, so a selected row cannot be deselected here. Menu
            // rows always have a subDate, which is why the !! holds. The meal screen gets the row's
            // edit status: "1" lets it change the day.
            view.setOnClickListener {
                if (subDate?.isSeleted != "Y")
                    onSubDateSelected(subDate!!, items[position].editStatus.orEmpty())
            }

            // The listener is removed before restoring the checked state, so binding does not
            // trigger onFridayOnThursdayChanged.
            view.findViewById<SwitchCompat>(R.id.friday_on_thursdaySwitch)
                .setOnCheckedChangeListener(null)
            view.findViewById<SwitchCompat>(R.id.friday_on_thursdaySwitch).isChecked =
                items[position].friday_on_thursday == "1"

            // The second argument is read at tap time from the current page: the last entry's main
            // date when switched on, the first entry's when switched off. items[position] uses the
            // position captured at bind.
            view.findViewById<SwitchCompat>(R.id.friday_on_thursdaySwitch)
                .setOnCheckedChangeListener { _, isChecked ->
                    onFridayOnThursdayChanged(
                        items[position].mainDate!!,
                        if (isChecked) deliveryDates?.get(pageIndex.get())?.singleList?.last()?.mainDate.orEmpty() else deliveryDates?.get(
                            pageIndex.get()
                        )?.singleList?.first()?.mainDate.orEmpty(),
                        isChecked,
                        subDate!!
                    )
                }

            // The switch state is bound even when hidden; only its divider and container
            // visibility depend on showFridayOnThursday.
            view.findViewById<View>(R.id.fridayOnThursdayDivider).visibility =
                if (showFridayOnThursday) View.VISIBLE else View.GONE
            view.findViewById<LinearLayout>(R.id.fridayOnThursdayLL).visibility =
                if (showFridayOnThursday) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == menuLayoutRes)
            MenuViewHolder(parent.inflateView(menuLayoutRes))
        else
            DateViewHolder(parent.inflateView(dateLayoutRes))
    }

    override fun getItemCount(): Int = items.size

    /**
     * These are assigned after the init block has already run buildItems, which is fine only
     * because buildItems never reads them.
     */
    private val dateLayoutRes = R.layout.adapter_delivery_menu_edit_view1
    private val menuLayoutRes = R.layout.adapter_delivery_menu_edit_view2

    inner class DateViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class MenuViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
