/*
 * A basket variant of the delivery menu screen: it shows the same paged date list, but the plan
 * and the menu must both already be in AppApplication.objectMap under keys taken from the
 * arguments, and nothing is loaded. The menu is held in the companion's sharedDeliveryMenu, which
 * every method here reads. Each instance also keeps its own copy in ownDeliveryMenu and writes it
 * back to the shared slot in onViewCreated before building the list, so handlers and
 * updatePagination work on the menu of the instance that was shown most recently. The action
 * button is labelled checkout, and the skip link is hidden.
 */
package com.ems.mybox.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.DeliveryDatesAdapter
import app.click.ClickActionListener
import app.click.ClickHandler
import app.listeners2.BaseMenuLoadingFragment
import com.ems.mybox.R
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.HideDetails
import com.ems.mybox.model.PlanDetailsItem
import com.ems.mybox.model.ResponseDELIVERYMENU
import app.databinding.MealPlanBinding

class DeliveryMenuFragmentBasket : BaseMenuLoadingFragment() {
    lateinit var binding: MealPlanBinding
    @JvmField
    var adapter: DeliveryDatesAdapter? = null
    var pageIndex: Int? = null
    /**
     * Set in onCreate; the only value passed when Next opens a new instance of this screen.
     */
    lateinit var plan: PlanDetailsItem
    var hideDetails: HideDetails? = null
    /**
     * Keeps this instance's menu, because another instance can overwrite the shared slot.
     */
    private var ownDeliveryMenu: ResponseDELIVERYMENU? = null

    override fun getScreenName(): String = "Delivery Menu"

    init {
        // Runs at construction, before onCreate fills the slot, so a new instance never starts out
        // reading an older instance's menu.
        sharedDeliveryMenu = null
    }

    @SuppressLint("SetTextI18n")
    fun updatePagination() {
        val binding = binding
        if (adapter != null) {
            // Uses the same last-date rule as the non-basket screen, applied to the shared slot.
            binding.actionButton.isVisible = sharedDeliveryMenu?.deliveryDates?.size?.minus(1) == adapter!!.selectedPosition
            binding.nextButton.isVisible = !binding.actionButton.isVisible

            binding.pageNumberText.text = "${adapter!!.selectedPosition + 1}/${sharedDeliveryMenu?.deliveryDates?.size}"
            binding.pageContentLayout.isVisible = (sharedDeliveryMenu?.deliveryDates?.size ?: 0) > 0
            pageIndex = adapter?.selectedPosition!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = MealPlanBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The plan is required: if the entry is missing or of another type, as? gives null and !!
        // throws.
        plan = arguments?.let { bundle ->
            try {
                AppApplication.objectMap.get(bundle.getInt("plan")) as? PlanDetailsItem
            } catch (e: Exception) {
                val key = bundle.getInt("plan",-1)
                Log.e(
                    "TTT",
                    "getData key datatatata ${"plan"} ${key}",
                    e
                )
                null
            }
        }!!

        // The same rule applies to the menu: an absent entry ends in a NullPointerException here.
        sharedDeliveryMenu = arguments?.let { bundle ->
            try {
                AppApplication.objectMap.get(bundle.getInt("ResponseDELIVERYMENU")) as? ResponseDELIVERYMENU
            } catch (e: Exception) {
                val key = bundle.getInt("ResponseDELIVERYMENU", -1)
                Log.e(
                    "TTT",
                    "getData key datatatata ${"ResponseDELIVERYMENU"} ${key}",
                    e
                )
                null
            }
        }!!
        ownDeliveryMenu = sharedDeliveryMenu
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored before any use, because another instance may have replaced the shared slot
        // since onCreate.
        sharedDeliveryMenu = ownDeliveryMenu
        val binding = binding
        binding.actionButton.setText(R.string.checkout)
        // With skip hidden, only the visible buttons move through the dates.
        binding.skipText.isVisible = false
        updatePagination()
        binding.prevButton.setOnClickListener {
                // Previous shows the menu's date before; from the first date it goes back, where the
                // non-basket screen reloads by startDate.
                if ((adapter?.selectedPosition ?: 0) > 0) return@setOnClickListener ClickHandler(this@DeliveryMenuFragmentBasket, 13).onClick(it)
                requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.nextButton.setOnClickListener {
                // When there is no subsequent date, Next shows the menu's next date.
                sharedDeliveryMenu?.subsequentDate?.apply {

                    // Only plan is passed; the menu of the new instance comes from its own
                    // arguments in onCreate.
                    requireView().navigateSafeArg(
                        DeliveryMenuFragmentBasketDirections.actionDeliveryMenuFragmentBasketSelf(
                            plan = plan
                        )
                    )
                } ?: ClickActionListener(this@DeliveryMenuFragmentBasket, 8).onClick(it)
        }
        binding.actionButton.setOnClickListener {
            // There is no one-time guard here, so every click at the last date dispatches again.
            if (adapter?.selectedPosition?.let {
                    sharedDeliveryMenu?.deliveryDates?.lastIndex?.compareTo(
                        it
                    )
                } == 0) {
                if(requireNutrition()){
                    dispatchAction(
                        action = Action.OpenMealPlan( start_date = sharedDeliveryMenu?.startDate)
                    )
                }else {
                    dispatchAction(
                        action = Action.OpenAddOns( start_date = sharedDeliveryMenu?.startDate)
                    )
                }
            }

        }

        // hideDetails is filled from the menu's plandetails.
        hideDetails = sharedDeliveryMenu?.plandetails
        with(binding.mealList) {
            layoutManager =
                LinearLayoutManager(context)
            adapter =
                DeliveryDatesAdapter(
                    sharedDeliveryMenu?.deliveryDates,
                    pageIndex
                ) { updatePagination() }
                    .also {
                        this@DeliveryMenuFragmentBasket.adapter = it
                    }

        }
        // adapter is now set, so this call actually updates the page controls.
        updatePagination()
        with(binding) {
            infoText.text = sharedDeliveryMenu?.itemDescription
            // The description box shows only when itemDescription has non-blank text; null hides
            // it.
            infoTextLayout.isVisible =
                sharedDeliveryMenu?.itemDescription?.isNullOrBlank() == false
            // The disclaimer follows the same rule, based on 6day_msg.
            days6Disclaimer.isVisible =
                sharedDeliveryMenu?.`6day_msg`?.isNullOrBlank() == false
            selectMealLabel.isVisible =true


        }

    }

    companion object {
        /**
         * One slot is shared by all instances, so the menu of the instance that last created or
         * rebuilt its view replaces any other.
         */
        @JvmField
        var sharedDeliveryMenu: ResponseDELIVERYMENU? = null
    }

}
