/*
 * Shows meal plan entries as tinted cards in a RecyclerView, each with its name and an image that
 * Glide fetches. filterItems rebuilds filteredItems from items, and getItemCount and
 * onBindViewHolder read only that list. A tap on a card goes to FilteredItemClickListener, which
 * receives the adapter, the row position and the card's color.
 */
package app.ui.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.helpers.inflateView
import com.bumptech.glide.Glide
import com.ems.mybox.R
import com.ems.mybox.model.MealplansItem
import com.makeramen.roundedimageview.RoundedImageView

class MealPlanAdapter(
    incomingList: ArrayList<MealplansItem>,
    @JvmField
    val onItemClick: (MealplansItem, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: ArrayList<MealplansItem> = incomingList
    /**
     * This is the list the RecyclerView shows. Positions passed to onBindViewHolder index this
     * list, not items.
     */
    @JvmField
    val filteredItems = java.util.ArrayList<MealplansItem>()

    /**
     * This block runs after items and filteredItems are initialized above it, so moving it higher
     * would call filterItems on an unset list. It passes false because nothing can be attached to
     * the adapter while it is still being built.
     */
    init {
        filterItems(false)
    }

    val colors = arrayOf(
        "#87B350", "#1CA5A6", "#C5965B", "#0084AB"
    )

    /**
     * Pass true once the adapter is on screen so that every row rebinds. Clearing the list first
     * stops repeated calls from duplicating entries.
     */
    fun filterItems(notifyChange: Boolean) {
        filteredItems.clear()
        // the filter text is always empty, so every item is kept
        if("".isNotBlank()) {
            val startsWith = mutableListOf<MealplansItem>()
                .apply {
                    items.forEach {
                        if (it.name?.startsWith("".trim(), true) == true)
                            add(it)
                    }
                }
            val contains = mutableListOf<MealplansItem>()
                .apply {
                    items.forEach {
                        if (it.name?.contains("".trim(), true) == true)
                            add(it)
                    }
                }
            filteredItems.addAll(
                startsWith.plus(contains).toSet().toMutableList()
            )
        } else {
            filteredItems.addAll(items)
        }
        if (notifyChange)
            notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return HomeItemViewHolder(
            parent.inflateView(
                R.layout.adapter_home_item
            )
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as HomeItemViewHolder).run {
            // The tint cycles through the four colors by position. For example, position 5 gives 5
            // % 4 = 1, which is the second entry.
            val cardColor = Color.parseColor(colors[position % colors.size])
            itemView.run {
                setOnClickListener(
                    FilteredItemClickListener(
                        this@MealPlanAdapter,
                        position,
                        cardColor
                    )
                )
                findViewById<TextView>(R.id.textView).text = filteredItems[position].name
                findViewById<ConstraintLayout>(R.id.rootCL).backgroundTintList =
                    ColorStateList.valueOf(cardColor)
                findViewById<RoundedImageView>(R.id.imageView).run {
                        // The item's image value is appended to a fixed base URL, and Glide
                        // fetches that address into this view.
                        Glide.with(this).load("https://images.example/image/${filteredItems[position].image}").into(this)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    inner class HomeItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
