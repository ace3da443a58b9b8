/*
 * Shows a customer's delivery menu one delivery date at a time so it can be edited, and turns the
 * edits into a request body. Plan details and the menu come from AppApplication.objectMap, using
 * integer keys passed in the arguments. When no plan is found there, they come instead from two
 * API calls made in onViewCreated, which also set each menu item's selection and baseline
 * quantity. setupList then builds a DeliveryMenuEditAdapter that shares currentDateIndex with this
 * fragment, so the prev and next buttons only move the index and ask the adapter to rebuild.
 * buildEditPayload compares each item's current quantity with the baseline recorded at load time
 * to list added and removed recipes per date.
 */
package com.ems.mybox.fragments

import app.helpers.buildRequestParams
import app.ui.adapter.DeliveryMenuEditAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.click.MultiClickListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.DeliveryDatesItem
import com.ems.mybox.model.PlanDetailsItem
import com.ems.mybox.model.ResponseDELIVERYMENU
import com.ems.mybox.model.ResponseMyPlanDetails
import com.ems.mybox.model.withSequenceNumber
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.databinding.BottomPagerBaseBinding
import app.helpers.AppPrefs
import app.helpers.deepCopyDeliveryMenu
import app.helpers.parseIntOrZero
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import app.network.ApiService
import app.listeners2.BaseMenuLoadingFragment
import app.listeners2.DeliveryAddressRef
import app.listeners2.DeliveryMenuEditSubDateHandler
import app.listeners2.FridayOnThursdaySwitchRef
import app.listeners2.ShowFridayMessageAction
import app.listeners2.ShowFridayMessageAction2
import com.ems.mybox.model.SubDatesArrayItem
import app.listeners2.FridayOnThursdaySwitchCoroutine

class DeliveryMenuEditFragment : BaseMenuLoadingFragment()
{
    /**
     * Null until it is found in onCreate or fetched in onViewCreated; it is passed to the adapter
     * as it stands when setupList runs.
     */
    var planDetails: PlanDetailsItem? = null
    @JvmField
    var adapter: DeliveryMenuEditAdapter? = null
    @JvmField
    var deliveryMenu: ResponseDELIVERYMENU? = null
    /**
     * Set in onCreateView; getBinding, and anything that calls it such as setupList and
     * updateButtons, throws UninitializedPropertyAccessException if used earlier.
     */
    private lateinit var binding: BottomPagerBaseBinding

    /**
     * Guards the one-time jump to the first editable date, so a later setupList call, such as
     * after the view is recreated, keeps the current index.
     */
    private var datesLoaded = false

    private var title = "Delivery Menu Edit"

    /**
     * Index into deliveryMenu.deliveryDates of the page shown; the same instance is handed to the
     * adapter, so a change made here is what the adapter's buildItems reads.
     */
    @JvmField val currentDateIndex = AtomicInteger(DEFAULT_INDEX)

    override fun getScreenName(): String = title

    private val logTag = "DeliveryMenuFragment"

    fun getBinding() = binding

    @JvmField var isFirstLoad = true

    /**
     * Builds the adapter from whatever deliveryMenu and planDetails hold at that moment, so it
     * must run after onCreate and, when data is fetched, after the fetch; either may still be
     * null.
     */
    private fun setupList() {
        val binding= getBinding()
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)

        val dates = deliveryMenu?.deliveryDates
        adapter = DeliveryMenuEditAdapter(
            dates,
            currentDateIndex,
            DeliveryMenuEditSubDateHandler(this),
            DeliveryAddressRef(this),
            FridayOnThursdaySwitchRef(this),
            planDetails,
            ShowFridayMessageAction(this),
            ShowFridayMessageAction2(this)
        )

        binding.recyclerView.adapter = adapter

        updateButtons()
        binding.infoText.text = deliveryMenu?.itemDescription
        binding.infoText.visibility = View.VISIBLE

        // On the first load, move to the first editable date that is not in the past
        if (!datesLoaded) {
            var indexToMoveTo = DEFAULT_INDEX
            val dates = deliveryMenu?.deliveryDates

            // Set before the search, so a parse failure is not retried on a later call.
            datesLoaded = true
            try {
                // Midnight today, so a date equal to today passes the >= test below.
                val currentDateCal = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                if (dates != null) {
                    // Picks the first date index holding an item with edit_status "1" whose
                    // mainDate is today or later. Example: index 0 has an editable item dated
                    // yesterday and index 1 one dated today, so indexToMoveTo becomes 1. With no
                    // match, or if parsing throws before a match, the index stays at
                    // DEFAULT_INDEX.
                    outer@ for ((index, dateMenu) in dates.withIndex()) {
                        // Check if the singleList in the current dateMenu is not null
                        val singleList = dateMenu?.singleList
                        if (singleList != null) {
                            // Loop through each item in the singleList
                            for (itemA in singleList) {
                                // Assuming date format is consistent

                                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                                // Parse the string date to a Date object

                                val date = dateFormat.parse(itemA.mainDate)
                                val compareCal = Calendar.getInstance()
                                compareCal.timeInMillis = date.time
                                if (itemA.edit_status == "1") {
                                    Log.d(logTag, "onGettingData() called" + index)
                                    if (compareCal.timeInMillis >= currentDateCal.timeInMillis) {
                                        Log.d(logTag, "onGettingData() called if " + index)
                                        indexToMoveTo = index
                                        break@outer
                                    }

                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The adapter was built with the old index, so it must rebuild its items after this
            // change.
            currentDateIndex.set(indexToMoveTo)
            adapter?.buildItems()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // The arguments hold integer keys into AppApplication.objectMap rather than the objects;
        // Bundle.getInt gives 0 for a missing key, and a stored value of another type becomes null
        // through as?.
        planDetails = arguments?.let {
            try {
                AppApplication.objectMap.get(it.getInt("plan")) as? PlanDetailsItem
            } catch (e: Exception) {
                Log.e("TTT", "getData key datatatata " + "plan" + " " + it.getInt("plan", -1), e)
                null
            }
        }
        // An already set deliveryMenu is kept; only a null one is looked up.
        deliveryMenu =
            deliveryMenu ?: arguments?.let {
                try {
                    AppApplication.objectMap.get(it.getInt("ResponseDELIVERYMENU")) as? ResponseDELIVERYMENU
                } catch (e: Exception) {
                    Log.e(
                        "TTT",
                        "getData key datatatata " + "ResponseDELIVERYMENU" + " " + it.getInt("ResponseDELIVERYMENU", -1),
                        e
                    )
                    null
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View
    {
        binding = BottomPagerBaseBinding.inflate(layoutInflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        val binding= getBinding()
        // Stops at index 0; buildItems runs before updateButtons so both the list and the buttons
        // reflect the new index.
        binding.prevButton.setOnClickListener {
            if (currentDateIndex.get() > 0)
            {
                currentDateIndex.getAndDecrement()
                adapter?.buildItems()
                updateButtons()
            }
        }

        binding.nextButton.setOnClickListener {
            val cur = currentDateIndex.get()
            val size = deliveryMenu?.deliveryDates?.size ?: 0
            // With no dates the size is 0, so cur < -1 is false and the index never moves.
            if (cur < size - 1)
            {
                currentDateIndex.getAndIncrement()
                adapter?.buildItems()
                updateButtons()
            }
        }

        binding.actionButton.setOnClickListener {
            val finalPayload = buildEditPayload()
            MultiClickListener(this, 7).onClick(it)
        }

        // Without plan details, the plan and its menu are fetched before the list is built;
        // otherwise the list is built at once from the objects passed in.
        if (planDetails==null) {
            lifecycleScope.launch {
                if (planDetails==null) {

                    try {
                        progressDialog?.show()
                        val api = ApiService.getInstance()
                        val payload = buildRequestParams(
                            "order_id" to arguments?.getString("order_id")
                        )

                        // planDetails stays null if parsing yields null, and the menu request
                        // below is still made with its null fields.
                        val response = api.getMyPlanDetails(payload)
                        ResponseMyPlanDetails.parseFromJson(response)?.let { planDetails = it.planDetails }
                        AppPrefs.saveSelectedOrder(planDetails)


                        val orderDeliveryMenuParams = buildRequestParams(
                            "customer_menu_id" to planDetails?.customerMenuId,
                            "start_date" to planDetails?.startDate,
                            "end_date" to planDetails?.endDate
                        )

                        val responseMenu =
                            ApiService.getInstance().getCustomerMenu(orderDeliveryMenuParams).withSequenceNumber()


                        // Sets each menu item from the server defaults: an item is selected only
                        // when defaultMenu is "1", qtyIntZ is parsed from quantity only when
                        // selected and is 0 otherwise, and seq is the sequence_quantity entry with
                        // the same sequence_order, or null. Example: defaultMenu "1" with quantity
                        // "2" gives qtyIntZ 2; defaultMenu "0" gives 0.
                        responseMenu.deliveryDates?.forEach { dateMenu ->
                            dateMenu.singleList?.forEach { singleListItem ->
                                singleListItem.subDatesArray?.forEach { subDate ->
                                    subDate.menu?.forEach { menu ->
                                        menu.isSelectedInView = menu.defaultMenu == "1"
                                        menu.qtyIntZ = if (menu.isSelectedInView) {
                                            menu.quantity.parseIntOrZero()
                                        } else {
                                            0
                                        }
                                        menu.isSelected = menu.isSelectedInView
                                        menu.seq = responseMenu.sequence_quantity?.find {
                                            it.sequence_order == menu.sequence_order
                                        }
                                    }
                                }
                            }
                        }

                        // Records the seeded quantity as oldQty, the baseline that
                        // buildEditPayload compares qtyIntZ against to find added and removed
                        // recipes.
                        responseMenu.deliveryDates?.forEach { dateMenu ->

                            dateMenu.singleList?.forEach { singleListItem ->

                                singleListItem.subDatesArray?.forEach { subDate ->

                                    subDate.menu?.forEach { menu ->
                                        menu.oldQty = menu.qtyIntZ
                                    }
                                }

                            }
                        }
                        // Set the delivery menu data
                        deliveryMenu = responseMenu


                        if (planDetails != null) {
                            // Copies the fetched data into the arguments under the keys other code
                            // can read; is1Day is true when subscription is "10". DATE_MENU takes
                            // index 0 at three levels, so an empty date, item or sub-date list
                            // throws here, as does bundleOf for a value type a Bundle cannot hold;
                            // either way control goes to the catch and the arguments are left
                            // unchanged.
                            val bundle = bundleOf(
                                "is1Day" to (planDetails?.subscription == "10"),
                                "start_date" to planDetails?.startDate,
                                "end_date" to planDetails?.endDate,
                                "noOfSnacks" to planDetails?.noOfSnacks.parseIntOrZero(),
                                "noOfMeals" to planDetails?.noOfMeals.parseIntOrZero(),
                                "plan" to planDetails,
                                "ResponseDELIVERYMENU" to responseMenu,
                                "DATE_MENU" to responseMenu.deliveryDates?.get(0)?.singleList?.get(0)?.subDatesArray?.get(
                                    0
                                ),

                                "sequence_quantity_list" to responseMenu.sequence_quantity,
                                "group" to responseMenu.groups,
                                "protein_list" to responseMenu.protein_list,
                                "carb_list" to responseMenu.carb_list,
                                "subscription_type_id" to planDetails?.subscription,
                                "isMyPlanEdit" to true,
                                "type" to planDetails?.subscription,
                                "restaurant_id" to planDetails?.restaurantId,
                                "sub_plan" to planDetails?.planId,
                                "portion_id" to planDetails?.portion_id,
                                "portion_value" to planDetails?.portion_value,
                                "plan_id" to planDetails?.planId,
                            )

                            arguments?.putAll(bundle)
                        }
                        progressDialog?.dismiss()
                    }
                    catch (e:Exception)
                    {
                        // A failure only dismisses the dialog; setupList below still runs with
                        // whatever was loaded before the failure.
                        e.printStackTrace()
                        progressDialog?.dismiss()
                    }

                }
                // Runs on the same coroutine after the fetch, whether or not it succeeded, so the
                // list is built only once the data calls have returned.
                try {
                    setupList()
                }catch ( e:Exception)
                {
                    e.printStackTrace()
                }
            }
        } else
        {
            setupList()
        }
    }

    /**
     * Scans every sub-date of every delivery date; null lists are skipped, and a null menu or
     * dates list gives false.
     */
    fun hasSelectedSubDates(): Boolean
    {
        // 1) Get deliveryDates from your main ResponseDELIVERYMENU
        val dates: List<DeliveryDatesItem> = deliveryMenu?.deliveryDates ?: return false

        for (dateMenu in dates)
        {
            val singleList = dateMenu.singleList ?: continue
            for (singleItem in singleList)
            {
                val subList = singleItem.subDatesArray ?: continue
                for (subItem in subList)
                {
                    // Check if this SubDatesArrayItem is "selected"
                    if (subItem.isSeleted == "Y")
                    {
                        // We found at least one subDate that is selected
                        return true
                    }
                }
            }
        }
        // If we never find a selected subDate, return false
        return false
    }

    // Toggles the done/next buttons, updates the page counter and scrolls back to the top
    fun updateButtons()
    {
        val binding= getBinding()
        // With no adapter yet, no button, counter or scroll position is updated.
        val adapter = adapter ?: return
        // The done button shows only on the last date. Elvis binds tighter than ==, so with no
        // dates the index is compared against false and the button stays hidden. Example: with 3
        // dates at index 2, done shows, next hides and the counter reads 3/3.
        binding.actionButton.visibility =
            if (currentDateIndex.get() == (deliveryMenu?.deliveryDates?.size?.minus(1)) ?: false) View.VISIBLE else View.GONE
        binding.nextButton.visibility =
            if (binding.actionButton.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.pageNumberText.text =
            (currentDateIndex.get() + 1).toString() + "/" + deliveryMenu?.deliveryDates?.size
        // The whole bottom bar is hidden when there are no dates.
        binding.bottomButtonsLayout.visibility =
            if ((deliveryMenu?.deliveryDates?.size ?: 0) > 0) View.VISIBLE else View.GONE
        binding.scrollView.smoothScrollTo(0, 0)
    }

    fun buildEditPayload(): JsonObject {
        // 1) First, create a copy of the main delivery menu
       val deliveryDates = deliveryMenu?.let { deepCopyDeliveryMenu(it)?.deliveryDates }

        val rootObject = buildRequestParams(
            "customer_menu_id" to getCustomerMenuId(),
            "start_date" to planDetails?.startDate,
            "end_date" to planDetails?.endDate
        )

        // selectedDates is built by buildSelectedDates from the same copied dates.
        val arr=   buildSelectedDates(deliveryDates)
        rootObject.add("selectedDates", arr)

        val editedDatesArray = JsonArray()



        deliveryDates?.forEach { dateMenu ->
            dateMenu.singleList?.forEach { singleListItem ->

                singleListItem.subDatesArray?.forEach { subDate ->

                    val increasedItems = subDate.menu?.filter {
                        // Compares each item's current quantity with the oldQty baseline set when
                        // the menu was fetched.
                        it.qtyIntZ > it.oldQty
                    }
                    val decreasedRecipeIds = subDate.menu?.filter {
                        it.qtyIntZ < it.oldQty
                    }

                    // A sub-date is listed only when at least one item increased; decreases alone
                    // add nothing. Example: item A goes from 0 to 1 and item B from 1 to 0, so the
                    // entry sets recipes to A's recipe_id and unselected_recipes to B's; had only
                    // B dropped, no entry would be added.
                    if (!increasedItems.isNullOrEmpty()) {
                        val editObj = JsonObject().apply {
                            addProperty("edited_date", subDate.date)
                            // "recipes" => comma separated recipe IDs
                            val recipesStr = increasedItems.map { it.recipe_id }.joinToString(separator = ",")
                            addProperty("recipes", recipesStr)
                            val recipesMinusStr = decreasedRecipeIds?.map { it.recipe_id }?.joinToString(separator = ",")
                            addProperty("unselected_recipes", recipesMinusStr)
                        }

                        editedDatesArray.add(editObj)
                    }
                }
            }
        }

        // 5) Add the editedDates array under key "editedDates"
        rootObject.add("editedDates", editedDatesArray)

        return rootObject
    }

    /**
     * The Friday-on-Thursday switch of a row was turned: the day's menu is loaded (from the day
     * before when switched on) and opened for editing, as long as the row's date can be edited.
     */
    fun onFridayOnThursdaySwitchChecked(
        mainDate: String,
        targetMainDate: String,
        isChecked: Boolean,
        subDate: SubDatesArrayItem
    ) {
        // Takes the edit_status of the first item, across all dates, whose mainDate matches; it is
        // null when no item matches or no menu is loaded.
        val editStatus = deliveryMenu?.deliveryDates
            ?.flatMap { it.singleList.orEmpty() }
            ?.firstOrNull { it.mainDate == mainDate }
            ?.edit_status
        // Launched in lifecycleScope, so the work is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch { FridayOnThursdaySwitchCoroutine(editStatus, this@DeliveryMenuEditFragment, isChecked, subDate)() }
    }

    companion object
    {
        // The first date, used as the starting page and kept when no editable upcoming date is
        // found.
        const val DEFAULT_INDEX = 0
    }
}
