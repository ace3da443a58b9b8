/*
 * Binds a mixed list of day headers, meal cards with or without a thumbnail, and dividers, all
 * held in items as SelectedMealsAdapterModel rows. getItemViewType returns a layout resource ID as
 * the view type. onCreateViewHolder inflates that same layout into a matching holder, and
 * onBindViewHolder switches on the holder's class. Meal rows read the hideDetails flags and
 * expandedItems. Date rows report their top offset through onPositionClick and show a formatted
 * date.
 */
package app.ui.adapter

import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickActionListener
import app.helpers.AppPrefs
import app.helpers.inflateView
import app.helpers.loadImageCropped
import app.helpers.loadImageFitCenter
import app.helpers.parseIntOrZero
import app.helpers.wrapWithBidiMark
import com.ems.mybox.R
import com.ems.mybox.model.Carb
import com.ems.mybox.model.Group
import com.ems.mybox.model.HideDetails
import com.ems.mybox.model.Proteins
import com.ems.mybox.model.SubDatesArrayItem
import com.makeramen.roundedimageview.RoundedImageView
import java.text.SimpleDateFormat
import java.util.Locale

class SelectedMealsAdapter(
    val hideDetails: HideDetails?,
    val items: ArrayList<SelectedMealsAdapterModel>,
    val carbs: List<Carb>,
    val proteins: List<Proteins>,
    @JvmField
    val onPositionClick: (Int) -> Unit,
    val onDateClick: (SubDatesArrayItem?) -> Unit,
    val groups: List<Group>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val expandedItems = SparseBooleanArray(0)

    /**
     * Resolved on first use and then kept, so a later change to AppPrefs.languageFlag does not
     * reach an existing adapter. Only the weekday name uses it.
     */
    val locale by lazy { if (AppPrefs.languageFlag) Locale("ar") else Locale.ENGLISH }

    /**
     * These layout IDs double as view type values, so onCreateViewHolder relies on them being
     * distinct to pick the right holder.
     */
    val dateLayout = R.layout.adapter_selected_meal_date
    val mealLayout = R.layout.adapter_selected_meal_meal
    val mealNoImageLayout = R.layout.adapter_selected_meal_meal_no_image
    val dividerLayout = R.layout.adapter_selected_meal_divider

    init {
        items.forEach {
            if (it.isDivider) {
            }
        }
    }

    /**
     * The checks run in order, so a row with both menu and date becomes a meal. A menu whose
     * thumbnail is blank or null uses the no-image layout. Any row with neither menu nor date
     * falls back to the divider layout, whatever isDivider says.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item.menu?.thumbnail?.isNotBlank() == true) mealLayout
        else if (item.menu != null) mealNoImageLayout
        else if (item.date != null) dateLayout
        else if (item.isDivider) dividerLayout
        else dividerLayout
    }

    var lastBoundPosition = 0

    /**
     * Height of a header pinned over the list, which the screen's scroller keeps rows clear of.
     * This list pins none, so it stays 0.
     */
    var headerHeight = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MenuItemViewHolder, is MenuItemNoImageViewHolder -> {
                holder.itemView.run {
                    // The !! holds because getItemViewType only yields these two layouts for rows
                    // whose menu is set.
                    val item = items[position].menu!!
                    println("asdasdas $position ${findViewById<RoundedImageView>(R.id.roundedImageView)}")
                    // The tag records which thumbnail a recycled view already shows, so rebinding
                    // the same thumbnail skips the reload. The ?. calls let binding go on if the
                    // inflated layout has no such view.
                    if (findViewById<RoundedImageView>(R.id.roundedImageView)?.tag != item.thumbnail) {
                        println("asdasdas  if $position ${findViewById<RoundedImageView>(R.id.roundedImageView)}")
                        findViewById<RoundedImageView>(R.id.roundedImageView)?.loadImageCropped(item.thumbnail)
                        findViewById<RoundedImageView>(R.id.roundedImageView)?.tag = item.thumbnail
                    }
                    findViewById<RoundedImageView>(R.id.roundedImageView)
                        ?.setOnClickListener(ClickActionListener(item, 3))

                    // A null hideDetails, or any value other than "1", shows the type name.
                    if (hideDetails?.hideRecipeType == "1") {
                        findViewById<TextView>(R.id.text1).text = ""
                    } else {
                        findViewById<TextView>(R.id.text1).text = item.typeName
                    }
                    // The package label shows only when parseIntOrZero turns package_id into a
                    // value above 0; otherwise it is hidden.
                    if (item.package_id.parseIntOrZero() > 0) {
                        findViewById<TextView>(R.id.textPackage).text = item.package_name
                        findViewById<TextView>(R.id.textPackage).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.textPackage).visibility = View.GONE
                    }
                    findViewById<TextView>(R.id.text2).text = item.recipeName
                    if (hideDetails?.hideSideName == "1") {
                        findViewById<TextView>(R.id.text3).text = ""
                    } else {
                        findViewById<TextView>(R.id.text3).text = item.sideName
                    }
                    findViewById<TextView>(R.id.desc).text = item.description
                    // Each branch sets visibility as well as the image, because a recycled view
                    // may still carry the previous row's state. Values other than "1" and "2" hide
                    // the icon.
                    if (item.spice_level == "1") {
                        findViewById<ImageView>(R.id.chilli).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.chilli)
                            .setImageResource(R.drawable.chilli_1)
                    }
                    else if (item.spice_level == "2") {
                        findViewById<ImageView>(R.id.chilli).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.chilli)
                            .setImageResource(R.drawable.chilli_2)
                    }
                    else
                        findViewById<ImageView>(R.id.chilli).visibility = View.GONE
                    if (item.recipe_category_image.isNullOrBlank().not()) {
                        findViewById<ImageView>(R.id.vegSF).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.vegSF).loadImageFitCenter(item.recipe_category_image)
                    }
                    else
                        findViewById<ImageView>(R.id.vegSF).visibility = View.GONE


                    val clickableViews = arrayOf(
                        findViewById<TextView>(R.id.desc),
                        findViewById<TextView>(R.id.text1),
                        findViewById<TextView>(R.id.text2),
                        findViewById<TextView>(R.id.text3),
                        findViewById<TextView>(R.id.text4),
                        findViewById<ImageView>(R.id.expandIcon)
                    )
                    // The loop variable shadows the meal item. Each listener receives the position
                    // bound now and this row's view.
                    for (item in clickableViews) {
                        item.setOnClickListener(ItemClickListener2(position, this, this@SelectedMealsAdapter))
                    }
                    // The description shows only when this position is marked in expandedItems and
                    // there is text to display.
                    findViewById<TextView>(R.id.desc).visibility =
                        if (expandedItems.get(position) && item.description.isNullOrBlank().not())
                            View.VISIBLE
                        else
                            View.GONE
                    // INVISIBLE rather than GONE keeps the space these views take in the layout
                    // when there is no description.
                    findViewById<TextView>(R.id.text4).visibility =
                        if (item.description.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
                    findViewById<ImageView>(R.id.expandIcon).visibility =
                        if (item.description.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
                    // This reads the desc visibility set just above, so it must stay after that
                    // assignment. A rotation of 180 degrees marks an open description.
                    findViewById<ImageView>(R.id.expandIcon).rotation =
                        if (findViewById<TextView>(R.id.desc).visibility == View.VISIBLE) 180f else 0f
                    // A null quantity leaves only the label and the separator.
                    findViewById<TextView>(R.id.qty).text =
                        context.getString(R.string.qty) + " : " + item.quantity.orEmpty()
                }
            }
            is DateViewHolder -> {
                holder.itemView.run {
                    // post delays the call until after layout, when top holds this row's offset
                    // within the list.
                    post { onPositionClick(top) }
                    val date = items[position].date
                    // setting current date text
                    var currentDate: String?
                    try {
                        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                        val parsedDate = dateFormatter.parse(date?.date)
                        val itemDate =
                            SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(parsedDate.time)
                        val itemDay = SimpleDateFormat("EEEE", locale).format(parsedDate.time)
                        currentDate = "$itemDay $itemDate".wrapWithBidiMark()
                    } catch (e: Exception) {
                        currentDate = date?.date
                    }

                    findViewById<TextView>(R.id.date_day).text =
                        context.getString(R.string.day) + " " + date?.dayCount
                    findViewById<TextView>(R.id.date_date).text = currentDate
                    // setting click listeners
                    findViewById<ImageView>(R.id.date_refresh).setOnClickListener { onDateClick.invoke(date) }
                    findViewById<ImageView>(R.id.date_refresh).visibility = View.GONE
                }
            }
            is DividerViewHolder -> {
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Maps each view type back to its layout. Any other value, dividerLayout included, gets a
        // DividerViewHolder, which onBindViewHolder leaves as inflated.
        return when (viewType) {
            mealLayout -> MenuItemViewHolder(parent.inflateView(mealLayout))
            mealNoImageLayout -> MenuItemNoImageViewHolder(parent.inflateView(mealNoImageLayout))
            dateLayout -> DateViewHolder(parent.inflateView(dateLayout))
            else -> DividerViewHolder(parent.inflateView(dividerLayout))
        }
    }

    /**
     * Counts every row, headers and dividers included, so positions match indexes into items
     * directly.
     */
    override fun getItemCount() = items.size

    inner class MenuItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class MenuItemNoImageViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class DividerViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class DateViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
