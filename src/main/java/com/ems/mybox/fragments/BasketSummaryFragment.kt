/*
 * Shows the order summary for one meal plan before checkout. onCreate fetches a PlanDetailsItem
 * from AppApplication.objectMap using the int "plan" argument, and onViewCreated fills the layout
 * with plan details, the consent texts, the address rows and the extras, then calls
 * updatePriceSummary. The price getters form a chain from the plan's string fields, selectedTime,
 * selectedPaymentMethod and taxAndDelivery up to totalAmount, so plan must be set before any of
 * them is read. updateDeliveryTimes and updatePaymentMethods build the time spinner and the
 * payment rows from the list fields; picking a time writes selectedTime and re-runs
 * updatePriceSummary. Numbered listener objects built with this fragment handle the other taps.
 */
package com.ems.mybox.fragments

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.ems.mybox.R
import com.ems.mybox.activity.SingleFragmentActivity
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.PaymentMethods
import com.ems.mybox.model.PlanDetailsItem
import com.ems.mybox.model.PreferredDelivery
import com.ems.mybox.model.PreferredTime
import com.ems.mybox.model.ResponseSeasoning
import com.ems.mybox.model.ResponseTaxAndDelivery

import java.util.ArrayList

import kotlinx.coroutines.launch

import app.ui.adapter.SnackSelectionAdapter2
import app.ui.adapter.PlainSpinnerAdapter
import app.ui.adapter.ActionClickListener

import app.databinding.ProfileFormBinding
import app.databinding.AbstractTextPairBinding

import app.listeners2.BasketRestaurantTitleAction
import app.listeners2.BasketSummaryTermsAction
import app.listeners2.BaseScreenFragment2
import app.listeners2.BasketSummaryClickListener
import app.listeners2.BasketDiscountClickListener
import app.listeners2.preferredContactMethodCheckUI
import app.listeners2.BasketTermsLinkSupplier
import app.listeners2.BasketSummaryPolicyAction
import app.listeners2.BasketTermsAction
import app.listeners2.FoodAllergiesPolicyProvider
import app.listeners2.BasketTermsAction2

import app.click.ClickActionListener
import app.click.ClickDispatcher
import app.click.MultiClickListener

import app.helpers.AppPrefs
import app.helpers.convertDateFormat
import app.helpers.formatCurrency
import app.helpers.formatDecimal
import app.helpers.inflateAndAdd
import app.helpers.loadImageOrDefault
import app.helpers.parseIntOrZero
import app.helpers.wrapWithBidiMark
import app.helpers.buildRequestParams

import app.network.ApiService

class BasketSummaryFragment : BaseScreenFragment2() {

    lateinit var plan: PlanDetailsItem
    lateinit var binding: ProfileFormBinding
    /**
     * The lists and selections below start null and are read null-safely throughout: while
     * taxAndDelivery is null no card fee applies, and while preferredTimes is null the time row
     * stays hidden.
     */
    var preferredDeliveries: ArrayList<PreferredDelivery>? = null
    var selectedDelivery: PreferredDelivery? = null
    var preferredTimes: ArrayList<PreferredTime>? = null
    var selectedTime: PreferredTime? = null
    var paymentMethods: ArrayList<PaymentMethods>? = null
    var selectedPaymentMethod: PaymentMethods? = null
    var taxAndDelivery: ResponseTaxAndDelivery? = null
    var seasoning: ResponseSeasoning? = null
    override fun getScreenName() = "Basket Summary"

    companion object {
        const val NO_VALUE = 0

        @JvmStatic
        fun openTermsDialog(fragment: BasketSummaryFragment) {
            // The title is passed as an Int string resource id, not as resolved text; the content
            // is the plan's terms text.
            val dialog_title = R.string.terms_and_policy
            val dialog_content = fragment.plan.terms_conditions
            // Navigates within the current nav graph to WebViewCommonFragment1, so it needs this
            // fragment's NavController.
            fragment.findNavController().navigate(
                R.id.WebViewCommonFragment1,
                bundleOf(
                    "pageTitle" to dialog_title,
                    "content" to dialog_content
                )
            )
        }

        @JvmStatic
        fun openTermsPage(fragment: BasketSummaryFragment) {
            val pageTitle = R.string.terms_and_policy
            fragment.startActivity(
                Intent(fragment.requireContext(), SingleFragmentActivity::class.java)
                    .putExtra("pageTitle", pageTitle)
                    .putExtra("fragmentID", R.id.WebViewCommonFragment1)
            )
        }

        /**
         * Uses the same launch as openTermsPage and differs only in the title resource.
         */
        @JvmStatic
        fun openAllergiesPage(fragment: BasketSummaryFragment) {
            val pageTitle = R.string.allergies_food_intolerance
            fragment.startActivity(
                Intent(fragment.requireContext(), SingleFragmentActivity::class.java)
                    .putExtra("pageTitle", pageTitle)
                    .putExtra("fragmentID", R.id.WebViewCommonFragment1)
            )
        }
    }

    /**
     * Charges the chosen time's per-delivery amount for each paid day. For example, amount "5"
     * with 16 remaining days gives 5.0 × 16 = 80.0.
     */
    val deliveryTimeCharge: Double
        get() {
            // A non-numeric amount gives 0.0 through the elvis, and a null selectedTime or amount
            // falls through to the final 0.0.
            selectedTime?.amount?.let { it ->
                return it.toDoubleOrNull()?.times(remainingDeliveryDays) ?: 0.0
            }
            return 0.0
        }

    /**
     * Subtracts the plan's extra days from the total delivery days, so only the remaining days are
     * charged. For example, "20" total and "4" additional give 16. Both strings go through
     * parseIntOrZero.
     */
    val remainingDeliveryDays: Int
        get() {
            val total = arguments?.getString("total_delivery_days").parseIntOrZero()
            val additional = plan.additional_days.parseIntOrZero()
            return total - additional
        }

    /**
     * True only when the chosen method's code is CC in any letter case and cc_fee_customer is
     * exactly "1".
     */
    val isCreditCardFeeApplied: Boolean
        get() = selectedPaymentMethod?.paymentMethodCode?.equals("CC", ignoreCase = true) == true &&
                taxAndDelivery?.cc_fee_customer == "1"

    /**
     * The fee is a percentage of subtotal. A trailing % is stripped before parsing. For example,
     * subtotal 230.0 with "2.5%" gives 230 × 0.025 = 5.75. A null or non-numeric percentage makes
     * the fee 0.0.
     */
    val creditCardCharge: Double
        get() {
            var total = 0.0
            if (isCreditCardFeeApplied) {
                val calc = subtotal
                val cclimit =
                    taxAndDelivery?.cc_percentage?.replace("%", "")?.trim()?.toDoubleOrNull()
                        ?: 0.0
                total =
                    calc.times(cclimit / 100.0)
            }
            return total
        }
    /**
     * The fee is computed on subtotal without itself, so 230.0 + 5.75 gives 235.75.
     */
    val totalAmount: Double
        get() = subtotal + creditCardCharge
    /**
     * Each price getter parses a plan string field, and a null or non-numeric value counts as 0.0.
     */
    val planCost2: Double
        get() = plan.planCost?.toDoubleOrNull() ?: 0.0
    val snackPrice2: Double
        get() = plan.snackPrice?.toDoubleOrNull() ?: 0.0
    val meatSourcePrice: Double
        get() = plan.meat_source_price?.toDoubleOrNull() ?: 0.0
    val couponDiscount: Double
        get() = plan.couponDiscountAmount?.toDoubleOrNull() ?: 0.00
    /**
     * The coupon amount is subtracted and the other parts are added. For example, plan 150 +
     * snacks 20 + delivery 80 − coupon 30 + meat 10 gives 230.0.
     */
    val subtotal: Double
        get() = planCost2 + snackPrice2 + deliveryTimeCharge - couponDiscount + meatSourcePrice

    /**
     * The plan is not carried in the arguments themselves; the int "plan" argument is a key into
     * the shared AppApplication.objectMap.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = arguments
        var item: PlanDetailsItem? = null
        if (arguments != null) {
            try {
                // The as? cast gives null for an entry of another type, and any thrown exception
                // is only logged.
                item = AppApplication.objectMap[arguments.getInt("plan")] as? PlanDetailsItem
            } catch (e: Exception) {
                Log.d("TTT", "getData key datatatata plan ${arguments.getInt("plan", -1)}", e)
            }
        }
        // Throws NullPointerException when there are no arguments or no matching PlanDetailsItem,
        // so failure happens here rather than at a later lateinit read.
        plan = item!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every update method writes through binding, so none of them may run before this
        // inflation.
        binding = ProfileFormBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each language builds the consent sentences by appending the CharSequence returned by
        // invoke() on helper objects made with this fragment. The order of the appends fixes where
        // that text sits in the sentence.
        if (AppPrefs.languageFlag) {
            binding.textView25.text = "أؤكد وأوافق على"
            binding.textView25.append(" ")
            binding.textView25.append(BasketTermsLinkSupplier(this).invoke())
            binding.textView25.append(" ")
            binding.textView25.append("ماي بوكس")
            binding.textView12.text = "أؤكد وأوافق على"
            binding.textView12.append(" ")
            binding.textView12.append(BasketSummaryPolicyAction(this).invoke() as CharSequence)
            binding.textView12.append(" ")
            binding.textView12.append("لماي بوكس")
        } else {
            binding.textView25.text = "I Confirm and Accept The My Box "
            binding.textView25.append(BasketTermsAction(this).invoke())
            binding.textView12.text = "I Confirm and Accept The My Box "
            binding.textView12.append(FoodAllergiesPolicyProvider(this).invoke())
        }

        if (AppPrefs.languageFlag) {
            binding.textView8.text = "أؤكد وأوافق على "
            binding.textView8.append(BasketTermsAction2(this).invoke())
            binding.textView8.append(" " + BasketRestaurantTitleAction(this).invoke() + " ")
        } else {
            binding.textView8.text = "I Confirm and Accept The "
            binding.textView8.append(BasketRestaurantTitleAction(this).invoke())
            binding.textView8.append(BasketSummaryTermsAction(this).invoke())
        }

        // LinkMovementMethod lets any clickable spans in the appended texts respond to taps;
        // without it they render but do nothing.
        binding.textView12.movementMethod = LinkMovementMethod.getInstance()
        binding.textView25.movementMethod = LinkMovementMethod.getInstance()
        binding.textView8.movementMethod = LinkMovementMethod.getInstance()
        binding.textView9.visibility = View.GONE

        val target = binding.roundedImage
        // R.drawable.empty is passed for both fallback arguments of loadImageOrDefault.
        target.loadImageOrDefault(
            plan.planImage,
            R.drawable.empty,
            R.drawable.empty
        )

        binding.button.setText(R.string.checkout)
        // Each listener receives this fragment and an integer. BasketSummaryClickListener is
        // reused with 0 here and 1 for textView27, and BasketDiscountClickListener with 0 for
        // textView9 and 1 for linearLayout6.
        binding.imageView3.setOnClickListener(BasketSummaryClickListener(this, 0))
        binding.imageView1.setOnClickListener(ClickActionListener(this, 5))
        binding.imageView2.setOnClickListener(ClickDispatcher(this, 6))

        // getContext() may be null, and Kotlin string concatenation then appends the text "null".
        binding.textView13.text = plan.mealPlanName + getContext()?.getString(R.string.perDay)

        binding.textView19.text = plan.cplanName
        binding.textView10.text = plan.subscription_type_name
        binding.textView24.text = plan.startDate.convertDateFormat()
        binding.textView11.text = plan.endDate.convertDateFormat()
        // Prices are drawn here with whatever selections exist now. With no selectedTime, delivery
        // shows as free, and with no taxAndDelivery the card row is hidden.
        updatePriceSummary()

        // Names and values are parallel arrays paired by index through zip, which stops at the
        // shorter one. A present names array with a missing values array throws at !!.
        val addressNames = requireArguments().getStringArray("displayAddress_NAMES")
        if (addressNames != null) {
            val addressValues = requireArguments().getStringArray("displayAddress_VALUSE")
            addressNames.zip(addressValues!!).forEach { (key, value) ->

                val itemView = AbstractTextPairBinding.inflate(
                    LayoutInflater.from(
                        binding.linearLayout1.context
                    ), binding.linearLayout1, false
                )
                binding.linearLayout1.addView(itemView.root)
                itemView.Label.text = key
                itemView.Data.text = value
            }
        }

        binding.textView9.setOnClickListener(
            BasketDiscountClickListener(this, 0)
        )
        binding.button.setOnClickListener(MultiClickListener(this, 4))
        binding.textView27.visibility = if (plan.no_menu_status == "1") View.GONE else View.VISIBLE
        binding.textView27.setOnClickListener(
            BasketSummaryClickListener(this, 1)
        )
        binding.editText2.isEnabled = false
        binding.editText1.isEnabled = false
        binding.editText2.setText(plan.textLikes)
        binding.editText1.setText(plan.textAllergic)
        if (!plan.order_extras.isNullOrEmpty()) {
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = SnackSelectionAdapter2(plan.order_extras, plan.symbolLeft, plan.symbolRight)
            binding.textView22.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.textView22.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
        }
        binding.linearLayout2.visibility =
            if (plan.show_terms_condition == "1") View.VISIBLE else View.GONE
        binding.switch1.isChecked = plan.no_cuttlery == "1"
        binding.switch2.isChecked = plan.friday_on_thursday == "1"
        binding.linearLayout1.removeAllViews()

        val address = plan.addressData
        var addressFields: Array<Pair<String, String?>>

        // uiCode picks the address field set. "3" has 11 fields and "1" has 10 (with post code and
        // address lines). Any other value, including null, gets the 14-field layout with block,
        // avenue and floor.
        if (plan.uiCode == "3") {
            addressFields = arrayOf(
                getString(R.string.address_name) to address?.addressName,
                getString(R.string.first_name) to address?.fullname,
                getString(R.string.last_name) to address?.lastname,
                getString(R.string.emirates) to address?.governate,
                getString(R.string.delivery_area) to address?.town,
                getString(R.string.street) to address?.addressLine2,
                getString(R.string.house_number) to address?.house,
                getString(R.string.building) to address?.building,
                getString(R.string.flat) to address?.flat,
                getString(R.string.additional_instructions) to address?.extraDirection,
                getString(R.string.whatsapp_number) to address?.whatsapp
            )
        } else if (plan.uiCode == "1") {
            addressFields = arrayOf(
                getString(R.string.address_name) to address?.addressName,
                getString(R.string.post_code) to address?.postcode,
                getString(R.string.flatOrHouseNumber) to address?.flat,
                getString(R.string.first_name) to address?.fullname,
                getString(R.string.last_name) to address?.lastname,
                getString(R.string.address_line_1) to address?.addressLine1,
                getString(R.string.address_line_2) to address?.addressLine2,
                getString(R.string.area) to address?.town,
                getString(R.string.extraOrDorr) to address?.extraDirection,
                getString(R.string.whatsapp_number) to address?.whatsapp
            )
        } else {
            addressFields = arrayOf(
                getString(R.string.address_name) to address?.addressName,
                getString(R.string.first_name) to address?.fullname,
                getString(R.string.last_name) to address?.lastname,
                getString(R.string.governerate) to address?.governate,
                getString(R.string.delivery_area) to address?.town,
                getString(R.string.block) to address?.addressLine1,
                getString(R.string.street) to address?.addressLine2,
                getString(R.string.avenue) to address?.avenue,
                getString(R.string.house_number) to address?.house,
                getString(R.string.building) to address?.building,
                getString(R.string.floor) to address?.floor,
                getString(R.string.flat) to address?.flat,
                getString(R.string.additional_instructions) to address?.extraDirection,
                getString(R.string.whatsapp_number) to address?.whatsapp
            )
        }

        // Labels may carry a required-field marker that is not shown in the summary
        val cleanAddressFields = addressFields.map { (key, value) ->
            key.replace("*", "") to value
        }

        // Each label/value pair becomes one summary_address_item row. A null value leaves the
        // TextView empty.
        cleanAddressFields.forEach { (addressFieldsItem, value) ->
            val fieldView = binding.linearLayout1.inflateAndAdd(R.layout.summary_address_item)
            fieldView.findViewById<TextView>(R.id.text1).text = addressFieldsItem

            fieldView.findViewById<TextView>(R.id.text2).text = value
        }

        // lifecycleScope ties this coroutine to the fragment, so it is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch { preferredContactMethodCheckUI() }
    }

    /**
     * Re-renders every price row from the getters, so it must run again after selectedTime,
     * selectedPaymentMethod, taxAndDelivery or seasoning change; the time spinner does this
     * itself. Exceptions are printed and then rethrown, so a failure still reaches the caller.
     */
    fun updatePriceSummary() {
        try {
            binding.textView18.text = planCost2.formatCurrency(leftSymbol = plan.symbolLeft, rightSymbol = plan.symbolRight)

            binding.linearLayout5.visibility =
                if (plan.deliveryChargeAvailable == "1") View.VISIBLE else View.GONE
            // Delivery is charged only when the chosen time's priceStatus is "1". The label then
            // reads the charges text, the day count and the deliveries text, for example "... 16
            // ...". Any other status shows the free text.
            if (selectedTime?.priceStatus == "1") {
                binding.textView6.text =
                    getString(R.string.charges_for) + " " + remainingDeliveryDays + " " + getString(R.string.deliveries)
                binding.textView5.text = deliveryTimeCharge.formatCurrency()
            } else {
                binding.textView5.setText(R.string.free)
            }

            binding.linearLayout11.visibility =
                if (!plan.order_extras.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.textView23.text =
                snackPrice2.formatCurrency(leftSymbol = plan.symbolLeft, rightSymbol = plan.symbolRight)
            binding.textView26.text =
                totalAmount.formatCurrency(leftSymbol = plan.symbolLeft, rightSymbol = plan.symbolRight)

            if (!plan.couponCode.isNullOrBlank()) {
                binding.linearLayout4.visibility = View.VISIBLE
                binding.textView4.setText(R.string.coupon_code_discount)
                binding.linearLayout4.visibility = View.VISIBLE

                if (plan.coupon_discount_type != "F") {
                    binding.textView4.append(" (${plan.couponDiscountP?.toDouble().formatDecimal()}%)".wrapWithBidiMark())
                }
                binding.textView3.text = "- " + (couponDiscount.formatCurrency(leftSymbol = plan.symbolLeft, rightSymbol = plan.symbolRight))
            }

            val sCreditVisibility = if (isCreditCardFeeApplied) View.VISIBLE else View.GONE
            binding.linearLayout3.visibility = sCreditVisibility
            binding.textView1.text =
                creditCardCharge.formatCurrency()

            // Shows the same stripped percentage that creditCardCharge parses. When taxAndDelivery
            // is null the string template prints "null".
            val va = taxAndDelivery?.cc_percentage?.replace("%", "")?.trim()

            binding.textView2.text =
                getString(
                    R.string.creditCardCharges,
                    plan.restaurantName
                ) + " " + "($va%)".wrapWithBidiMark()

            val addtional = plan.additional_days

            // The extra-days row and label are shown only for a count above zero, but their text
            // is set in every case.
            binding.linearLayout8.visibility = if (addtional.parseIntOrZero() > 0) View.VISIBLE else View.GONE
            binding.textView17.visibility = if (addtional.parseIntOrZero() > 0) View.VISIBLE else View.GONE

            binding.textView16.text = "+ ${addtional} " + getContext()?.getString(R.string.daysFree)
            binding.textView17.text = "+ ${addtional} " + getContext()?.getString(R.string.daysFree)

            // The meat row shows for type "1". Its name comes from the first seasoning meat_source
            // entry whose local flag is "1", and is empty when there is none.
            binding.linearLayout7.visibility = if (plan.meat_source_type == "1") View.VISIBLE else View.GONE
            binding.textView15.text = seasoning?.meat_source?.firstOrNull { it.local == "1" }?.name
            binding.textView14.text = meatSourcePrice.formatCurrency()
            System.out.println(" meatttt")
            System.out.println(" " + binding.linearLayout7.isVisible)
            System.out.println(" " + plan.meat_source_type)
            System.out.println(" " + seasoning?.meat_source?.firstOrNull { it.local == "1" }?.name)
            System.out.println(" " + meatSourcePrice.formatCurrency())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Must be called from a coroutine. It sends the coupon together with plan_id and
     * subscription_type_id, which are read as string arguments, through buildRequestParams.
     */
    suspend fun applyCouponCode(couponCode: String?) {
        ApiService.getInstance().checkPromoCode(
            buildRequestParams(
                "coupon_code" to couponCode,
                "plan_id" to arguments?.getString("plan_id"),
                "subscription_type_id" to arguments?.getString("subscription_type_id")
            )
        )
    }

    /**
     * The time row and its divider are hidden together when preferredTimes is null or empty.
     */
    fun updateDeliveryTimes() {
        binding.linearLayout6.visibility =
            if (preferredTimes.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.view.visibility =
            if (preferredTimes.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Two parallel label lists are built. h holds the plain time ranges for textView7, and
        // ximes adds a free or paid tag for the spinner, where priceStatus "0" means free and any
        // other value means paid.
        val h = preferredTimes?.let { times ->
            times.map { "${it.startTimeDisplay} - ${it.endTimeDisplay}" }
        }
        val ximes = preferredTimes?.let { times ->
            times.map {
                "${it.startTimeDisplay} - ${it.endTimeDisplay} (" + getString(
                    if (it.priceStatus == "0") R.string.free else R.string.paid,
                ) + ")"
            }
        }
        // indexOf gives −1 when selectedTime is not in the list, and getOrNull then yields null,
        // which clears the text.
        binding.textView7.text = h?.getOrNull(preferredTimes?.indexOf(selectedTime) ?: 1)

        // The adapter also gets a hint string, which is why the listener below maps list entries
        // from spinner position 1 onward.
        binding.spinner.adapter = PlainSpinnerAdapter(
            ximes,
            R.layout.spinner1,
            getString(R.string.select_saved_address)
        )
        binding.spinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                // Position 0 is the spinner's hint entry
                if (position < 1) return
                // Offsets by one to skip the hint: position 2 selects preferredTimes[1], and the
                // price summary is then recomputed with the new delivery charge.
                binding.textView7.text = h?.getOrNull(position - 1)
                selectedTime = preferredTimes?.getOrNull(position - 1)
                updatePriceSummary()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.linearLayout6.setOnClickListener(
            BasketDiscountClickListener(this, 1)
        )
    }

    /**
     * The section and its heading show only when paymentMethods has entries.
     */
    fun updatePaymentMethods() {
        binding.linearLayout10.visibility =
            if (!paymentMethods.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.textView21.visibility =
            if (!paymentMethods.isNullOrEmpty()) View.VISIBLE else View.GONE

        // Rows are inflated only while linearLayout10 is empty. The first call with a list builds
        // them; later calls only toggle visibility, so each row keeps the selection and fee note
        // from that first build.
        if (binding.linearLayout10.childCount == 0) paymentMethods?.forEach { methods ->
            val itemView = binding.linearLayout10.inflateAndAdd(
                R.layout.prefferred_payment_layout
            )

            itemView.findViewById<TextView>(R.id.payName).text = methods.paymentMethod
            itemView.findViewById<View>(R.id.cc_info).visibility = View.GONE

            // Codes CC and knet are matched case-insensitively to pick an icon; other codes keep
            // the layout's default image.
            if (methods.paymentMethodCode.equals("CC", ignoreCase = true)) {
                itemView.findViewById<ImageView>(R.id.image).setImageResource(R.drawable.cc2)

                // The cc_info fee note appears only on the CC row that is currently selected, and
                // only when the customer pays the card fee.
                if (methods == selectedPaymentMethod) if (taxAndDelivery?.cc_fee_customer == "1") {
                    itemView.findViewById<TextView>(R.id.cc_info).let {
                        it.text = taxAndDelivery?.cc_fee_text
                        it.visibility = View.VISIBLE
                    }
                }
            } else if (methods.paymentMethodCode.equals("knet", ignoreCase = true)) {
                itemView.findViewById<ImageView>(R.id.image).setImageResource(R.drawable.knet)
            }
            val isSelected = methods == selectedPaymentMethod

            println("iPay $methods")

            println("selected_payment $selectedPaymentMethod")
            println("iPay == selected_payment ${methods == selectedPaymentMethod}")
            println("iPay == selected_payment ${itemView.isSelected}")

            itemView.isSelected = isSelected
            // The row keeps its PaymentMethods in tag and is passed to ActionClickListener with 8,
            // along with this fragment.
            itemView.tag = methods

            itemView.setOnClickListener(
                ActionClickListener(this, itemView, 8)
            )
        }
    }

}
