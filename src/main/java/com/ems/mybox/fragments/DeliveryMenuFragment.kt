/*
 * Shows a delivery menu as a paged list of delivery dates, with one date selected at a time and
 * Previous, Next and checkout buttons driven by that selection. The menu is taken from
 * AppApplication.objectMap by the int key stored in the arguments under "ResponseDELIVERYMENU". If
 * no menu is found there, it is loaded with OrderFlowHelper.loadDates and stored back under a
 * fresh key, so a re-created fragment finds it without loading again. Once the menu is known, the
 * list adapter is built and updatePagination syncs the controls with the adapter's
 * selectedPosition. At the last date, checkout opens either the meal plan or the add-ons,
 * depending on requireNutrition.
 */
package com.ems.mybox.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.DeliveryDatesAdapter
import app.click.ClickHandler
import app.listeners2.DateMenuSelectedHandler
import app.listeners2.BaseMenuLoadingFragment
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.HideDetails
import com.ems.mybox.model.ResponseDELIVERYMENU
import app.databinding.MealPlanBinding
import kotlinx.coroutines.launch
import app.orderflow.OrderFlowHelper
import kotlin.concurrent.thread

class DeliveryMenuFragment : BaseMenuLoadingFragment() {
    /**
     * Assigned in onCreateView and read by every handler set up in onViewCreated.
     */
    lateinit var binding: MealPlanBinding
    var adapter: DeliveryDatesAdapter? = null
    /**
     * Stores the last selected position, which is passed to a newly built DeliveryDatesAdapter so
     * that a rebuilt list opens on the same date.
     */
    var pageIndex: Int? = null
    /**
     * Kept across view re-creation, so when the view is rebuilt for the same instance, both the
     * map lookup and the load below are skipped.
     */
    var deliveryMenu: ResponseDELIVERYMENU? = null
    var hideDetails: HideDetails? = null

    override fun getScreenName(): String = "Delivery Menu"

    companion object {
        const val DEFAULT_PAGE = 0
    }

    @SuppressLint("SetTextI18n")
    fun updatePagination() {
        val binding = binding
        if (adapter != null) {
            // For example, with 3 dates the action button shows only at position 2. If the menu is
            // null, the left side is null and never equals the position, so Next is shown instead.
            binding.actionButton.isVisible = deliveryMenu?.deliveryDates?.size?.minus(1) == adapter!!.selectedPosition
            binding.nextButton.isVisible = !binding.actionButton.isVisible

            // selectedPosition is zero-based, so with 3 dates and position 1 this reads "2/3".
            binding.pageNumberText.text = "${adapter!!.selectedPosition + 1}/${deliveryMenu?.deliveryDates?.size}"
            binding.pageContentLayout.isVisible = (deliveryMenu?.deliveryDates?.size ?: 0) > 0
            pageIndex = adapter?.selectedPosition!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = MealPlanBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        // Declared inside onViewCreated, so a re-created view starts with false again and can
        // dispatch checkout once more.
        var forwardsClicked = false
        // At this point the menu is usually not resolved yet, and nothing changes while adapter is
        // null; the call after the adapter is built does the real update.
        updatePagination()
        binding.prevButton.setOnClickListener {
            // Past the menu's first date, Previous shows the date before.
            if ((adapter?.selectedPosition ?: 0) > 0) return@setOnClickListener ClickHandler(this@DeliveryMenuFragment, 12).onClick(it)
            // At the first date, this opens a new instance of this screen for the menu's
            // startDate, or goes back if there is none.
            deliveryMenu?.startDate?.apply {
                requireView().navigateSafeArg(
                    DeliveryMenuFragmentDirections.deliveryMenuFragmentToDeliveryMenuFragment(
                        this,
                    )
                )

            } ?: requireActivity().onBackPressedDispatcher.onBackPressed()


        }
        binding.nextButton.setOnClickListener {
            // This check matters because performClick from skipText runs the listener whatever the
            // visibility.
            if (binding.nextButton.isVisible) {
                // If a later range exists, a new instance of this screen is opened for
                // subsequentDate.
                deliveryMenu?.subsequentDate?.apply {
                    requireView().navigateSafeArg(
                        DeliveryMenuFragmentDirections.deliveryMenuFragmentToDeliveryMenuFragment(
                            this
                        )
                    )
                }
                    // With no later range from the server, the next date of this menu is shown.
                    ?: app.ui.adapter.MultiClickListener(this@DeliveryMenuFragment, binding, 7).onClick(it)
            }
        }
        binding.actionButton.setOnClickListener {
            // The compareTo result is 0 only when the selected position equals lastIndex; a null
            // adapter or menu gives null, so nothing is dispatched.
            if (!forwardsClicked && binding.actionButton.isVisible && adapter?.selectedPosition?.let {
                    deliveryMenu?.deliveryDates?.lastIndex?.compareTo(
                        it
                    )
                } == 0) {
                // Only the first checkout click is handled
                forwardsClicked = true
                if(requireNutrition()){
                    dispatchAction(
                        action = Action.OpenMealPlan(start_date = deliveryMenu?.startDate)
                    )
                }else {

                    dispatchAction(
                        action = Action.OpenAddOns(start_date = deliveryMenu?.startDate)
                    )
                }
            }

        }
        lifecycleScope.launch {

            if (deliveryMenu == null) {
                val argsBundle = arguments
                // A missing arguments bundle leaves deliveryMenu null, which sends control to the
                // load below.
                deliveryMenu = argsBundle?.let { bundle ->
                    try {
                        val value = AppApplication.objectMap.get(bundle.getInt("ResponseDELIVERYMENU"))
                        // Entries of another type are treated as absent, which also leads to the
                        // load.
                        if (value is ResponseDELIVERYMENU) {
                            value
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        val key = bundle.getInt("ResponseDELIVERYMENU", -1)
                        Log.e(
                            "TTT",
                            "getData key datatatata ${"ResponseDELIVERYMENU"} ${key}",
                            e
                        )
                        null
                    }
                }
            }
            // progressDialog stays visible while loadDates suspends.
            if (deliveryMenu == null) {
                progressDialog?.show()
                deliveryMenu = OrderFlowHelper.loadDates(
                    this@DeliveryMenuFragment,
                    arguments?.getString("start_date")
                )
                arguments?.let { bundle ->
                    val data = deliveryMenu!!
                    // appState is incremented on each store, so every stored menu gets its own
                    // key; writing that key into the arguments lets the first branch find the menu
                    // next time.
                    val key = AppApplication.appState++
                    Log.d(
                        "TTT",
                        "datatatata ${"ResponseDELIVERYMENU"} ${ResponseDELIVERYMENU::class.java} ${key} "
                    )
                    AppApplication.objectMap.put(key, data)
                    bundle.putInt("ResponseDELIVERYMENU", key)
                }
            }
            // The end date is the last sub-date of the last entry of the last delivery date, and
            // the start date is the first one of the first; a null anywhere along that path stores
            // null. The new start_date replaces the value that was passed to loadDates.
            arguments?.putString("end_date",deliveryMenu?.deliveryDates?.lastOrNull()
                ?.singleList?.lastOrNull()?.subDatesArray?.lastOrNull()
                ?.date)
            arguments?.putString("start_date",deliveryMenu?.deliveryDates?.firstOrNull()
                ?.singleList?.firstOrNull()?.subDatesArray?.firstOrNull()
                ?.date)
            progressDialog?.dismiss()
            val binding = this@DeliveryMenuFragment.binding
            try {
                // If the fragment is detached, activity is null and the list is not built.
                activity?.runOnUiThread {
                    binding.mealList.layoutManager = LinearLayoutManager(binding.mealList.context)
                    // The adapter is kept in the field because updatePagination reads its
                    // selectedPosition.
                    binding.mealList.adapter =
                        DeliveryDatesAdapter(deliveryMenu?.deliveryDates, pageIndex, DateMenuSelectedHandler(this@DeliveryMenuFragment))
                            .also { adapter = it }
                    updatePagination()

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // process each group on its own background thread
            if (deliveryMenu?.groups?.isNullOrEmpty() == false) {
                // One outer thread starts a thread per group; none of them is joined, so the
                // coroutine ends without waiting for the preloads.
                thread {
                    deliveryMenu?.groups?.forEach { item ->
                        thread {
                            GroupImagePreloadAction(item)()
                        }
                    }
                }
            }

        }
        // Skip forwards to whichever of the two buttons updatePagination made visible.
        binding.skipText.setOnClickListener {
            if (binding.actionButton.isVisible) {
                binding.actionButton.performClick()
            } else {
                binding.nextButton.performClick()

            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


}
