/*
 * Adapts a list of restaurants into one RecyclerView list: a header row, a sticky filter/sort row,
 * then one row per restaurant, with the selected restaurant followed by one row per plan.
 * filterRestaurants is the only place rows are rebuilt. It narrows the incoming list by plan type,
 * name query and subscription types, then copies and sorts each restaurant's plans. It rebuilds
 * the Kitchen rows and dispatches a DiffUtil result against the previous rows. getItemViewType
 * maps each Kitchen's flags to a view type, and onCreateViewHolder/onBindViewHolder inflate and
 * fill the matching binding; the header and filter/sort bindings are handed to listeners set by
 * the host.
 */
package app.ui.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardItemBaseBinding
import app.databinding.FilterSortBaseBinding
import app.databinding.HomeContentBinding
import app.databinding.LinearRootBinding
import app.databinding.PlanDetailsBinding
import app.helpers.AppPrefs
import app.helpers.formatCurrencyText
import app.helpers.parseIntOrZero
import app.helpers.wrapWithBidiMark
import app.images.ImageHelper
import com.ems.mybox.R
import com.ems.mybox.model.PlansItem
import com.ems.mybox.model.PlantypesItem
import com.ems.mybox.model.Restaurant
import com.ems.mybox.model.SubscriptiontypesItem
import com.ems.mybox.views.Selectable

class RestaurantAdapter(
    incomingList: ArrayList<Restaurant>,
    val onSortClick: (Int, Int, View) -> Unit,
    @JvmField
    val onPlanSelected:(Restaurant, PlansItem, ) -> Unit,
    @JvmField
    val onFavoriteToggled:(Restaurant, PlansItem, ) -> Unit,
    @JvmField
    val onPlanDetails:(Restaurant, PlansItem, ) -> Unit,
    val onPlanOrder:(Restaurant, PlansItem, ) -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Selectable {

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder; restaurant
     * and plan rows use 100 and 200.
     */
    private val TYPE_MAIN_HEADER = 0//HeaderViewHolder
    private val TYPE_FILTER_SORT = 1//FilterSortViewHolder
    private val TYPE_PLAN_EMPTY = 2//EmptyViewHolder
    private val TYPE_RESTAURANT = 100 //RestaurantViewHolder
    private val TYPE_PLAN = 200 //PlanViewHolder

    /**
     * Result of the last filterRestaurants call, holding copies of the incoming restaurants, not
     * the incoming objects themselves.
     */
    val filteredRestaurants= ArrayList<Restaurant>()
    /**
     * Indexed by rounded rating minus one, so ratings 1 to 5 map to entries 0 to 4; ratingTextIds
     * below uses the same indexing.
     */
    private val starIconIds = arrayListOf(R.drawable.smile_rating_asset_2, R.drawable.smile_rating_asset_3, R.drawable.smile_rating_asset_4,R.drawable.smile_rating_asset_5,R.drawable.smile_rating_asset_6)
    private val ratingTextIds = arrayOf(
        R.string.very_bad,R.string.bad,R.string.satisfactory,R.string.good,R.string.excellent
    )
    private val restaurants=incomingList

    /**
     * Row model the adapter renders; its order and size back getItemViewType, onBindViewHolder and
     * getItemCount.
     */
    val rows=ArrayList<Kitchen>()
    /**
     * Restaurant whose plans are expanded into plan rows on the next filterRestaurants call;
     * matched with ==, so it depends on Restaurant's equals, because each call builds new copies.
     */
    var selectedRestaurant: Restaurant?=null
    var headerListener: ((HomeContentBinding) -> Unit)? = null
    var filterSortListener: ((FilterSortBaseBinding) -> Unit)? = null
    private var showFavorites=false

    init {
        // Runs with no filters so rows already holds the header, filter/sort and every restaurant
        // row when the adapter is first attached.
        filterRestaurants( null, "", null , false,null)
        showFavorites= AppPrefs.isLoggedIn
    }

    /**
     * Only position 1 can be sticky, and only while it holds the filter/sort row, which
     * filterRestaurants always places second.
     */
    override fun isStickyHeader(position: Int): Boolean {
        if (position == 1 && rows[position].isFilterSort) {
            return true
        } else {
            return false
        }
    }

    /**
     * A null plantype, blank query, null or empty plans each skip that filter; order null sorts
     * plans by sort_order, true by price ascending, false by price descending.
     */
    fun filterRestaurants(plantype: PlantypesItem?, query: String, order:Boolean?,  favourite:Boolean,plans: List<SubscriptiontypesItem>? ) {
        var filteredList = ArrayList<Restaurant>()
        if (plantype == null) {
            filteredList.addAll(restaurants)
        } else {
            // Only plans whose plan_type_id or plan_type_id_2 equals the chosen type are kept;
            // restaurants left with no such plan are dropped.
            restaurants.forEach { restaurant ->
                val matchingPlans = restaurant.plans?.filter { plan ->
                    plan.plan_type_id == plantype.planTypeId || plan.plan_type_id_2 == plantype.planTypeId
                }
                if (!matchingPlans.isNullOrEmpty()) {
                    // Reuses a copy already added under the same restaurantId, so entries sharing
                    // an id merge their matching plans into one restaurant; a new copy starts with
                    // an empty plan list.
                    filteredList.find { it.restaurantId == restaurant.restaurantId } ?: run {filteredList.add(restaurant.copy(plans = ArrayList())) //empty copy to start fresh
                    }
                    filteredList.find { it.restaurantId == restaurant.restaurantId}?.plans?.addAll(matchingPlans)
                }
            }
        }

        filteredRestaurants.clear()

        if (query.isBlank()) {
            filteredRestaurants.addAll(filteredList)
        } else {
            // Names starting with the trimmed query come first; names containing it elsewhere
            // follow. The union keeps that order and drops restaurants already in the first list.
            // Example: query "pi" on "Pizza", "Tapioca" gives Pizza, then Tapioca.
            val firstMatches = filteredList.filter { it.name?.startsWith(query.trim(), ignoreCase = true)==true }
            val secondMatches = filteredList.filter { it.name?.contains(query.trim(), ignoreCase = true) ==true}
            val result = (firstMatches union secondMatches).toList()
            filteredRestaurants.addAll(result)
        }

        // Copies every restaurant and plan, so the clears and sorts below change only these copies
        // and never the plan lists of the incoming restaurants, which the unfiltered path would
        // otherwise share.
        var copiedList = filteredRestaurants.map { restaurant ->
            val copiedPlans = restaurant.plans.map { plan ->
                plan.copy() //copy of plans
            }
            restaurant.copy(plans = ArrayList(copiedPlans.toList())) //new restaurant with copied plans
        }.toList()

        // Keeps a plan only when its subscriptionType id is among the chosen subscription type
        // ids, then removes restaurants left with no plans.
        if (!plans.isNullOrEmpty()) {
            copiedList.forEach { restaurant ->
                val selectedIds = plans.map { it.subscriptionTypeId }

                val matchingPlans = restaurant.plans.filter { plan ->
                    selectedIds.contains(plan.subscriptionType?.subscriptionTypeId)
                }
                restaurant.plans.clear()
                restaurant.plans.addAll(matchingPlans)
            }
            copiedList = copiedList.filter { it.plans?.isNotEmpty() == true }
        }
        filteredRestaurants.clear()
        filteredRestaurants.addAll(copiedList)

         // Sorts each restaurant's plans in place; map is used only for its side effect and its
         // result is discarded.
         if(order==null) {
             filteredRestaurants.map { restaurant ->
                 val sortedPlans =restaurant.plans.sortedWith(planSortOrderComparator())
                 restaurant.plans.clear()
                 restaurant.plans.addAll(sortedPlans)
             }

        }
        else {
             if(order)
             {
                 filteredRestaurants.map { restaurant ->
                    val sortedPlans =restaurant.plans.sortedWith(planPriceAscComparator())
                     restaurant.plans.clear()
                     restaurant.plans.addAll(sortedPlans)
                }
             }
             else
             {    filteredRestaurants.map { restaurant ->
                 val sortedPlans =restaurant.plans.sortedWith(planPriceDescComparator())
                 restaurant.plans.clear()
                 restaurant.plans.addAll(sortedPlans)
                }
               }
        }
        // rows is mutated in place, so a snapshot is taken first for DiffUtil to compare against.
        val oldRows=ArrayList<Kitchen>()
        oldRows.addAll(rows)
        rows.clear()
        val headerRow=Kitchen(isMainTopHeader = true)
        rows.add(headerRow)
        val filterSortRow=Kitchen(isFilterSort = true)
        rows.add(filterSortRow)
        filteredRestaurants.forEachIndexed { index, restaurant ->
            rows.add(Kitchen(restaurant=restaurant))
            // the selected restaurant is expanded with one row per plan
            if(restaurant==selectedRestaurant)
                restaurant.plans?.forEach{ item: PlansItem ->
                    rows.add(Kitchen(restaurant=restaurant,plan=item))}
        }
        // Calculates the difference between the snapshot and the new rows on the calling thread
        // and sends item-level change notifications instead of a full refresh.
        val diffCallback = ItemDiffCallback(oldRows, rows)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)

    }

    /**
     * Orders by sort_order parsed as Int; null or unparsable values become Int.MAX_VALUE and sort
     * last. Example: "3", null, "1" becomes "1", "3", null.
     */
    class planSortOrderComparator : Comparator<PlansItem> {
        override fun compare(a: PlansItem, b: PlansItem): Int = compareValues(a.sort_order?.let { it.toIntOrNull() } ?: Int.MAX_VALUE,b.sort_order?.let { it.toIntOrNull() } ?: Int.MAX_VALUE)
    }

    /**
     * Orders by subscriptionType price parsed as Double; a missing or unparsable price counts as
     * 0.0 and sorts first.
     */
    private class planPriceAscComparator : Comparator<PlansItem> {
        override fun compare(a: PlansItem, b: PlansItem) = compareValues(a.subscriptionType?.price?.let{ it.toDoubleOrNull() } ?: 0.0, b.subscriptionType?.price?.let{ it.toDoubleOrNull() } ?: 0.0)
    }

    /**
     * Same price rule with the arguments swapped, so a missing price counts as 0.0 and sorts last.
     */
    private class planPriceDescComparator : Comparator<PlansItem> {
        override fun compare(a: PlansItem, b: PlansItem)=compareValues(b.subscriptionType?.price?.let { it.toDoubleOrNull() } ?: 0.0,a.subscriptionType?.price?.let { it.toDoubleOrNull() } ?: 0.0)
    }

    /**
     * Flags are checked in order, so a row with no flag set is a restaurant row when plan is null
     * and a plan row otherwise.
     */
    override fun getItemViewType(position: Int): Int {
         return if (rows[position].isMainTopHeader) {TYPE_MAIN_HEADER}
        else if(rows[position].isFilterSort) {TYPE_FILTER_SORT}
        else if(rows[position].isEmpty){TYPE_PLAN_EMPTY}
        else if(rows[position].plan==null){TYPE_RESTAURANT} else{TYPE_PLAN}
    }

    /**
     * One list row; the flags mark the fixed rows, while restaurant alone marks a restaurant card
     * and restaurant plus plan marks an expanded plan.
     */
    data class Kitchen(val restaurant: Restaurant?=null,val plan:PlansItem?=null,val isMainTopHeader: Boolean=false,val isFilterSort:Boolean=false,val isEmpty:Boolean=false)

    inner class PlanViewHolder(val binding:app.databinding.PlanDetailsBinding):RecyclerView.ViewHolder(binding.root)
    inner class RestaurantViewHolder(val binding: app.databinding.CardItemBaseBinding) : RecyclerView.ViewHolder(binding.root)
    inner class HeaderViewHolder(val binding: HomeContentBinding) : RecyclerView.ViewHolder(binding.root)
    inner class FilterSortViewHolder(val binding: app.databinding.FilterSortBaseBinding) : RecyclerView.ViewHolder(binding.root)
    inner class EmptyViewHolder(binding: app.databinding.LinearRootBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row= rows[position]
        when (holder) {
            is RestaurantViewHolder -> {
                 val binding = holder.binding
                 val restaurant=row.restaurant
                 if(restaurant!=null) {
                     // The tag records the image already loaded into this recycled view, so
                     // reloading is skipped when it matches; a null image_1 always reloads.
                     if (restaurant.image_1 == null || binding.roundedImage.tag != restaurant.image_1) {
                         ImageHelper.loadImageAuto(binding.roundedImage,restaurant.image_1,restaurant.image_2,R.drawable.gp)
                         binding.roundedImage.tag=restaurant.image_1
                     }
                     binding.subtitleText.text=restaurant.name
                     try{
                         // Rounds the parsed rate to the nearest whole number to choose label and
                         // icon. Example: "3.6" rounds to 4, index 3, R.string.good. A value such
                         // as "5.7" rounds to 6, outside both arrays, and the exception is caught
                         // here.
                         val value = restaurant.rate?.let{ value-> value.toDoubleOrNull()} ?: 0.0
                         val roundedValue = Math.round(value).toInt()
                         if (!restaurant.rate.isNullOrBlank() && roundedValue > 0) {
                             binding.labelText.setText(ratingTextIds[roundedValue - 1])
                             binding.iconImage.setImageResource(starIconIds[roundedValue-1])
                         } else {
                             binding.labelText.setText(R.string.empty)
                             binding.iconImage.setImageResource(R.drawable.empty)
                         }

                    } catch (e: Exception){ e.printStackTrace() }
                   holder.itemView.setOnClickListener(ViewClickListener(this,restaurant,holder))
                 }
            }
            is PlanViewHolder->{
                val binding = holder.binding
                // A row bound as a plan always carries both restaurant and plan, because only such
                // rows get TYPE_PLAN.
                val restaurant=row.restaurant!!
                val dto=row.plan!!
                holder.itemView.setOnClickListener(ForwardClickListener(dto,this,restaurant,1))
                binding.offer.visibility=if(dto.subscriptionType?.discount_status=="1") View.VISIBLE else View.GONE
                // promotion_type "0" shows the discount as a currency amount with no decimals; any
                // other value shows it as a percentage.
                if(dto.subscriptionType?.promotion_type=="0") binding.offer.text=("-" + dto.subscriptionType?.discount_percentage.formatCurrencyText(scaleOverride = 0)).wrapWithBidiMark()
                else binding.offer.text=("-" + dto.subscriptionType?.discount_percentage+"%").wrapWithBidiMark()
                binding.priceOld.visibility=if(dto.subscriptionType?.discount_status=="1") View.VISIBLE else View.GONE
                binding.labelOne.text=dto.name
                binding.valueTwo.text=dto.menu_info
                // The favorite icon shows only when the user was logged in when the adapter was
                // created, because showFavorites is set once in init.
                binding.favorite.visibility=if (showFavorites)  View.VISIBLE else View.GONE
                binding.favorite.setImageResource(if (dto.fav == "1") R.drawable.favorite_selected_1 else R.drawable.fav_blue)
                binding.favorite.setOnClickListener(BackwardClickListener(dto,this,restaurant,1))
                // The rating block is hidden unless rate parses as a Double.
                binding.ratingLL.visibility=if ((dto.rate)?.let { it.toDoubleOrNull() } == null)  View.GONE else View.VISIBLE
                binding.valueOne.text=dto.rate
                binding.iconThird.setOnClickListener(DialogClickListener(dto,this,restaurant,1))
                binding.viewDishes.visibility=if(dto.no_menu_status == "1") View.VISIBLE else View.GONE
                binding.viewDishes.setOnClickListener(SelectionClickListener(dto,this,restaurant,1))
                binding.eye.visibility=if(dto.no_menu_status == "1") View.VISIBLE else View.GONE
                binding.eye.setOnClickListener(ViewClickListener(dto,this,restaurant,2))
                binding.labelFour.text=dto.subscriptionType?.price?.let { it.formatCurrencyText() }
                binding.priceOld.text=dto.subscriptionType?.oldPrice?.let { it.formatCurrencyText()}
                // OR-ing keeps the view's other paint flags, and repeating it on a recycled view
                // changes nothing.
                binding.priceOld.paintFlags=binding.priceOld.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.offDays.visibility=if(dto.plan_offdays.isNotEmpty()) View.VISIBLE else View.GONE
                // When AppPrefs.languageFlag is true, off-day names are joined with U+060C, the
                // Arabic comma; otherwise a plain comma is used.
                if(AppPrefs.languageFlag)
                    binding.offDays.text="${holder.itemView.context.getString(R.string.planNotInclude)} ${
                        dto.plan_offdays.map { it.dayname }.joinToString("\u060c ")}"
                else
                    binding.offDays.text= "${holder.itemView.context.getString(R.string.planNotInclude)} ${
                        dto.plan_offdays.map { it.dayname }.joinToString(", ")}"
                binding.valueThree.text=dto.subscriptionType?.subscriptionTypeName
                binding.busy.visibility=if(dto.busy_status == "1") View.VISIBLE else View.GONE
                binding.busyOverLay.visibility=if(dto.busy_status == "1") View.VISIBLE else View.GONE
                // The text is always set, but the view is hidden when additional_days, read by
                // parseIntOrZero, is zero or less.
                binding.freeDays.text="+${dto.subscriptionType?.additional_days} "+holder.itemView.context.getString(R.string.daysFree)
                binding.freeDays.visibility=
                    if(dto.subscriptionType?.additional_days.parseIntOrZero() <=0) View.GONE
                    else View.VISIBLE
             }
            is HeaderViewHolder -> {
                // The adapter binds nothing itself here; the host fills the header layout, and
                // nothing is bound while the listener is null.
                headerListener?.let { it(holder.binding) }
            }
            is FilterSortViewHolder -> {
                filterSortListener?.let { it(holder.binding) }
            }
            is EmptyViewHolder -> {

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
         return when (viewType) {
             TYPE_RESTAURANT -> {
                 val binding = app.databinding.CardItemBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                 RestaurantViewHolder(binding)
             }
             TYPE_PLAN -> {
                 val binding = app.databinding.PlanDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                 PlanViewHolder(binding)
             }
             TYPE_MAIN_HEADER -> {
                 val binding = HomeContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                 HeaderViewHolder(binding)
             }
             TYPE_FILTER_SORT -> {
                 val binding = app.databinding.FilterSortBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                 FilterSortViewHolder(binding)
             }
             TYPE_PLAN_EMPTY -> {
                 val binding = app.databinding.LinearRootBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                 EmptyViewHolder(binding)
             }
             else -> {
                 val binding = app.databinding.PlanDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                 PlanViewHolder(binding)
             }
         }
    }
    /**
     * Row count includes the two fixed rows, so it is never below 2 after construction.
     */
    override fun getItemCount(): Int= rows.size

}
