/*
 * Shows one subscribed meal plan in a read-only form: the plan's delivery address, prices,
 * delivery time, meat source, credit card fee and the customer's notes. onCreate takes the
 * PlanDetailsItem from AppApplication.objectMap, or uses one assigned before the fragment is
 * created. onViewCreated binds it at once, then binds again once the seasoning list for the order
 * has loaded. bindPlanDetails can run many times on the same views, including after getOrderLogs
 * reloads the plan, so each run resets what the previous run added. The companion opens the
 * address editor and sets the allergies hint.
 */
package com.ems.mybox.fragments

import app.ui.adapter.SnackSelectionAdapter2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import app.bundle.BundleUtils
import app.click.ClickDispatcher
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import base.AllergiesTextWatcher
import app.listeners2.BaseScreenFragment2
import base.TouchBlockListener
import com.ems.mybox.R
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.CityItem
import com.ems.mybox.model.DeliveryCountry
import com.ems.mybox.model.PlanDetailsItem
import com.ems.mybox.model.ResponseSeasoning
import com.ems.mybox.model.ResponseMyPlanDetails
import com.ems.mybox.model.getPrefTimeDisplay
import app.databinding.ProfileFormBaseBinding
import app.helpers.convertDateFormat
import app.helpers.formatCurrency
import app.helpers.formatCurrencyText
import app.helpers.inflateAndAdd
import app.helpers.isEmptyText
import app.helpers.loadImageOrDefault
import app.helpers.parseIntOrZero
import app.helpers.wrapWithBidiMark
import app.helpers.buildRequestParams
import app.network.ApiService
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class MyPlansDetailsFragment : BaseScreenFragment2() {
    /**
     * Emptied by clearCache when the view is destroyed; nothing else here reads or writes it.
     */
    private val viewCache = LinkedHashMap<Any, Any?>()
    override fun getScreenName(): String = "My Plan Details"
    @JvmField
    var planDetails: PlanDetailsItem? = null
    private var seasoning: ResponseSeasoning? = null
    private var isExpired = false
    @JvmField
    var cutoffText:String?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lookup runs only when planDetails was not assigned beforehand through its @JvmField
        // setter.
        if (planDetails == null) {
            val bundle = requireArguments()
            planDetails = try {
                val key = bundle?.getInt("plan") ?: DEFAULT_INDEX
                // The int under the "plan" argument is a key into the shared
                // AppApplication.objectMap; a value of another type becomes null through the safe
                // cast instead of throwing.
                AppApplication.objectMap[key] as? PlanDetailsItem
            } catch (e: Exception) {
                android.util.Log.d("TTT", "getData key datatatata plan ${bundle?.getInt("plan", -1)}", e);
                null
            }
            // cutoffText is only copied from the plan here, so it stays null when no plan was
            // found.
            cutoffText = planDetails?.cutoffText
        }
    }

    lateinit var binding: ProfileFormBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileFormBaseBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.allergies.setHint(R.string.type_your_allergies_here)
        // Replaces the hint set on the line above with the empty-string hint when the field
        // already has text.
        binding.setAllergiesHint()
        binding.allergies.addTextChangedListener(AllergiesTextWatcher(binding))

        // With no plan, the order id comes from the "order_id" argument, so the seasoning request
        // can still be made.
        val orderId = planDetails?.orderId ?: arguments?.getString("order_id")
        lifecycleScope.launch {
            try {
                seasoning = ApiService.getInstance().listSeasonings(buildRequestParams("order_id" to orderId))
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine stops with the lifecycle instead of
                // being treated as a failed request.
                if (e is CancellationException) throw e
                // On a failed request the second bind is skipped, so the meat source name stays
                // empty.
                return@launch
            }
            bindPlanDetails()
        }
        // This first bind shows the plan straight away, before the seasoning response arrives; the
        // bind inside the coroutine then fills the meat source name.
        bindPlanDetails()
    }

    private fun bindPlanDetails() = with(binding) {
        extraView2.text = planDetails?.restaurantName
        extraView3.text = planDetails?.cplanName
        imageView.loadImageOrDefault(
            planDetails?.planImage,
            R.drawable.restaurant_pace_holder,
            R.drawable.restaurant_pace_holder
        )
        valueView.text = planDetails?.subscription_type_name
        extraView1.text = planDetails?.startDate.convertDateFormat()
        noteView.text = planDetails?.endDate.convertDateFormat()

        // Every bind resets both note fields to read-only, so a reload after saving leaves editing
        // mode.
        inputEditText.isEnabled = false
        allergies.isEnabled = false
        inputEditText.setText(planDetails?.textLikes)
        allergies.setText(planDetails?.textAllergic)
        try {
            val timeInMillis = Calendar.getInstance().timeInMillis
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            // Expired means the current time is past the start of the end date. For example, an
            // end date of "2024-05-01" parsed in yyyy-MM-dd is midnight of that day, so the plan
            // counts as expired from then on.
            isExpired = timeInMillis > format.parse(planDetails?.endDate).time
        } catch (ex: Exception) {
            // a missing or unparsable end date leaves the flag as it was
        }
        // Must run after isExpired is set and the fields are disabled, because both decide which
        // note button is visible.
        setupNoteActions()

        // Clears the rows from the previous bind; without it every rebind would append a second
        // copy of the address.
        addressContainerLL.removeAllViews()

        val addressData = planDetails?.addressData
        // uiCode picks the address layout: "3" gives 11 rows, "1" gives 10 rows with a post code,
        // and any other value, null included, gives the 14-row layout with block, avenue and
        // floor.
        val data = (if (planDetails?.uiCode == "3") {
            listOf(
                getString(R.string.address_name) to addressData?.addressName,
                getString(R.string.first_name) to addressData?.fullname,
                getString(R.string.last_name) to addressData?.lastname,
                getString(R.string.emirates) to addressData?.governate,
                getString(R.string.delivery_area) to addressData?.town,
                getString(R.string.street) to addressData?.addressLine2,
                getString(R.string.house_number) to addressData?.house,
                getString(R.string.building) to addressData?.building,
                getString(R.string.flat) to addressData?.flat,
                getString(R.string.additional_instructions) to addressData?.extraDirection,
                getString(R.string.whatsapp_number) to addressData?.whatsapp,
            )
        } else if (planDetails?.uiCode == "1") {
            listOf(
                getString(R.string.address_name) to addressData?.addressName,
                getString(R.string.post_code) to addressData?.postcode,
                getString(R.string.flatOrHouseNumber) to addressData?.flat,
                getString(R.string.first_name) to addressData?.fullname,
                getString(R.string.last_name) to addressData?.lastname,
                getString(R.string.address_line_1) to addressData?.addressLine1,
                getString(R.string.address_line_2) to addressData?.addressLine2,
                getString(R.string.area) to addressData?.town,
                getString(R.string.extraOrDorr) to addressData?.extraDirection,
                getString(R.string.whatsapp_number) to addressData?.whatsapp,
            )
        } else {
            listOf(
                getString(R.string.address_name) to addressData?.addressName,
                getString(R.string.first_name) to addressData?.fullname,
                getString(R.string.last_name) to addressData?.lastname,
                getString(R.string.governerate) to addressData?.governate,
                getString(R.string.delivery_area) to addressData?.town,
                getString(R.string.block) to addressData?.addressLine1,
                getString(R.string.street) to addressData?.addressLine2,
                getString(R.string.avenue) to addressData?.avenue,
                getString(R.string.house_number) to addressData?.house,
                getString(R.string.building) to addressData?.building,
                getString(R.string.floor) to addressData?.floor,
                getString(R.string.flat) to addressData?.flat,
                getString(R.string.additional_instructions) to addressData?.extraDirection,
                getString(R.string.whatsapp_number) to addressData?.whatsapp,
            )
        }).map { it.first.replace("*", "") to it.second }
        data.forEach {
            val view = addressContainerLL.inflateAndAdd(R.layout.summary_address_item)
            view.findViewById<TextView>(R.id.title).text = it.first
            view.findViewById<TextView>(R.id.text2).text = it.second
        }
        // Only an edit_status of "1" lets a tap on hintView open the address editor; otherwise the
        // pen icon is hidden and hintView loses its drawables.
        if (planDetails?.edit_status == "1") {
            editAddressPenIcon.visibility = View.VISIBLE
            hintView.setOnClickListener {
                openAddressEditor(this@MyPlansDetailsFragment)
            }
        } else {
            editAddressPenIcon.visibility = View.GONE
            hintView.setCompoundDrawablesRelative(null, null, null, null)
        }

        // True only for a non-null, non-empty order_extras list; it also controls the snack price
        // row further down.
        val hasSnackItems = !planDetails?.order_extras.isNullOrEmpty()

        if (hasSnackItems) {
            recyclerViewSnacks.layoutManager = LinearLayoutManager(requireContext())
            recyclerViewSnacks.adapter = SnackSelectionAdapter2(
                planDetails?.order_extras,
                planDetails?.symbolLeft,
                planDetails?.symbolRight
            )
            snackLabel.visibility = View.VISIBLE
            recyclerViewSnacks.visibility = View.VISIBLE
        } else {
            snackLabel.visibility = View.GONE
            recyclerViewSnacks.visibility = View.GONE
        }
        addressView.text = formatPrice(
            planDetails?.planCost,
            planDetails?.symbolLeft,
            planDetails?.symbolRight,
        )
        labelView.text =
            "${planDetails?.start_time.getPrefTimeDisplay()} - ${planDetails?.end_time.getPrefTimeDisplay()}"

        // The time row shows when either time is non-blank, and the divider below follows it.
        deliveryTimeLL.visibility = if (planDetails?.start_time.isNullOrBlank().not() || planDetails?.end_time.isNullOrBlank().not()) View.VISIBLE else View.GONE

        deliveryTimeLLLine.visibility = if (deliveryTimeLL.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        deliveryChargeLL.isVisible = planDetails?.deliveryChargeAvailable == "1"

        // Only a deliveryChargeType of "1" shows a priced charge; any other value shows the "free"
        // text.
        if (planDetails?.deliveryChargeType == "1") {
            statusView.text = formatPrice(
                planDetails?.deliveryCharge,
                planDetails?.symbolLeft,
                planDetails?.symbolRight,
            )
        } else {
            statusView.text = getString(R.string.free)
        }
        snackPriceLL.isVisible = hasSnackItems
        countryView.text = formatPrice(
            planDetails?.snackPrice,
            planDetails?.symbolLeft,
            planDetails?.symbolRight,
        )
        if (planDetails?.couponCode.isNullOrBlank().not()) {
            coupenPriceLL.visibility = View.VISIBLE
          totalView.text = getString(R.string.coupon_code_discount)
            val discountType = planDetails?.coupon_discount_type == "F"
            // The coupon row shows the discount amount as a negative value, e.g. "- " followed by
            // the formatted couponDiscountAmount.
            amountView.text =
                ("- " + formatPrice(
                    planDetails?.couponDiscountAmount,
                    planDetails?.symbolLeft,
                    planDetails?.symbolRight,
                ))
        } else {
            coupenPriceLL.visibility = View.GONE
        }

        extraView4.text = formatPrice(
            planDetails?.price,
            planDetails?.symbolLeft,
            planDetails?.symbolRight,
        )
        val additionalDays = planDetails?.additional_days
        // The offer rows show only when additional_days parses to a number above zero, e.g. "3"
        // shows "+ 3" plus the days-free text. Null or text that is not a number parses to 0 and
        // hides them.
        offerDaysLL.isVisible = additionalDays.parseIntOrZero() > 0
        offerDaysRed.isVisible = additionalDays.parseIntOrZero() > 0
        // Both texts are set even when the rows are hidden.
        inputLabelView.text = "+ ${additionalDays} ${context?.getString(R.string.daysFree)}"
        offerDaysRed.text = "+ ${additionalDays} ${context?.getString(R.string.daysFree)}"
        binding.meatPriceLL.isVisible = planDetails?.meat_source_type == "1"
        binding.emailView.text =
            seasoning?.meat_source?.find { it.local == "1" }?.name
        binding.nameView.text =
            planDetails?.meat_source_price?.toDoubleOrNull()
                ?.let { it.formatCurrency() }
        binding.ccChargeLL.isVisible = planDetails?.cc_fee_available == "1"
        binding.subtitleView.text =
            planDetails?.cc_fee.formatCurrencyText()
        val ccpercent = planDetails?.cc_percentage?.replace("%","")?.trim()?.toString()

        val ccpercentagefinal = "(${ccpercent}%)".wrapWithBidiMark()
        binding.priceView.text = getString(R.string.creditCardCharges, planDetails?.restaurantName)+ " "+ccpercentagefinal
        binding.apply {
            preferredContactMethod.isVisible = (planDetails?.preffered_delivery_name.isNullOrBlank()).not()
            preferredContactMethodLabel.isVisible = (planDetails?.preffered_delivery_name.isNullOrBlank()).not()
            // Cleared for the same reason as the address rows, because this method can run more
            // than once.
            preferredContactMethod.removeAllViews()
            val newAddressView = preferredContactMethod.inflateAndAdd(R.layout.prefferred_layout)
            newAddressView.findViewById<TextView>(R.id.addressView).text = planDetails?.preffered_delivery_name
            newAddressView.isSelected = true
        }

        autoRenewSwitch.setOnTouchListener(TouchBlockListener.instance)
        notificationSwitch.setOnTouchListener(TouchBlockListener.instance)
        // Each switch is checked only when its plan flag is exactly "1"; touches on both go to the
        // shared TouchBlockListener instance.
        autoRenewSwitch.isChecked = planDetails?.no_cuttlery == "1"
        notificationSwitch.isChecked = planDetails?.friday_on_thursday == "1"
    }

    // the note can be edited only while the plan has not ended
    private fun setupNoteActions(): Unit = with(binding) {
        // INVISIBLE keeps the button's space in the layout. Edit shows only while the fields are
        // read-only and the plan has not expired; save shows only while they are editable.
        editNote.visibility =
            if (inputEditText.isEnabled || isExpired) android.view.View.INVISIBLE else android.view.View.VISIBLE
        saveNote.visibility =
            if (inputEditText.isEnabled) android.view.View.VISIBLE else android.view.View.INVISIBLE
        editNote.setOnClickListener {
            inputEditText.isEnabled = true
            allergies.isEnabled = true
            allergies.requestFocus()
            // Calling the method again swaps the buttons, hiding edit and showing save now that
            // the fields are enabled.
            setupNoteActions()
        }
        // The save tap goes to ClickDispatcher with this fragment and the id 13.
        saveNote.setOnClickListener(ClickDispatcher(this@MyPlansDetailsFragment, 13))
    }

    /**
     * Reads the plan of [orderId] again after its notes were saved and binds it, so the fields
     * show what the server now holds. Dismisses the dialog the save showed.
     */
    suspend fun getOrderLogs(orderId: String?) {
        try {
            val response = ApiService.getInstance().getMyPlanDetails(buildRequestParams("order_id" to orderId))
            // A parsed response without planDetails keeps the current plan, which is then bound
            // again as before.
            ResponseMyPlanDetails.parseFromJson(response).planDetails?.let { planDetails = it }
            bindPlanDetails()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs whether the reload succeeded or failed, so the dialog is always closed.
        progressDialog?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun clearCache() {
        viewCache.clear()
    }

    companion object {
        /**
         * Used when the "plan" argument gives no key.
         */
        const val DEFAULT_INDEX = 0

        /** Opens the address editor for the plan's delivery address (order id, ui code, next delivery date). */
        @JvmStatic
        fun openAddressEditor(fragment: MyPlansDetailsFragment) = with(fragment) {
            // The address fields are also split into a DeliveryCountry and a CityItem and passed
            // alongside the raw address, along with the plan's order id, ui code and next delivery
            // date.
            val addressData = planDetails?.addressData
            val countryId = addressData?.countryId
            val nameCountry = addressData?.country
            val address_country = DeliveryCountry(
                name = nameCountry,
                countryId = countryId
            )
            val addressarea = CityItem(
                name = addressData?.areaName,
                areaId = addressData?.area_id

            )
            // isEditForPlan and hide_delete are always true here.
            findNavController().navigate(
                R.id.addressFragment, BundleUtils.createBundle(
                    "isEditForPlan" to true,
                    "selectedAddress" to addressData,
                    "order_id" to planDetails?.orderId,
                    "ui_code" to planDetails?.uiCode,
                    "hide_delete" to true,
                    "delivery_date" to planDetails?.nextdeliveryDate,
                    "address_area" to addressarea,
                    "address_country" to address_country,
                )
            )
        }

        /** Shows or clears the allergies hint of [binding]. */
        @JvmName("setAllergiesHintOf")
        fun setAllergiesHint(binding: ProfileFormBaseBinding) = binding.setAllergiesHint()

        /**
         * The hint shows only while the allergies field is empty; once it has text the hint
         * becomes the empty-string resource.
         */
        private fun ProfileFormBaseBinding.setAllergiesHint() {
            if (allergies.isEmptyText()) allergies.setHint(R.string.type_your_allergies_here)
            else allergies.setHint(R.string.empty)
        }

    }
}
