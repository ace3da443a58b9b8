/*
 * Adapter for a RecyclerView that shows restaurants, each with a list of plan rows that can
 * expand. filterRestaurants builds visibleRestaurants from incomingList in steps: plan type, then
 * name search, then subscription type, then plan sorting. getItemCount and onBindViewHolder read
 * only that list. A row expands only when its position equals pos. The plan rows of an expanded
 * row are inflated into LLContainer, and the container's tag records which restaurant they were
 * built for.
 */
package app.ui.adapter

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.helpers.AppPrefs
import app.helpers.formatCurrencyText
import app.helpers.wrapWithBidiMark
import app.helpers.inflateAndAdd
import app.helpers.inflateView
import app.helpers.loadImageFitXY
import app.helpers.parseIntOrZero
import com.ems.mybox.R
import com.ems.mybox.model.PlansItem
import com.ems.mybox.model.PlantypesItem
import com.ems.mybox.model.Restaurant
import com.ems.mybox.model.SubscriptiontypesItem
import kotlinx.android.synthetic.main.adapter_home_kithen.view.*
import kotlinx.android.synthetic.main.adapter_home_kithen_sub1.view.*

class PlansAdapter(
    val incomingList: ArrayList<Restaurant>,
    @JvmField
    var pos: Int,
    @JvmField
    val onItemClick: (Int,View) -> Unit,
    val onPlanClick: (Restaurant, PlansItem) -> Unit,
    @JvmField
    val onViewDishesClick: (Restaurant, PlansItem) -> Unit,
    @JvmField
    val onFavoriteClick: (Restaurant, PlansItem) -> Unit,
    @JvmField
    val onInfoClick: (Restaurant, PlansItem) -> Unit,
    val onEmptyStateChanged: (Boolean) -> Unit,
    var search: String?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Filtered and sorted list that backs the adapter. A bound position indexes into it, and
    // filterRestaurants replaces its contents in place.
    val visibleRestaurants = ArrayList<Restaurant>()
    // Smiley drawables for rounded ratings 1 to 5, read at index rate - 1.
    val star = arrayListOf(
        R.drawable.smile_rating_asset_2,
        R.drawable.smile_rating_asset_3,
        R.drawable.smile_rating_asset_4,
        R.drawable.smile_rating_asset_5,
        R.drawable.smile_rating_asset_6,
    )
    // Labels that run parallel to star, so one index selects both the image and its text.
    val smileyTextIds = arrayOf(
        R.string.very_bad,
        R.string.bad,
        R.string.satisfactory,
        R.string.good,
        R.string.excellent,
    )
    // Controls whether the favorite icon shows on each plan row. It is set from
    // AppPrefs.isLoggedIn only after the first filter pass.
    var favoritesEnabled = false


    // The first pass applies no filters and does not notify. onEmptyStateChanged is still invoked
    // here, during construction.
    init {
        filterRestaurants(null, "",  null, false,null)
        favoritesEnabled = AppPrefs.isLoggedIn
    }

    // A null planType keeps every restaurant. toString is the search text. A null filter sorts
    // plans by sort_order, true sorts by ascending price and false by descending price. A null or
    // empty subscriptionTypes skips that step.
    fun filterRestaurants(
        planType: PlantypesItem?,
        toString: String,
        filter: Boolean?,
        notifyData: Boolean,
        subscriptionTypes: List<SubscriptiontypesItem>?
    ) {

        var filtereRestaurants = ArrayList<Restaurant>()
        // With a plan type, each restaurant is rebuilt with only the plans whose first or second
        // plan type id matches. Restaurants with no matching plan are dropped.
        if (planType == null) filtereRestaurants.addAll(incomingList) else incomingList.forEach { restaurant ->
            restaurant.plans?.forEach { plan ->
                if ((plan.plan_type_id == planType.planTypeId) || (plan.plan_type_id_2 == planType.planTypeId)) {
                    // Looking the entry up by restaurantId gives a restaurant with several
                    // matching plans one entry. Restaurants in incomingList that share an id are
                    // merged into it.
                    var restaurantFound = filtereRestaurants.find { it.restaurantId == restaurant.restaurantId }
                    if (restaurantFound == null) {
                        restaurantFound = restaurant.copy(
                            plans = ArrayList(),
                        )
                        filtereRestaurants.add(restaurantFound)
                    }

                    restaurantFound.plans.add(plan)
                }
            }
        }

        val resultRestaurants = ArrayList<Restaurant>()
        // Blank search text keeps every restaurant from the plan-type step.
        if (toString.isBlank()) {
            visibleRestaurants.clear()
            visibleRestaurants.addAll(filtereRestaurants)
        }
        else {
            visibleRestaurants.clear()
            // Matching is trimmed and ignores case. Prefix matches come first; distinct drops
            // their repeats from the contains list, since every prefix match also contains the
            // text. For example, "pi" orders "Pizza" before "Spicy".
            val startWithRestaurants =
                filtereRestaurants.filter { it.name?.startsWith(toString.trim(), true) == true }
            val containsRestaurants =
                filtereRestaurants.filter { it.name?.contains(toString.trim(), true) == true }
            visibleRestaurants.addAll((startWithRestaurants + containsRestaurants).distinct())
        }

        // Filtering by subscriptionType
        resultRestaurants.clear()
        // Each restaurant and plan is copied into fresh lists. The in-place clearing and sorting
        // below then never touches the plans lists still held by incomingList when no plan type
        // was given.
        resultRestaurants.addAll(visibleRestaurants.map {it.copy(
            plans = ArrayList(it.plans.map { it.copy() }),
        ) })

        if(!subscriptionTypes.isNullOrEmpty()){
            resultRestaurants.forEach {
                // Keeps a plan only if its subscription type id is among the requested ids. The id
                // list is rebuilt for every plan.
                val filteredPlans = it.plans.filter { subscriptionTypes.map { that -> that.subscriptionTypeId }.contains(it.subscriptionType?.subscriptionTypeId) }
                it.plans.clear()
                it.plans.addAll(filteredPlans)
            }
            // Restaurants left with no plans after the subscription filter are removed.
            val notEmptyPlansRest = resultRestaurants.filter { it.plans.isNotEmpty() }
            resultRestaurants.clear()
            resultRestaurants.addAll(notEmptyPlansRest)
        }


        visibleRestaurants.clear()
        visibleRestaurants.addAll(resultRestaurants)

        // Sorting rewrites each restaurant's plans list in place, so the order is what
        // onBindViewHolder later inflates.
        if (filter == null) {
              visibleRestaurants.forEach {
              val sortedPlans = it.plans.sortedWith(SortOrderComparator() )
                  it.plans.clear()
                  it.plans.addAll(sortedPlans)
            }
        } else {
            visibleRestaurants.forEach {
                val sortedPlans = if (filter) {
                    // A missing or unparseable price counts as 0.0. Such plans come first in
                    // ascending order and last in descending order.
                    it.plans.sortedWith(PriceAscComparator())
                } else {
                    it.plans.sortedWith(PriceDescComparator())
                }
                it.plans.clear()
                it.plans.addAll(sortedPlans)
            }
        }

        // itemCount reads visibleRestaurants.size, so this must run after the final list is in
        // place.
        onEmptyStateChanged(itemCount <= 0)
        // Callers pass notifyData false when the adapter is not yet attached, as the init block
        // does.
        if (notifyData) notifyDataSetChanged()
    }

    inner class RestaurantViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RestaurantViewHolder(parent.inflateView(R.layout.adapter_home_kithen))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A search that leaves exactly one row expands that row. Clearing search keeps the
        // auto-expand from repeating on later binds.
        if (search != null && itemCount == 1) {
            pos = position
            search = null
        }

        val currentView = holder.itemView
        val isRestaurant = holder is RestaurantViewHolder
        val restaurant = visibleRestaurants[position]

        // The tag holds the last loaded image value, so rebinding the same restaurant skips
        // reloading. A null image always reloads the placeholder.
        if (restaurant.image_1 == null || currentView.imageView.tag != restaurant.image_1) {
            currentView.imageView.loadImageFitXY(
                restaurant.image_1,
                R.drawable.gp,
            )
            currentView.imageView.tag = restaurant.image_1
        }

        // The chat button shows only on the expanded row, and only when fresh_desk_status is "1".
        currentView.chatwhatsapp.visibility =
            if ((restaurant.fresh_desk_status == "1" && position == pos)) View.VISIBLE else View.GONE

        currentView.chatwhatsapp.setOnClickListener(MultiClickListener(currentView,restaurant, 2))

        currentView.resturantName.text = restaurant.name
        try {
            val restaurantRating = restaurant.rate
            // A missing rate becomes 5 but still shows the empty state below. An unparseable rate
            // counts as 0.0, the empty state. For example, "3.6" rounds to 4, which selects index 3.
            val rate =
                if (restaurantRating != null) {
                    Math.round(restaurantRating.toDoubleOrNull() ?: 0.0).toInt()
                } else 5

            // A blank rate also shows the empty state, as does a rate that rounds to zero or
            // below.
            if (restaurantRating.isNullOrBlank() || rate <= 0) {
                currentView.smaily.setImageResource(R.drawable.empty)
                currentView.smilyText.setText(R.string.empty)
            } else {
                // rate - 1 maps the rounded rating 1 to 5 onto both parallel arrays.
                currentView.smaily.setImageResource(star[rate - 1])
                currentView.smilyText.setText(smileyTextIds[rate - 1])
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Clicks on the whole row receive the bound position and holder.
        currentView.setOnClickListener(ItemClickListener2(this,position,holder)
        )

        // Only the row at pos shows its plan container.
        currentView.LLContainer.visibility =
            if (position == pos) View.VISIBLE else View.GONE

        currentView.LLContainer.visibility =
            if (position == pos) View.VISIBLE else View.GONE

        // A recycled holder whose container was built for a different restaurant (by equals) is
        // cleared and rebuilt. For the same restaurant the existing rows are kept, and the loop
        // below is skipped.
        if (currentView.LLContainer.tag != restaurant) currentView.LLContainer.removeAllViews()
        if (currentView.LLContainer.childCount == 0) {
            restaurant.plans.forEach { plan ->

                val subView =
                    currentView.LLContainer.inflateAndAdd(R.layout.adapter_home_kithen_sub1)
                subView.setOnClickListener(
                    ViewClickListener(plan, this, restaurant, 0)
                )
                // The discount badge and old price appear only when discount_status is "1".
                subView.offer.visibility = if (plan.subscriptionType?.discount_status == "1") View.VISIBLE else View.GONE
                subView.priceOld.visibility = if (plan.subscriptionType?.discount_status == "1") View.VISIBLE else View.GONE
                // Promotion type "0" shows the discount through formatCurrencyText. Any other value
                // shows it with a percent sign.
                if (plan.subscriptionType?.promotion_type == "0")
                    subView.offer.text =
                        ("-" + plan.subscriptionType?.discount_percentage.formatCurrencyText(scaleOverride = 0)).wrapWithBidiMark()
                else
                    subView.offer.text = ("-" + plan.subscriptionType?.discount_percentage + "%").wrapWithBidiMark()

                subView.mealType.text = plan.name
                subView.snackPerDay.text = plan.menu_info
                subView.favorite.visibility = if (favoritesEnabled) View.VISIBLE else View.GONE
                // A fav of "1" shows the selected icon; any other value, including null, shows the
                // plain one.
                subView.favorite.setImageResource(if (plan.fav != "1") R.drawable.fav_blue else R.drawable.favorite_selected_1)
                subView.favorite.setOnClickListener(ForwardClickListener(plan, this, restaurant, 0))
                // The rating row is hidden unless plan.rate parses as a number.
                subView.ratingLL.visibility = if (plan.rate?.toDoubleOrNull() != null) View.VISIBLE else View.GONE
                subView.ratingTextView.text = plan.rate
                subView.info.setOnClickListener(BackwardClickListener(plan, this, restaurant, 0))
                subView.viewDishes.visibility = if (plan.no_menu_status == "1") View.VISIBLE else View.GONE
                subView.viewDishes.setOnClickListener(DialogClickListener(plan, this, restaurant, 0))
                subView.eye.visibility = if (plan.no_menu_status == "1") View.VISIBLE else View.GONE
                subView.eye.setOnClickListener(SelectionClickListener(plan, this, restaurant, 0))

                subView.price.text = plan.subscriptionType?.price?.formatCurrencyText()
                subView.priceOld.text = plan.subscriptionType?.oldPrice?.formatCurrencyText()
                // The old price is always drawn struck through, added to its existing paint flags.
                subView.priceOld.paintFlags = subView.priceOld.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                subView.offDays.visibility = if (plan.plan_offdays.isNotEmpty()) View.VISIBLE else View.GONE

                // When languageFlag is set, day names are joined with "،" and a space; otherwise
                // they are joined with a comma and a space.
                if (AppPrefs.languageFlag) {
                    subView.offDays.text= "${currentView.context.getString(R.string.planNotInclude)} ${plan.plan_offdays.map { it.dayname }.joinToString("،" + " ")}"
                } else subView.offDays.text= "${currentView.context.getString(R.string.planNotInclude)} ${plan.plan_offdays.map { it.dayname }.joinToString(", ")}"


                subView.subscription_type_name.text= plan.subscriptionType?.subscriptionTypeName
                subView.busy.visibility = if (plan.busy_status == "1") View.VISIBLE else View.GONE
                subView.busyOverLay.visibility = if (plan.busy_status == "1") View.VISIBLE else View.GONE

                subView.freeDays.text= "+" + plan.subscriptionType?.additional_days + " " + currentView.context.getString(R.string.daysFree)

                // The free-days text is set even when hidden. It shows only when additional_days
                // parses to more than zero, and missing or bad values count as zero.
                subView.freeDays.visibility = if (plan.subscriptionType?.additional_days.parseIntOrZero() > 0 ) View.VISIBLE else View.GONE

            }
            // Set after all plan rows are added, so the check above can reuse them on the next
            // bind.
            currentView.LLContainer.tag = restaurant
        }

    }

    // Every row uses the same view type, matching the single holder created in onCreateViewHolder.
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        return visibleRestaurants.size
    }

    // Compares sort_order as integers, so "2" sorts before "10". A missing or unparseable value
    // counts as 0.
    class SortOrderComparator : Comparator<PlansItem> {
        override fun compare(p0: PlansItem?, p1: PlansItem?): Int {
            val o1 = p0?.sort_order?.toIntOrNull() ?: 0
            val o2 = p1?.sort_order?.toIntOrNull() ?: 0
            return compareValues(o1, o2)
        }
    }

    class PriceAscComparator : Comparator<PlansItem> {
        override fun compare(p0: PlansItem?, p1: PlansItem?): Int {
            val o1 = p0?.subscriptionType?.price?.toDoubleOrNull() ?: 0.0
            val o2 = p1?.subscriptionType?.price?.toDoubleOrNull() ?: 0.0
            return compareValues(o1, o2)
        }

    }

    // Swapping the arguments reverses the ascending price order. Missing prices count as 0.0.
    class PriceDescComparator : Comparator<PlansItem> {
        override fun compare(p0: PlansItem?, p1: PlansItem?): Int {
            val o1 = p1?.subscriptionType?.price?.toDoubleOrNull() ?: 0.0
            val o2 = p0?.subscriptionType?.price?.toDoubleOrNull() ?: 0.0
            return compareValues(o1, o2)
        }

    }
}
