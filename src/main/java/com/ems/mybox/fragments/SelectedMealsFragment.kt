/*
 * Shows a subscription's chosen meals as pages, one delivery date per page, with back and forward
 * buttons and a final-page button that opens DayTheSameDialog. onCreate resolves savedMeals from
 * the application object map, or from a map argument. onViewCreated wires the buttons and launches
 * loadSelectedMeals when no deliveryMenu exists yet. updateViews rebuilds the RecyclerView rows
 * for the current page. Tapping a date launches a DayMenuLoader, and the day it returns as JSON
 * replaces the matching day in deliveryMenu. saveSubscriptions merges an edited day into
 * deliveryMenu, normalises menu quantities and sends updateSubscription, with different parameters
 * for basket and non-basket use.
 */
package com.ems.mybox.fragments

import app.dialog.showFragmentAlert
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.helpers.buildRequestParams
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.PlanDetailsItem
import com.ems.mybox.model.ResponseDELIVERYMENU
import com.ems.mybox.model.SubDatesArrayItem
import com.ems.mybox.model.dasdasdasd.ResponseSaveSubSelectedMeals
import com.google.gson.Gson
import app.ui.adapter.SelectedMealsAdapter
import app.ui.adapter.SelectedMealsAdapterModel as SelectedMealModel
import app.databinding.FoodChoiceBaseBinding
import app.listeners2.BaseMenuLoadingFragment
import app.listeners2.loadSelectedMeals
import org.json.JSONObject
import kotlinx.coroutines.launch
import app.network.ApiService
import app.helpers.deepCopy

/**
 * Paging state is pageIndex, counted from 1, over deliveryMenu.deliveryDates, and getDateCount
 * gives the last valid page.
 */
class SelectedMealsFragment : BaseMenuLoadingFragment() {
    private val title: String = "Selected Meals"
    /**
     * Source of every row and button state; when it is still null at onViewCreated,
     * loadSelectedMeals is launched.
     */
    var deliveryMenu: ResponseDELIVERYMENU? = null
    lateinit var binding: FoodChoiceBaseBinding
    private var adapter: SelectedMealsAdapter? = null
    /**
     * Emptied by clearCache, which onDestroyView calls.
     */
    private val resultCache = mutableMapOf<Any, Boolean>()

    override fun getScreenName(): String = title

    @JvmField
    var savedMeals: ResponseSaveSubSelectedMeals? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 when "subscription" holds a non-int value, so a map argument
        // usually gives a null lookup. The !! below then throws, and the outer catch takes the
        // Gson path.
        try {
            val args = requireArguments()
            val meals = try {

                AppApplication.objectMap[args.getInt("subscription")] as? ResponseSaveSubSelectedMeals?
            } catch (e: Exception) {
                Log.d("TTT", "getData key datatatata subscription " +

                        args.getInt("subscription", -1).toString())

                e.printStackTrace()
                null
            }
            savedMeals = meals!!

        } catch (e: Exception) {
            // The map argument is wrapped in a JSONObject only to get JSON text, which Gson then
            // turns into ResponseSaveSubSelectedMeals.
            savedMeals = Gson().fromJson(JSONObject(requireArguments().get("subscription") as MutableMap<Any?, Any?>).toString(), ResponseSaveSubSelectedMeals::class.java)

        }


    }

    override fun clearCache() {
        resultCache.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the FragmentManager attaches the returned root to the
        // container itself.
        binding = FoodChoiceBaseBinding.inflate(layoutInflater, container, false)
        return binding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before any data is loaded; with a null deliveryMenu the list is empty, all three
        // buttons are hidden and the counter is blank.
        updateViews()
        binding.thirdButton.setOnClickListener {
            // Going back stops at page 1; scrolling to position 0 starts the new page at its first
            // row.
            if (pageIndex > 1) {
                pageIndex--
                updateViews()
                binding.itemList.scrollToPosition(0)
            }
        }

        binding.secondButton.setOnClickListener {
            // Going forward stops at the last date. With 3 dates, a click on page 3 does nothing.
            if (pageIndex < getDateCount()) {
                pageIndex++
                updateViews()
                binding.itemList.scrollToPosition(0)
            }
        }


        binding.firstButton.setOnClickListener {
            // The dialog gets "withCancel" set to -1000. After it saves, the callback advances the
            // page if one remains and re-renders. It then runs ClickHandler(this, 20) on
            // firstButton.
            val d = DayTheSameDialog()

            val bundle = Bundle()
            bundle.putInt("withCancel", -1000)

            d.arguments = bundle
            d.onSaveCallback = {
                if (pageIndex < getDateCount()) pageIndex++
                updateViews()
                binding.itemList.scrollToPosition(0)
                app.click.ClickHandler(this, 20).onClick(binding.firstButton)

            }
            d.show(childFragmentManager, "DayTheSameDialog")
        }
        // --- تحميل البيانات من API أو bundle ---
        if (deliveryMenu == null) {
            // Loading runs in lifecycleScope, so it is cancelled with the fragment's lifecycle.
            lifecycleScope.launch { loadSelectedMeals() }
        }

    }

    /**
     * Both !! assertions need a non-null customerMenuId in the response and a non-null
     * deliveryMenu. The id is stored through setCustomerMenuId, and the menu is published as
     * DeliveryMenuFragmentBasket.sharedDeliveryMenu.
     */
    private fun finishSave(respon: ResponseSaveSubSelectedMeals) {
        val customerMenuId = respon.customerMenuId!!
        setCustomerMenuId(customerMenuId)

        DeliveryMenuFragmentBasket.sharedDeliveryMenu = deliveryMenu!!
    }

    /**
     * Suspends on the network call and returns the server's response. Every edit to deliveryDates
     * happens before the request is built, because selectedDates is produced from the whole edited
     * tree.
     */
    suspend fun saveSubscriptions(subScriptionLIST: SubDatesArrayItem): ResponseSaveSubSelectedMeals {
        val deliveryDates = deliveryMenu?.deliveryDates

        subScriptionLIST.date
        deliveryDates?.forEach { deliveryDate ->
            deliveryDate.singleList?.forEach { singleListItem ->
                singleListItem.subDatesArray?.forEach { subDatesArrayItem ->
                    subDatesArrayItem.date
                        ?.apply {
                            subDatesArrayItem.menu?.forEach { m ->

                            }


                        }
                }
            }
        }

        // MAIN IF : مقارنة التاريخ داخل SubDatesArrayItem
        deliveryDates?.forEach { deliveryDate ->
            deliveryDate.singleList?.forEach { singleListItem ->
                val index =
                    singleListItem.subDatesArray?.indexOfFirst { it.date == subScriptionLIST.date } ?: -1

                // The day is replaced only when subDatesArray really is a MutableList, because the
                // as? cast skips set otherwise. The normalisation below then covers every day in
                // that list, not only the replaced one.
                if (index != -1) {
                    (singleListItem.subDatesArray as? MutableList)?.set(index, (subScriptionLIST))
                    // Days marked "Y" take defaultMenu from isSelected and quantity from qtyIntZ.
                    // For example, isSelected true with qtyIntZ 2 gives "1" and "2", and an
                    // unselected item gives "0" and "0".
                    singleListItem.subDatesArray?.forEachIndexed { i, s ->
                        if (s.isSeleted == "Y") {


                            s.menu?.forEachIndexed { j, m ->
                                m?.apply {
                                    defaultMenu = (if (isSelected) "1" else "0")
                                }
                                m.quantity = (if (m.defaultMenu == "1") m.qtyIntZ.toString() else "0")

                            }
                        } else {

                            // On other days only default items are forced to quantity "1";
                            // non-default items keep their current quantity.
                            s.menu?.forEachIndexed { j, m ->
                                if (m.defaultMenu == "1") {
                                    m.quantity = "1"
                                }


                            }
                        }
                    }

                }
            }
        }


        // A missing or false "isBasket" argument takes the non-basket path.
        if (this.arguments?.getBoolean("isBasket") != true) {

            // Every menu item on every date is stamped with the "portion_value" argument before
            // the request is built.
            deliveryDates?.forEach { deliveryDate ->
                deliveryDate.singleList?.forEach { singleListItem ->
                    singleListItem.subDatesArray?.forEach { subDatesArrayItem ->
                        subDatesArrayItem.menu?.forEach { m ->
                            m?.apply {
                                portion_value = arguments?.getString("portion_value")
                            }
                        }
                    }
                }
            }

            // Plan, portion and date fields come straight from the fragment arguments. This branch
            // does not call finishSave.
            val selectedMeals = ApiService.getInstance().updateSubscription(
                buildRequestParams(
                    "main_plan" to arguments?.getString("meal_plan_id"),
                    "sub_plan" to arguments?.getString("plan_id"),
                    "type" to arguments?.getString("subscription_type_id"),
                    "portion_id" to arguments?.getString("portion_id"),
                    "portion_value" to arguments?.getString("portion_value"),
                    "start_date" to arguments?.getString("start_date"),
                    "end_date" to arguments?.getString("end_date"),
                    "customer_menu_id" to getCustomerMenuId()
                ).apply {
                    add(
                        "selectedDates",
                        buildSelectedDates(deliveryDates)
                    )
                }


            )
            return selectedMeals

        } else {

            // Matching uses equals, so it finds the item placed by the earlier set, or any item
            // equal to it. That item's defaultMenu and quantity are then derived again from
            // isSelected and qtyIntZ.
            deliveryDates?.forEach { deliveryDate ->
                deliveryDate.singleList?.forEach { singleListItem ->
                    singleListItem.subDatesArray?.firstOrNull { it == subScriptionLIST }
                        ?.let { subDatesArrayItem ->
                            subDatesArrayItem.menu?.forEach { m ->
                                m?.apply {
                                    defaultMenu = (if (isSelected) "1" else "0")
                                }
                                m?.apply {
                                    quantity = (if (m.defaultMenu == "1") qtyIntZ.toString() else "0")
                                }


                            }


                        }
                }
            }

            val args = arguments
            // The plan is looked up by the int "plan" argument and supplies only start and end
            // dates. When the lookup fails, both dates are null.
            val plan: PlanDetailsItem? = if (args != null) {
                try {
                    AppApplication.objectMap[args.getInt("plan")] as? PlanDetailsItem
                } catch (e: Exception) {
                    Log.d("TTT", "getData key datatatata plan " + args.getInt("plan", -1))
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }

            val selectedMeals = ApiService.getInstance().updateSubscription(
                buildRequestParams(
                    "customer_menu_id" to getCustomerMenuId(),
                    "start_date" to plan?.startDate,
                    "end_date" to plan?.endDate,
                ).apply {
                    add(
                        "selectedDates",
                        buildSelectedDates(deliveryDates)
                    )
                }

            )
            val respon = selectedMeals
            // Runs only after the request returns, so the stored customer menu id comes from the
            // server response.
            finishSave(respon)
            return selectedMeals
        }


    }
    /**
     * Rebuilds the whole screen on every call: alert, header, buttons, counter, a new layout
     * manager and a new adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateViews() {
        val binding = binding

        // showDescription turns false only once a non-blank description exists, so the alert waits
        // until the menu has loaded and then shows only once.
        if (showDescription == true) {

            val viewDesriptionn = deliveryMenu?.viewSelectedDescription
            if (!viewDesriptionn.isNullOrBlank()) {
                showDescription = false
                showFragmentAlert(deliveryMenu?.viewSelectedDescription)
            }
        }
        binding.headingText.text = deliveryMenu?.viewSelectedDescription
        binding.headingText.isVisible =
            !deliveryMenu?.viewSelectedDescription.isNullOrBlank()

        binding.itemList.adapter?.notifyDataSetChanged()



        // The back button shows whenever any date exists, even on page 1, where its click is
        // guarded.
        binding.thirdButton.isVisible = getDateCount() > 0


        // firstButton and secondButton alternate. With 3 dates, pages 1 and 2 show secondButton,
        // and page 3 shows firstButton.
        binding.firstButton.isVisible = getDateCount() > 0 && pageIndex == getDateCount()


        // The takeIf expression reduces to "firstButton is not visible".
        binding.secondButton.isVisible = getDateCount() > 0 && (true.takeIf { binding.firstButton.isVisible == true } != true)
        // Update page number display
        if (getDateCount() <= 0) binding.summaryText.text = ""

        else binding.summaryText.text = "$pageIndex/${getDateCount()}"
        // Set up the RecyclerView
        with(binding.itemList) {
            val manager = LinearLayoutManager(requireContext())
            layoutManager = manager
            // Rows for page pageIndex come from deliveryDates[pageIndex - 1]. Each day adds a date
            // row followed by its default ("1") menu items.
            val posItems = arrayListOf<SelectedMealModel>()
            deliveryMenu?.let {
                it.deliveryDates?.let {
                    it.getOrNull(pageIndex - 1)?.let { plan ->
                        plan.singleList?.forEach { planDetailsItem ->
                            planDetailsItem.subDatesArray?.forEach { subDatesArrayItem ->
                                posItems.add(SelectedMealModel(date = subDatesArrayItem))

                                subDatesArrayItem.menu?.filter { s ->
                                    s.defaultMenu == "1"

                                }?.forEach { m ->
                                    posItems.add(SelectedMealModel(menu = m))

                                    // A divider row follows each shown item unless that item
                                    // equals the day's first menu entry. For example, defaults A
                                    // and B from menu [A, B] give date, A, B, divider.
                                    val menu = subDatesArrayItem.menu
                                    if (m != menu?.first()) posItems.add(SelectedMealModel(isDivider = true))


                                }
                            }
                        }


                    }


                }

            }


            // A new scroller is created on each render, bound to this list and its current
            // adapter.
            val smoothScroller = SmoothScroller(binding.itemList, context)
            this.itemAnimator = ReuseAnimator()
            arguments?.getString("fixed_status")
            // The adapter is stored on the fragment because SmoothScroller reads its headerHeight.
            this@SelectedMealsFragment.adapter =
                SelectedMealsAdapter(
                    hideDetails = (deliveryMenu?.plandetails),
                    items = posItems,
                    carbs = deliveryMenu?.carb_list.orEmpty(),
                proteins =    deliveryMenu?.protein_list.orEmpty(), onPositionClick = { itemPosition ->

                    smoothScroller.targetPosition = itemPosition
                    smoothScroller.calculateDyToMakeVisible(
                        manager.findViewByPosition(itemPosition), 0
                    )
                    manager.startSmoothScroll(smoothScroller)
                },
                    onDateClick = onDateClick@{ dateItem -> val item = dateItem ?: return@onDateClick
                        val deliveryDates = deliveryMenu?.deliveryDates
                        if (deliveryDates != null) {
                            search@ for (deliveryDate in deliveryDates) {
                                val singleList = deliveryDate.singleList ?: continue
                                for (singleListItem in singleList) {
                                    val dayItem = singleListItem.subDatesArray
                                        ?.firstOrNull { it.date == item.date } ?: continue

                                    item.menu?.any { it.qtyIntZ != 0 }
                                    item.menu?.joinToString()
                                    // Nothing picked yet for this day: fall back to the default menu items
                                    if (item.menu?.none { it.qtyIntZ != 0 } == true) {
                                        item.menu?.forEach { m ->
                                            m?.apply { isSelectedInView = defaultMenu == "1" }
                                            m?.apply { qtyIntZ = if (isSelectedInView) 1 else 0 }
                                            m?.apply { isSelected = isSelectedInView }
                                        }
                                    }
                                    item.menu?.joinToString()

                                    // The copy is handed to the loader together with the live day,
                                    // so the original values stay available beside the edited
                                    // ones.
                                    val dayItemCopy = dayItem.deepCopy()

                                    // إعداد listener لاستقبال النتائج عندما يتم الرجوع
                                    parentFragmentManager.setFragmentResultListener(
                                        "ResultForSelectedMeals",
                                        this@SelectedMealsFragment
                                    ) { _, bundle ->
                                        val updatedItemJson =
                                            bundle.getString("updated_day_json")
                                        // Empty or unparsable JSON gives null, which leaves
                                        // deliveryMenu unchanged.
                                        val editedItem: SubDatesArrayItem? =
                                            if (updatedItemJson.isNullOrEmpty()) {
                                                null
                                            } else {
                                                try {
                                                    Gson().fromJson(
                                                        updatedItemJson,
                                                        SubDatesArrayItem::class.java
                                                    )
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                    null
                                                }
                                            }

                                        // The parsed day replaces every day whose date matches the
                                        // date captured at tap time, in each list that is mutable.
                                        editedItem?.run {
                                            deliveryMenu?.deliveryDates?.forEach { updatedDate ->
                                                updatedDate.singleList?.forEach { updatedList ->
                                                    val index = updatedList.subDatesArray
                                                        ?.indexOfFirst { it.date == dayItem.date } ?: -1
                                                    if (index >= 0) {
                                                        (updatedList.subDatesArray as? MutableList)?.set(index, this@run)
                                                    }
                                                }
                                            }
                                        }


                                    }

                                    lifecycleScope.launch(
                                        block = { DayMenuLoader(
                                            this@SelectedMealsFragment, dayItem,
                                            dayItemCopy, "ResultForSelectedMeals"
                                        ).load() }
                                    )
                                    // Only the first matching day starts a loader.
                                    break@search
                                }
                            }
                        }

                    },
                    groups = deliveryMenu?.groups.orEmpty(),
                    )

            this@with.adapter = this@SelectedMealsFragment.adapter
        }
    }

    /**
     * Clears the cache along with the view; the fields keep their values for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()


    }

    /**
     * Zero when there is no menu or no dates, which hides every button.
     */
    fun getDateCount(): Int {
        return deliveryMenu?.deliveryDates?.size ?: 0

    }

    @JvmField
    var pageIndex = 1
    /**
     * Lets the description alert show only once per fragment instance.
     */
    var showDescription = true

    /**
     * Adjusts LinearSmoothScroller so that a target row ends up below the adapter's header instead
     * of under it.
     */
    inner class SmoothScroller(private val view: RecyclerView, context: Context?) : LinearSmoothScroller(context) {
        var scrollOffset: Int = 0
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {

            // When the base class reports no movement but the view's top lies within the header,
            // the shortfall is kept. For example, a header of 120 and a viewStart of 40 store 80.
            val initial = super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference)
            checkNotNull(adapter)
            if (initial == 0 && viewStart <= adapter!!.headerHeight) scrollOffset = adapter!!.headerHeight - viewStart
            return initial
        }

        /**
         * A positive base offset gets headerHeight added, and any stored shortfall is added and
         * then cleared. For example, 200 plus a header of 120 gives 320. Any exception gives 0,
         * meaning no scroll.
         */
        override fun calculateDyToMakeVisible(view2: View?, snapPreference: Int): Int {
            try {
                // Offset calculated by Android to snap a View to top of RecyclerView
                val initialOffset: Int = super.calculateDyToMakeVisible(view2, snapPreference)

                var offsetDp = initialOffset
                if (offsetDp > 0) {
                    offsetDp += adapter!!.headerHeight
                }
                if (scrollOffset != 0) offsetDp += scrollOffset
                scrollOffset = 0
                return offsetDp
            } catch (e: Exception) {
                e.printStackTrace()
                return 0
            }
        }

        /**
         * Milliseconds per pixel are 500 divided by the total scroll range. A 5000 px range gives
         * 0.1 ms per pixel, so a full-length scroll takes about 500 ms whatever the list length.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = 500f / view.computeVerticalScrollRange()
    }
    /**
     * Reusing the same ViewHolder lets change animations run in place on the existing views after
     * each notifyDataSetChanged.
     */
    class ReuseAnimator : DefaultItemAnimator() {
        override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = true
    }

    companion object {
        const val ZERO = 0
    }
}
