/*
 * Binds a user's subscribed plans into expandable RecyclerView rows. Each bind reformats the start
 * date, loads the plan image, and wires the row's action buttons to the matching callbacks. It
 * then decides from the item's status strings which status badge, buttons and sections to show. A
 * row's detail section, cl2, is open only when its orderId is in expandedOrderIds and
 * menu_complete is not "9". The row-level click goes through OrderClickListener.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.helpers.inflateView
import app.helpers.loadImageOrDefault
import app.helpers.wrapWithBidiMark
import com.ems.mybox.R
import com.ems.mybox.model.PlanDetailsItem
import kotlinx.android.synthetic.main.adapter_my_plan.view.*
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Labels are built by string concatenation rather than from format resources, and this suppresses
 * the lint warning for that.
 */
@SuppressLint("SetTextI18n")
class MyPlanAdapter(
    val plans: List<PlanDetailsItem>,
    @JvmField
    var expandedOrderIds: ArrayList<String>,
    @JvmField
    val onPositionClick: ((Int) -> Unit)?,
    // In the order MyPlansFragment passes its actions.
    @JvmField
    val onDetailsClick: ((PlanDetailsItem) -> Unit)?,
    @JvmField
    val onPauseResumeClick: ((PlanDetailsItem) -> Unit)?,
    @JvmField
    val onRatingClick: ((PlanDetailsItem) -> Unit)?,
    @JvmField
    val onEditMenuClick: ((PlanDetailsItem) -> Unit)?,
    @JvmField
    val onTrackOrderClick: ((PlanDetailsItem) -> Unit)?,
    val onContactSellerClick: ((PlanDetailsItem) -> Unit)?
) : RecyclerView.Adapter<MyPlanAdapter.MyPlanViewHolder>() {
    inner class MyPlanViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyPlanViewHolder {
        return MyPlanViewHolder(parent.inflateView(R.layout.adapter_my_plan))
    }

    override fun getItemCount() = plans.size

    override fun onBindViewHolder(holder: MyPlanViewHolder, position: Int) {

        val view = holder.itemView
        val data = plans[position]

        // Converts yyyy-MM-dd to d-M-yyyy, which drops leading zeros from the day and month. If
        // the parse fails for any reason, including a null startDate, the raw string is shown
        // unchanged.
        var startDate: String? = ""
        try {
            val originalFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val targetFormat = SimpleDateFormat("d-M-yyyy", Locale.ENGLISH)

            val dateObj = originalFormat.parse(data.startDate)
            startDate = targetFormat.format(dateObj)

        } catch (e: Exception) {
            startDate = data.startDate
        }
        view.run {
            oderNumber.text = context.getString(R.string.orderNumber) + " : " + data.random_order_id
            textView1.text = data.restaurantName
            textview2.text = data.cplanName
            ratingTextView.text = data.rate
            caloryTextView.text = ""
            // The tag holds the URL already loaded into this view, so a rebind with the same image
            // skips the reload. On a fresh view with a null planImage, the null tag already
            // matches and nothing is loaded.
            if (imageView.tag != data.planImage) {
                imageView.tag = data.planImage
                imageView.loadImageOrDefault(
                    data.planImage,
                    R.drawable.empty,
                    R.drawable.empty
                )
            }

            ratingLL.setOnClickListener {
                onRatingClick?.invoke(data)
            }

            trackOrder.setOnClickListener {
                onTrackOrderClick?.invoke(data)
            }

            editMenu.setOnClickListener {
                onEditMenuClick?.invoke(data)
            }

            details.setOnClickListener {
                onDetailsClick?.invoke(data)
            }

            // Forwarding through performClick runs the listener set on details, so the large and
            // small buttons share one handler even while details is hidden.
            detailsBig.setOnClickListener {
                details.performClick()
            }

            contactRestaurantBig.setOnClickListener {
                contactSeller.performClick()
            }

            pauseResume.setOnClickListener {
                onPauseResumeClick?.invoke(data)
            }

            contactSeller.setOnClickListener {
                onContactSellerClick?.invoke(data)
            }

            // menu_complete "9" takes precedence, so an order that is both processing and paused
            // shows "processing".
            if (data.menu_complete == "9") {
                whiteStatus.setText(R.string.processing)
                whiteStatus.visibility = View.VISIBLE
            } else if (data.pauseStatus == "1") {
                whiteStatus.setText(R.string.paused)
                whiteStatus.visibility = View.VISIBLE
            } else {
                whiteStatus.visibility = View.GONE
            }

            // Only the exact value "0" offers pause, and any other value, including null, offers
            // resume.
            if (data.pauseStatus == "0") {
                pauseResumeLabel.setText(R.string.pause_subscription)
            } else {
                pauseResumeLabel.setText(R.string.resume_subscription)
            }

            // Expands or collapses the order; an expanded one passes the position captured at
            // bind time, not the item.
            setOnClickListener(OrderClickListener(this@MyPlanAdapter, data, position, 1))

            /******************************** Expand or Collapse Order ******************************/
            cl2.visibility = if (
                expandedOrderIds.contains(data.orderId) && data.menu_complete != "9"
            ) View.VISIBLE else View.GONE

            val nextdeliveryDate = data.nextdeliveryDate
            val nextdeliveryDates = data.nextdeliveryDates
            // If any one of these holds (completed, no next delivery date, no next delivery dates,
            // or no menu), the single large details button replaces the details and pause pair.
            if (data.completion_status == "1" || nextdeliveryDate.isNullOrBlank() || nextdeliveryDates.isNullOrEmpty() || data.no_menu_status == "1") {
                detailsAndPause.visibility = View.GONE
                detailsBig.visibility = View.VISIBLE
            } else {
                detailsAndPause.visibility = View.VISIBLE
                detailsBig.visibility = View.GONE
            }
            // When tracking_url is null or blank, only the large contact button shows. Otherwise
            // the track and contact row shows instead.
            contactRestaurantBig.visibility =
                if (data.tracking_url.isNullOrBlank()) View.VISIBLE else View.GONE
            // This must run after the line above, because it reads the visibility that line just
            // set.
            trackAndContactLL.visibility =
                if (contactRestaurantBig.visibility == View.VISIBLE) View.GONE else View.VISIBLE

            editMenu.visibility = if (data.no_menu_status != "1") View.VISIBLE else View.GONE

            // INVISIBLE keeps the rating area's space in the layout, so rows stay aligned while
            // ratings are hidden until completion_status is "1".
            ratingLL.visibility = if (data.completion_status != "1")
                View.INVISIBLE else View.VISIBLE

            // The local startDate shadows the synthetic view of the same name inside view.run, so
            // the next line reaches the view through this.
            startDate = view.context.getString(R.string.start_date_) + " : " + startDate?.wrapWithBidiMark()
            this.startDate.text = startDate

        }
    }
}
