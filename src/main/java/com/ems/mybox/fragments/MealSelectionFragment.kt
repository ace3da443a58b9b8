/*
 * Shows one delivery day's menu for selection and keeps a calorie and quantity header in step with
 * it. Integer bundle arguments are keys into AppApplication.objectMap, which supplies the delivery
 * menu, the chosen date, the hide settings, the group list and the protein and carb lists. A flat
 * list of Seq headers, single MenuItems and PackageItem groups is built from these and handed to a
 * MealSelectionAdapter on a sticky-header RecyclerView. A local recalculation function is passed
 * to the adapter as a callback, and a custom scroller corrects smooth scrolls for the sticky
 * header height. All setup runs in one coroutine, and any exception stops it after printing the
 * stack trace.
 */
package com.ems.mybox.fragments

import app.ui.adapter.MealSelectionAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearSmoothScroller
import com.ems.mybox.R
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.HideDetails
import com.ems.mybox.model.MenuItem
import com.ems.mybox.model.PackageItem
import com.ems.mybox.model.ResponseDELIVERYMENU
import com.ems.mybox.model.Seq
import com.ems.mybox.model.SubDatesArrayItem
import com.ems.mybox.views.StickyHeadersLinearLayoutManager
import com.google.gson.Gson
import app.databinding.MealSelectionHeaderBaseBinding
import com.ems.mybox.model.Carb
import com.ems.mybox.model.Proteins
import app.helpers.convertDateFormat
import app.helpers.deepCopyDeliveryMenu
import app.helpers.parseIntOrZero
import app.bundle.BundleUtils
import kotlinx.coroutines.launch
import app.navigation.FragmentNavigator
import app.listeners2.BaseMenuLoadingFragment
import app.listeners2.MealSelectClickListener
import app.listeners2.SmoothScrollRunnable

class MealSelectionFragment : BaseMenuLoadingFragment() {
    lateinit var binding: MealSelectionHeaderBaseBinding
    /**
     * Set only inside the onViewCreated coroutine. Until that coroutine runs, doneOnOneDay sees
     * null here, which gives a null basket copy and an isAllMenuSelected value of false.
     */
    var es: ResponseDELIVERYMENU? = null

    /**
     * The title is read when this method is called, which is after construction, so the property
     * declared below is already initialized.
     */
    override fun getScreenName(): String = title
    private val title: String = "Meal Selection"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so it must be assigned here before onViewCreated or doneOnOneDay
        // use it; reading it earlier throws UninitializedPropertyAccessException.
        binding = MealSelectionHeaderBaseBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When opened to update Friday's menu from Thursday, back returns a result to the caller
        val requestKey = arguments?.getString("req_key")
        if (requestKey == "updateFridayOnThursdayMenu") {
            // The callback is tied to viewLifecycleOwner, so it is removed with the view. It
            // disables itself first so it handles only one back press before popping.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                isEnabled = false

                val fridayKey = arguments?.getString("friday_on_thursday")

                // The caller receives a null DATE_MENU, meaning no day was chosen, and gets its
                // own friday_on_thursday value back unchanged.
                setFragmentResult(
                    requestKey,
                    bundleOf(
                        "DATE_MENU" to null,
                        "friday_on_thursday" to fridayKey
                    )
                )

                findNavController().popBackStack()
            }
        }

        val info = arguments?.getString("menuDescription")
        binding.infoText.text = info

        lifecycleScope.launch {
            try {
                val isSingleDay = arguments?.getBoolean("is1Day") ?: false
                val groupList: ArrayList<*>? = arguments?.let { bundle ->
                    try {
                        // getInt defaults to -1 and only positive keys are looked up, so an absent
                        // key or a key of 0 gives no group list. The Gson JSON is used only for
                        // the log. An exception, for example from serializing, yields null.
                        if (bundle.getInt("group", -1) > 0) {
                            val key = bundle.getInt("group")
                            val json = Gson().toJson(AppApplication.objectMap[key])
                            Log.d("TTT", "getDataList datatatata key group $json")
                            AppApplication.objectMap[key] as? ArrayList<*>
                        } else null
                    } catch (e: Exception) {
                        val key = bundle.getInt("group", -1)
                        Log.d("TTT", "getDataList datatatata key group $key")
                        e.printStackTrace()
                        e.printStackTrace()
                        null
                    }
                }

                // True only when a group list was found and has at least one entry; the value goes
                // to MealSelectClickListener.
                val hasGroupList = !groupList.isNullOrEmpty()

                es = arguments?.let { bundle ->
                    try {
                        // getInt with no default returns 0 when the key is absent. The safe cast
                        // yields null instead of throwing when the stored object has another type.
                        AppApplication.objectMap[bundle.getInt("ResponseDELIVERYMENU")] as? ResponseDELIVERYMENU
                    } catch (e: Exception) {
                        Log.d(
                            "TTT",
                            "getData key datatatata ResponseDELIVERYMENU ${
                                bundle.getInt(
                                    "ResponseDELIVERYMENU", -1
                                )
                            }"
                        )
                        e.printStackTrace()
                        null
                    }
                }

                val date = arguments?.let { bundle ->
                    try {
                        AppApplication.objectMap[bundle.getInt("DATE_MENU")] as? SubDatesArrayItem
                    } catch (e: Exception) {
                        Log.d(
                            "TTT",
                            "getData key datatatata DATE_MENU ${
                                bundle.getInt(
                                    "DATE_MENU", -1
                                )
                            }"
                        )
                        e.printStackTrace()
                        null
                    }
                }

                date?.selectedSignature
                // A missing or non-numeric calorie total becomes Double.MAX_VALUE, so the limit
                // check in the recalculation always passes. For example, "1800" gives 1800.0.
                val maxCal: Double = date?.totalCaloriesCount?.toDoubleOrNull() ?: Double.MAX_VALUE

                // This is the date's own menu list and not a copy. The same MenuItem objects go
                // into the adapter's lists below, so the recalculation and the back listener read
                // whatever flags are set on them.
                val mutableItems = date?.menu ?: mutableListOf()

                val hideDetails = arguments?.let { bundle ->
                    try {
                        AppApplication.objectMap[bundle.getInt("HIDE")] as? HideDetails
                    } catch (e: Exception) {
                        Log.d(
                            "TTT",
                            "getData key datatatata HIDE ${
                                bundle.getInt(
                                    "HIDE",
                                    -1
                                )
                            }"
                        )
                        e.printStackTrace()
                        null
                    }
                }

                val noOfMeals: Int =
                    arguments?.get("noOfMeals").toString().toDouble().toInt()
                val noOfSnacks: Int =
                    arguments?.get("noOfSnacks").toString().toDouble().toInt()
                // Comparing with true turns a missing bundle into false.
                val isMyPlanEdit = arguments?.getBoolean("isMyPlanEdit", false) == true
                val editStatus = arguments?.getString("editStatus").orEmpty()

                binding.headerBinding.dateText.text = date?.date.convertDateFormat()

                // Returns the selected calories and whether they are within maxCal, and rewrites
                // every header text. Calories are multiplied by quantity; non-numeric calories
                // count as 0. Example: "250" with qty 2 plus "300" with qty 1 gives 800, and with
                // maxCal 1800 the result is (800, true). With nothing selected, the header shows
                // the day's total and 0 is returned.
                fun recalculateCaloryAndRemainingQty(): Pair<Int, Boolean> {
                    val selectedItems = mutableItems.filter { it.isSelectedInView }
                    val totalCalory = if (selectedItems.isEmpty()) {
                        val cal = date?.totalCaloriesCount?.toDoubleOrNull()
                        if (cal == null) {
                            binding.headerBinding.caloriesText.text = ""
                        } else {
                            // cal is a Double, so a total of 1800 is shown as "1800.0 Kcal".
                            binding.headerBinding.caloriesText.text = "${(cal)} Kcal"
                        }
                        0
                    } else {
                        val totalCal =
                            selectedItems.sumOf { it.calories?.toIntOrNull()?.times(it.qtyIntZ) ?: 0 }
                        binding.headerBinding.caloriesText.text = "$totalCal Kcal"
                        totalCal
                    }

                    val snackQty = mutableItems.filter { it.isSelectedInView && it.isSnack }
                        .sumOf { it.qtyIntZ }
                    val mealQty = mutableItems.filter { it.isSelectedInView && !it.isSnack }
                        .sumOf { it.qtyIntZ }
                    // This equals snackQty plus mealQty, because every selected item is either a
                    // snack or not.
                    val remQty = mutableItems.filter { it.isSelectedInView }.sumOf { it.qtyIntZ }

                    // Only the first menu item's group is consulted. Without a group the limit is
                    // meals plus snacks; for example, 3 meals and 2 snacks with 4 selected shows
                    // "4 <s_of> 5".
                    val groupObj = mutableItems.getOrNull(0)?.group
                    if (groupObj != null) {
                        binding.headerBinding.quantityText.text = "$remQty ${getString(R.string.s_of)} ${groupObj.quantity}"
                    } else {
                        binding.headerBinding.quantityText.text =
                            "$remQty ${getString(R.string.s_of)} ${noOfMeals + noOfSnacks}"
                    }
                    binding.headerBinding.mealsText.text =
                        "${getString(R.string.meals)} $mealQty ${getString(R.string.s_of)} $noOfMeals"
                    binding.headerBinding.snacksText.text =
                        "${getString(R.string.snacks)} $snackQty ${getString(R.string.s_of)} $noOfSnacks"

                    return Pair(totalCalory, totalCalory <= maxCal)
                }
                // Declared as null first because the scroller and the adapter callbacks capture it
                // before it is assigned. They dereference it with !!, so they must run only after
                // the adapter is created below.
                var adapter: MealSelectionAdapter? = null
                val items = ArrayList<Any>()
                val itemsSelected = ArrayList<MenuItem>()
                val recyclerView = binding.recyclerView
                val layoutManager = StickyHeadersLinearLayoutManager<MealSelectionAdapter>(
                    recyclerView.context
                )
                recyclerView.layoutManager = layoutManager

                // The item-click callback posts a SmoothScrollRunnable with this scroller, so
                // scrolls to a tapped section go through the header corrections below.
                val scroller =
                    object : LinearSmoothScroller(recyclerView.context) {
                        // Carries the covered amount from calculateDtToFit to
                        // calculateDyToMakeVisible and is reset after each use.
                        var pendingOffset: Int = 0
                        // Runs when the target already fits in the list. If its top sits under the
                        // sticky header (viewStart at or above headerHeight), the covered part is
                        // stored for the dy call. Example: headerHeight 120 and viewStart 40
                        // store 80.
                        override fun calculateDtToFit(
                            viewStart: Int, viewEnd: Int,
                            boxStart: Int, boxEnd: Int, snapPreference: Int
                        ): Int {
                            val fitOffset =
                                super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference)
                            if (fitOffset == 0) {
                                // item already fits; remember the part still covered by the sticky header
                                if (viewStart <= adapter!!.headerHeight) {
                                    pendingOffset = adapter!!.headerHeight - viewStart
                                }
                            }
                            return fitOffset
                        }

                        override fun calculateDyToMakeVisible(
                            view: View, snapPreference: Int
                        ): Int {
                            try {
                                // The superclass computes this through calculateDtToFit, so the
                                // override above has already set pendingOffset by the next lines.
                                var dx = super.calculateDyToMakeVisible(view, snapPreference)
                                // A forward scroll is extended by the header height so the target
                                // lands below the sticky header. Example: super returns 200 with
                                // headerHeight 120 gives 320. If super returns 0 and pendingOffset
                                // is 80, the result is 80. On any exception no scroll correction
                                // is applied.
                                if (dx > 0) dx += adapter!!.headerHeight
                                if (pendingOffset != 0) {
                                    dx += pendingOffset
                                }
                                pendingOffset = 0
                                return dx
                            } catch (e: Exception) {
                                e.printStackTrace()
                                return 0
                            }
                        }
                    }

                val fixedStatus = arguments?.getString("fixed_status")
                // A missing cutoff becomes an empty string, while fixedStatus stays nullable.
                val cutoff = arguments?.getString("cutoff").orEmpty()
                val proteinList = arguments?.let { bundle ->
                    try {
                        // The lookup follows the same pattern as the group list: only positive
                        // keys are used, and the JSON is serialized only for the log.
                        if(bundle.getInt("protein_list", -1) > 0) {
                            val key = bundle.getInt("protein_list")
                            val json = Gson().toJson(AppApplication.objectMap[key])
                            Log.d("TTT", "getDataList datatatata key protein_list $json")
                            AppApplication.objectMap[key] as? ArrayList<Proteins>
                        }else null
                    } catch (e: Exception) {
                        val key = bundle.getInt("protein_list", -1)
                        Log.d("TTT", "getDataList datatatata key protein_list $key")
                        e.printStackTrace()
                        e.printStackTrace()
                        null
                    }
                }
                val carbList = arguments?.let { bundle ->
                    try {
                        // The lookup follows the same pattern for carbs, and a failure gives null.
                        if(bundle.getInt("carb_list", -1) > 0) {
                            val key = bundle.getInt("carb_list")
                            val json = Gson().toJson(AppApplication.objectMap[key])
                            Log.d("TTT", "getDataList datatatata key carb_list $json")
                            AppApplication.objectMap[key] as? ArrayList<Carb>
                        }else null
                    } catch (e: Exception) {
                        val key = bundle.getInt("carb_list", -1)
                        Log.d("TTT", "getDataList datatatata key carb_list $key")
                        e.printStackTrace()
                        e.printStackTrace()
                        null
                    }
                }

                // Initialize adapter with the parameters
                adapter = MealSelectionAdapter(
                    hideDetails,
                    noOfMeals,
                    noOfSnacks,
                    isMyPlanEdit,
                    editStatus,
                    fixedStatus,
                    { recalculateCaloryAndRemainingQty(); adapter?.notifyDataSetChanged() },
                    { recyclerView.post(SmoothScrollRunnable(scroller, it, layoutManager)) },
                    ::recalculateCaloryAndRemainingQty,
                    cutoff,
                    carbList,
                    proteinList
                )

                // Items are walked in list order. A Seq header is added when the group does not
                // hide recipe types and the sequence_order differs from the last Seq added. seq!!
                // throws when the header is missing, which aborts setup. Example: A and B both
                // have package_id "5" and sequence 2, so the list becomes Seq(2) followed by
                // PackageItem[A, B].
                for (item in mutableItems) {
                    val last = items.lastOrNull { it is Seq } as? Seq
                    if (item.group?.hide_recipe_type != "1" && (last == null || item.sequence_order != last.sequence_order)) {
                        items.add(item.seq!!)
                    }
                    if (item.package_id.parseIntOrZero() > 0) {
                        val list = mutableItems.filter {
                            it.package_id == item.package_id && it.sequence_order == item.sequence_order
                        }
                        // A package with only one item at this sequence_order is shown as a plain
                        // item rather than a PackageItem.
                        if (list.size >= 2) {
                            val pi =
                                items.find { it is PackageItem && it.menus.find { it.sequence_order == item.sequence_order && it.package_id == item.package_id } != null } as? PackageItem
                            if (pi == null) {
                                val noo = PackageItem(arrayListOf(item))
                                items.add(noo)
                            } else {
                                pi.menus.add(item)
                            }
                        } else {
                            items.add(item)
                        }
                    } else {
                        items.add(item)
                    }
                    // Every item is added here, whether or not it is selected.
                    itemsSelected.add(item)
                }

                // Within each package only the first selected menu keeps its selection. The others
                // are cleared, with quantity 0 and defaultMenu "0". Example: if A and B are both
                // selected, A stays and B is reset.
                for (pi in items.filterIsInstance<PackageItem>()) {
                    pi.menuSelected = pi.menus.find { it.isSelectedInView }
                    val list =
                        pi.menus.filter { it.isSelectedInView } - pi.menuSelected
                    for (item in list) {
                        item?.isSelectedInView = false
                        item?.isSelected = false
                        item?.qtyIntZ = 0
                        item?.defaultMenu = "0"
                    }
                }
                // The adapter's lists are filled before it is attached, so the first layout
                // already has every row.
                adapter?.items?.clear()
                adapter?.items?.addAll(items)
                adapter?.selectedMenus?.clear()
                adapter?.selectedMenus?.addAll(itemsSelected)
                // With no item animator, notifyDataSetChanged from the selection callback redraws
                // rows without change animations.
                recyclerView.itemAnimator = null
                recyclerView.adapter = adapter
                // Fills the header once after the adapter is attached; later updates come from the
                // adapter callbacks.
                recalculateCaloryAndRemainingQty()

                // The listener receives the live mutableItems and date, so it acts on the
                // selections made on screen.
                binding.backButton.setOnClickListener(
                    MealSelectClickListener(
                        this@MealSelectionFragment,isMyPlanEdit,editStatus ,mutableItems,isSingleDay,date,hasGroupList, noOfMeals, noOfSnacks
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    fun doneOnOneDay() {

        // Nothing happens unless requireLogin returns true.
        if (!requireLogin()) return

        if (arguments?.getBoolean("isBasket") == true) {
            lifecycleScope.launch {
                // The back button stays disabled while the basket update runs, so it cannot
                // trigger a second finish, and it is enabled again afterwards.
                binding.backButton.isEnabled = false
                val deliveryMenuCopy = es?.let { deepCopyDeliveryMenu(it) }
                deliveryMenuCopy?.deliveryDates
                progressDialog?.show()
                updateBasketOrShowError()
                binding.backButton.isEnabled = true
            }
        } else {
            lifecycleScope.launch {
                try {
                    val bundle = BundleUtils.fragmentBundleOf(this@MealSelectionFragment)
                    // True only if every subDatesArray item of every singleList on every delivery
                    // date has isSeleted "Y". Any null list counts as false, while an empty list
                    // counts as true. Example: one date with two items marked "Y" and "N" gives
                    // false.
                    val isAllMenuSelected = es?.deliveryDates?.all { deliveryDate ->
                        deliveryDate.singleList?.all { singleList ->
                            singleList.subDatesArray?.all { it.isSeleted == "Y" } ?: false
                        } ?: false
                    } ?: false

                    if (isAllMenuSelected) {
                        // The flag is only written when true, so the next screen sees it absent
                        // otherwise.
                        bundle.putBoolean("isAllMenuSelected", true)
                    }
                    FragmentNavigator.navigate(this@MealSelectionFragment, bundle)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The dialog is dismissed whether navigation succeeded or threw.
                progressDialog?.dismiss()
            }
        }
    }
}
