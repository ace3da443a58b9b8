/*
 * Shows notifications as RecyclerView rows with the message and a relative timestamp. Each bind
 * parses dateAdded and picks one of three cases: today, yesterday or older. Today shows "now" or
 * minutes or hours ago, yesterday shows a clock time, and older items show clock time plus day and
 * month. Any parse failure falls back to the raw dateAdded text.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.helpers.AppPrefs
import app.helpers.inflateView
import app.helpers.isSameDay
import app.helpers.wrapWithBidiMark
import com.ems.mybox.R
import com.ems.mybox.model.NotificationsItem
import kotlinx.android.synthetic.main.adapter_notifications.view.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class NotificationsAdapter(
    private val notifications: List<NotificationsItem>,
    private val onAllergyAlertRequested: (String) -> Unit
) : RecyclerView.Adapter<NotificationsAdapter.NotificationsViewHolder>() {
    inner class NotificationsViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationsViewHolder {
        return NotificationsViewHolder(parent.inflateView(R.layout.adapter_notifications))
    }
    /**
     * Read once when the adapter is created, so a language change afterwards only takes effect in
     * a new adapter.
     */
    var isArabic = AppPrefs.languageFlag
    override fun getItemCount(): Int {
        return notifications.size
    }

    override fun onBindViewHolder(viewHolder: NotificationsViewHolder, position: Int) {
        val view = viewHolder.itemView
        val data = notifications[position]
        view.textView.text = data.message

        /***************** Date Time *****************/

        try {
            val now = Calendar.getInstance()
            val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
            val dateTime = Calendar.getInstance().apply {
                // The format fixes the expected server layout. A null or differently shaped
                // dateAdded throws here and goes to the catch block.
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(data.dateAdded)
                timeInMillis = format.time
            }

            val dateText: String
            val timeText: String

            when {
                isSameDay(dateTime, now) -> {
                    // Today: show "now", "5m ago" or "2h ago"
                    val minutesAgo = TimeUnit.MILLISECONDS.toMinutes(now.timeInMillis - dateTime.timeInMillis)
                    // Both values truncate. For example, 90 minutes ago gives minutesAgo 90 and
                    // hoursAgo 1, so the row shows "1h ago".
                    val hoursAgo = TimeUnit.MILLISECONDS.toHours(now.timeInMillis - dateTime.timeInMillis)
                    dateText = view.context.getString(R.string.today)

                    when {
                        // A timestamp in the future gives a negative difference, which also falls
                        // under one minute and shows "now".
                        minutesAgo < 1 ->  timeText = view.context.getString(R.string.now)
                        hoursAgo >= 1   ->  timeText = if (isArabic) {
                            "منذ $hoursAgo ساعات"
                        } else {
                            "${hoursAgo}h ago"
                        }
                        else            ->  timeText = if (isArabic) {
                            "منذ $minutesAgo دقائق"
                        } else {
                            "${minutesAgo}m ago"
                        }
                    }
                }
                isSameDay(dateTime, yesterday) -> {
                    dateText = view.context.getString(R.string.yesterday)
                    timeText = SimpleDateFormat("h:mm a", Locale.ENGLISH).format(dateTime.time)
                }
                else -> {
                    // Older notifications carry no year. For example, the row reads "3:05 PM | 7
                    // Mar".
                    timeText = SimpleDateFormat("h:mm a", Locale.ENGLISH).format(dateTime.time)
                    dateText = SimpleDateFormat("d MMM", Locale.ENGLISH).format(dateTime.time)
                }
            }

            // Final display
            view.timeTextView.text = "$timeText | $dateText".wrapWithBidiMark()

        } catch (e: Exception) {
            // Showing the unparsed text keeps the row readable rather than leaving the time blank.
            e.printStackTrace()
            view.timeTextView.text = data.dateAdded
        }
    }
}
