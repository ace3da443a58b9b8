/*
 * Shows the order summary before checkout. It receives a menu loader through the app-wide object
 * map, then fetches snacks and the restaurant's delivery, payment and card-fee settings. From the
 * fields holding the chosen slot, contact method, payment method, snacks and coupon, the
 * get/calculate methods derive each amount on demand; nothing is cached. updatePriceSummary is the
 * single refresh point, and listeners and coroutines call it after changing those shared fields.
 * Opening the menu polls the server for menu completion first, and addBooking sends the same
 * derived amounts to the server before opening payment.
 */
package com.ems.mybox.fragments

import app.dialog.showFragmentAlert
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.helpers.buildRequestParams
import app.helpers.extractMessage
import app.helpers.isStatusSuccess
import com.ems.mybox.R
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.PaymentMethods
import com.ems.mybox.model.PreferredDelivery
import com.ems.mybox.model.PreferredTime
import com.ems.mybox.model.PromoCode
import com.ems.mybox.model.ResponseSnacks
import com.ems.mybox.model.ResponseTaxAndDelivery
import com.ems.mybox.model.dasdasdasd.ResponseSaveSubSelectedMeals
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.click.ClickHandler
import app.ui.adapter.FilteredSnackSelectionAdapter
import app.ui.adapter.PlainSpinnerAdapter
import app.ui.adapter.ViewClickListener
import app.bundle.BundleUtils
import app.click.ClickDispatcher2
import app.ui.adapter.SelectionClickListener
import clicks.IndexedClickListener
import app.click.MultiClickListener
import app.databinding.ProfileFormBinding
import app.databinding.TitleBinding
import app.databinding.ItemHeaderBaseBinding
import app.databinding.AbstractTextPairBinding
import app.dialog.LoadingDialog
import app.helpers.AppPrefs
import app.helpers.convertDateFormat
import app.helpers.formatCurrency
import app.helpers.formatDecimal
import app.helpers.loadImageOrDefault
import app.helpers.parseIntOrZero
import app.helpers.wrapWithBidiMark
import kotlinx.coroutines.launch
import app.network.ApiService
import app.network.LoadMenuAndSaveSubscription
import app.listeners2.SummaryPolicyAction
import app.listeners2.SummaryDiscountCodeCoroutine
import app.listeners2.SummaryRestaurantTitleAction
import app.listeners2.SummaryTermsLinkSupplier
import app.listeners2.BaseScreenFragment2
import app.click.ClickDispatcher
import app.listeners2.FoodAllergiesPolicyAction
import app.listeners2.SummaryActionClickListener
import app.listeners2.SummaryTermsAction
import app.listeners2.TermsConditionsAction
import app.listeners2.TermsTextProvider

class SummaryFragment : BaseScreenFragment2() {
    /**
     * Slots for the restaurant's delivery area, filled by getDeliveryTax; the spinner's entries
     * map to this list offset by one for the hint row.
     */
    var deliveryTimes: ArrayList<PreferredTime>? = null
    /**
     * The chosen slot; DeliveryTimeSelectedListener writes it, and its amount and priceStatus
     * drive the delivery charge and its label.
     */
    var selectedTime: PreferredTime? = null
    var selectedDelivery: PreferredDelivery? = null
    var paymentMethods: ArrayList<PaymentMethods>? = null
    /**
     * Defaults to the first payment method once loaded; the card fee depends on its code.
     */
    var selectedPayment: PaymentMethods? = null
    /**
     * Null means no coupon; updatePriceSummary shows or hides the coupon row and switches the
     * coupon button from this field.
     */
    var promoCode: PromoCode? = null
    /**
     * Set in onCreate from the loader and replaced when the selected-meals screen returns a
     * result; reading it before assignment throws.
     */
    lateinit var subscription: ResponseSaveSubSelectedMeals
    /**
     * Acceptance flags that updateAgreementCheckboxes mirrors onto the three icons.
     */
    var termsAccepted: Boolean = false
    var dietAccepted: Boolean = false
    var policyAccepted: Boolean = false
    /**
     * Set by SelectedMealsClickTask once the server reports the menu complete; after that, the
     * menu button navigates without polling.
     */
    var menuComplete: Boolean = false
    lateinit var loader: LoadMenuAndSaveSubscription
    lateinit var binding: ProfileFormBinding
    /**
     * Null until getSnacks loads it; each item's selection_for_API records whether and how it is
     * ordered.
     */
    var snacks: ResponseSnacks? = null
    /**
     * Filled by getDeliveryTax; its cc_fee_customer and cc_percentage decide the card fee.
     */
    @JvmField
    var taxAndDelivery: ResponseTaxAndDelivery? = null
    var preferredDeliveries: ArrayList<PreferredDelivery>? = null
    private val cacheMap: MutableMap<Any, Any> = mutableMapOf<Any, Any>()
    private val screenName = "Summary"
    /**
     * Created on first access; if the context is unavailable then, the failure is printed and null
     * is kept for every later access.
     */
    val loadingDialogLazy = lazy {
        try {
            LoadingDialog(requireContext())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)

        try {

            // The arguments carry an int key into AppApplication.objectMap, not the loader itself.
            // A missing entry or wrong type yields null, and the !! throws into the outer catch
            // before subscription is set.
            loader = arguments?.let {
                try {
                    AppApplication.objectMap[it.getInt("loader")] as? LoadMenuAndSaveSubscription

                } catch (e: Exception) {
                    Log.d("TTT", "getData key datatatata loader ${it.getInt("loader", -1)}")
                    e.printStackTrace()
                    null
                }

            }!!
            subscription = loader.toSavedMeals()
            // Hands the subscription over through the app-wide object map, keyed in the arguments.
            arguments?.let {
                val meals = requireSubscription()
                // Post-increment: the current counter value becomes the key and the counter
                // advances, so each stored subscription gets its own slot.
                val key = AppApplication.appState++
                Log.d("TTT", "datatatata subscription ${ResponseSaveSubSelectedMeals::class.java} $key ")
                AppApplication.objectMap.put(key, meals)
                it.putInt("subscription", key)
            }
            // The dates are read back from arguments by onViewCreated and addBooking; the order id
            // is stored the same way.
            arguments?.putString("start_date", loader.startDate)
            arguments?.putString("end_date", loader.endDate)
            arguments?.putString("order_id", loader.orderId)

            val onResult: ((ResponseSaveSubSelectedMeals) -> Unit)? = SubscriptionResultHandler
            // Null results from the loader are dropped; a result already saved is forwarded at
            // once so it is not missed.
            loader.onResult = { meals -> meals?.let { onResult?.invoke(it) } }
            loader.savedMeals?.let { savedMeals -> onResult?.invoke(savedMeals) }
        } catch (e: Exception) {

            e.printStackTrace()
        }


    }


    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedState: Bundle?
    ) : View {
        binding = ProfileFormBinding.inflate(
            layoutInflater,
            viewGroup,
            false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.apply {
            // A visible loader overlay means a menu check was in progress, so it is started again
            // through viewSelectedMealsClick.
            if (includedLayout.frame?.visibility == View.VISIBLE) {
                viewSelectedMealsClick()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedState: Bundle?
    ) {


        super.onViewCreated(view, savedState)
        binding.apply {


            roundedImage.loadImageOrDefault(arguments?.getString("plan_image"), R.drawable.empty, R.drawable.empty)
            val appPrefs = AppPrefs
            // Only the Arabic language builds the Arabic wording; otherwise English text is used.
            // Each agreement line is plain text with the appended action results.
            if (

                appPrefs.languageFlag

            ) {
                textView25.text = "أؤكد وأوافق على"
                textView25.append(" ")

                textView25.append(
                    SummaryTermsLinkSupplier(this@SummaryFragment)()
                )

                textView25.append(" ")

                textView25.append("سامبل كيتشن")

                textView12.text = "أؤكد وأوافق على"
                textView12.append(" ")

                textView12.append(
                    SummaryPolicyAction(this@SummaryFragment)() as CharSequence
                )

                textView12.append(" ")

                textView12.append("لسامبل كيتشن")

            } else {
                textView25.text = "I Confirm and Accept The Sample Kitchen "
                textView25.append(TermsConditionsAction(this@SummaryFragment)())
                textView12.text = "I Confirm and Accept The Sample Kitchen "
                textView12.append(FoodAllergiesPolicyAction(this@SummaryFragment)())
            }
            if (

                appPrefs.languageFlag

            ) {
                textView8.text = "أؤكد وأوافق على "
                textView8.append(TermsTextProvider(
                    this@SummaryFragment)())

                textView8.append(" ")
                textView8.append(SummaryRestaurantTitleAction(this@SummaryFragment)())
                textView8.append(" ")
            } else {

                textView8.text = "I Confirm and Accept The "
                textView8.append(SummaryRestaurantTitleAction(
                    this@SummaryFragment)())
                textView8.append(
                    SummaryTermsAction(this@SummaryFragment)())
            }

            // LinkMovementMethod lets any clickable spans in the appended action text receive
            // taps.
            textView12.movementMethod = LinkMovementMethod.getInstance()
            textView25.movementMethod = LinkMovementMethod.getInstance()
            textView8.movementMethod = LinkMovementMethod.getInstance()

            (requireArguments().getStringArray("displayAddress_NAMES")
                ?.zip(requireArguments().getStringArray("displayAddress_VALUSE")!!))?.let {
                // Names and values are paired by index, and zip stops at the shorter array. When
                // the names array exists, the values array must exist too, or the !! throws.
                pairs ->
                for (pair in pairs)
                    linearLayout1.addView( AbstractTextPairBinding.inflate(LayoutInflater.from(linearLayout1.context), linearLayout1, false).apply {
                         Label.text =   pair.first
                         Data.text =   pair.second
                        }.root )
                }


            // On a first view these lists are still null, so both calls only hide their sections;
            // getDeliveryTax calls them again once the data is loaded.
            try {

                updateContactMethods()

            } catch (e: Exception) {

                e.printStackTrace()
            }

            try {

                bindPaymentMethods()

            } catch (e: Exception) {

                e.printStackTrace()
            }


                // The flags live in fragment fields, so a recreated view shows the earlier
                // choices.
                updateAgreementCheckboxes()


            imageView3.setOnClickListener(ClickDispatcher(this@SummaryFragment, 16))


            imageView1.setOnClickListener(SummaryActionClickListener(this@SummaryFragment, 0))

            imageView2.setOnClickListener(IndexedClickListener(this@SummaryFragment, 16))
            textView13.text =
                arguments?.getString("meal_plan_name") + " " + context?.getString(
                    R.string.perDay
                )

            textView19.text = arguments?.getString("plan_name")

            subscriptionType.text = arguments?.getString("subscription_type_name")?.capitalize()

            textView24.text = arguments?.getString("start_date").convertDateFormat()

            textView11.text = arguments?.getString("end_date").convertDateFormat()
            linearLayout2.visibility =
                if (arguments?.getString("show_terms_condition") == "1") View.VISIBLE else View.GONE
            // On a first view the slot, payment and snacks are still null, so delivery, snack and
            // card-fee amounts show 0.0 until the coroutine below loads them.
            updatePriceSummary()

            button.setOnClickListener(ClickDispatcher2(this@SummaryFragment, 23))
            textView27.visibility =
                if (arguments?.getString("no_menu_status") == "1") View.GONE else View.VISIBLE

            textView27.setOnClickListener(

                MultiClickListener(
                    this@SummaryFragment,
                    14
                )
            )


            // Snacks load before delivery settings, one after the other, under one progress
            // dialog. Both methods catch their own errors, so the dialog is dismissed after both
            // finish.
            lifecycleScope.launch {

                try {

                    progressDialog?.show()
                    getSnacks()
                    getDeliveryTax()

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                progressDialog?.dismiss()
            }


        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        cacheMap.clear()
    }

    override fun clearCache() {
        cacheMap.clear()
    }

    override fun getScreenName(): String = screenName

    /**
     * Throws UninitializedPropertyAccessException if onCreate never set subscription, as happens
     * when the loader lookup fails.
     */
    fun requireSubscription(): ResponseSaveSubSelectedMeals {
        return subscription

    }

    /**
     * A snack counts as selected when selection_for_API is 1 (charged once) or 2 (charged per menu
     * day, see getSnacksTotal); a null list gives false.
     */
    fun hasSelectedSnacks(): Boolean {
        return (snacks?.snacks?.filter { item -> item.selection_for_API == 1 || item.selection_for_API == 2 }?.size
            ?: 0) > 0
       }

    /**
     * Type "F" is a fixed amount; any other type is a percentage of the plan cost only, not of
     * snacks or delivery. Example: discount "10" on plan cost 100.0 gives 10.0. No coupon or an
     * unparsable discount gives 0.0.
     */
    fun calculateCouponDiscount(): Double {
        return promoCode?.let {
            when (promoCode?.type) {

                "F" -> promoCode?.discount?.toDoubleOrNull() ?: 0.0

                else -> (promoCode?.discount?.toDoubleOrNull() ?: 0.0) / 100.0 * ((getPlanCost()))
            }
        } ?: 0.0
    }

    /**
     * Days the delivery fee applies to: total delivery days minus the free additional days, each
     * read through parseIntOrZero. Example: "24" − "4" = 20.
     */
    fun getDeliveryDaysCount(): Int {
        return requireSubscription().totalDeliveryDays.parseIntOrZero() -
                arguments?.getString("additional_days").parseIntOrZero()
    }

    /**
     * The slot's amount per delivery times the chargeable days, e.g. "1.5" × 20 = 30.0. No slot or
     * an unparsable amount gives 0.0.
     */
    fun getDeliveryCharge(): Double {
        return selectedTime?.amount?.toDoubleOrNull()?.times(getDeliveryDaysCount()) ?: 0.0
    }

    /**
     * The card fee applies only when the chosen method's code is "CC" in any letter case and the
     * restaurant passes the fee to the customer ("1").
     */
    fun isCcPayment(): Boolean {
       return selectedPayment?.paymentMethodCode?.equals("CC", true) == true &&
               taxAndDelivery?.cc_fee_customer == "1"
      }

    /**
     * The rate comes from cc_percentage with "%" and spaces removed and is applied to the total
     * before the fee. Example: "2.5%" on 170.0 gives 4.25; an unparsable rate gives 0.0.
     */
    fun calculateCcFee(): Double {
        return if (isCcPayment()) {
            val totalBeforeCc = getTotalBeforeCc()
            (taxAndDelivery?.cc_percentage?.replace("%", "")
                ?.trim()
                ?.toDoubleOrNull() ?: 0.0) / 100.0 * totalBeforeCc
        } else {
            0.0
        }
    }

    /**
     * Example: plan 100 plus snacks 45 is 145; minus coupon 10, plus delivery 30 and meat 5, gives
     * 170.0.
     */
    fun getTotalBeforeCc(): Double {
        return getTotalBeforeDiscount() - calculateCouponDiscount() + getDeliveryCharge() + getMeatSourcePrice()
    }

    fun getTotalBeforeDiscount(): Double {
        return getPlanCost() + getSnacksTotal()
    }

    /**
     * The fee is computed on getTotalBeforeCc, so it never includes itself: 170.0 + 4.25 = 174.25.
     */
    fun getGrandTotal(): Double {
        return getTotalBeforeCc() + calculateCcFee()

    }

    /**
     * Amounts arrive in arguments as strings; a missing or unparsable value counts as 0.0.
     */
    fun getPlanCost(): Double {
        return arguments?.getString("plan_cost")?.toDoubleOrNull() ?: 0.0
    }

    fun getMeatSourcePrice(): Double {
        return arguments?.getString("meat_source_price")?.toDoubleOrNull() ?: 0.0
    }

    /**
     * Selection 1 adds the unit price once. Selection 2 multiplies it by the subscription's
     * total_menu_days, defaulting to 1 when that is missing or not an integer. Example: 5.0 once
     * plus 2.0 × 20 days = 45.0.
     */
    fun getSnacksTotal(): Double {
        return snacks?.snacks?.fold(0.0) { acc, snack ->
            when (snack.selection_for_API) {
                1 -> acc + (snack.price?.toDoubleOrNull() ?: 0.0)
                2 -> acc + (snack.price?.toDoubleOrNull()
                    ?.let { price -> price * (requireSubscription().total_menu_days?.toIntOrNull() ?: 1) } ?: 0.0)
                else -> acc
            }
        } ?: 0.0
    }

    /**
     * The adapter's callback refreshes totals and snack visibility after each selection change; it
     * gets the same day multiplier that getSnacksTotal uses.
     */
    fun setupSnacksList() {
        binding.apply {
            recyclerView.adapter = FilteredSnackSelectionAdapter(
                snacks?.snacks,
                {
                    updatePriceSummary()
                    updateSnackVisibility()
                },
                requireSubscription().total_menu_days?.toIntOrNull() ?: 1,
                SnackItemClickHandler(this)
            )
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    /**
     * The list shows only when something is selected. textView22, the view SnackItemClickHandler
     * clicks, shows whenever any snack exists.
     */
    fun updateSnackVisibility() {
        binding.apply {
            recyclerView.visibility = if (hasSelectedSnacks()) View.VISIBLE else View.GONE
            textView22.visibility = if ((snacks?.snacks?.size ?: 0) > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Recomputes each displayed amount from the current fields and arguments and resets section
     * visibility. It keeps no state of its own, so any caller may run it after changing a
     * selection.
     */
    fun updatePriceSummary() {

        binding.apply {

            println("selected_promo_code " + promoCode)
            println("DISCOUNT_MINUS_AMOUNT " + calculateCouponDiscount())
            println("totalDeliveryDaysExcludeOffer " + getDeliveryDaysCount())
            println("MEAT_PRICE " + getMeatSourcePrice())
            println("TOTAL_BEFORE_DISCOUNT " + getTotalBeforeDiscount())
            println("TOTAL_DELIVERY_CHARGE " + getDeliveryCharge())
            println("preffered_deliveryTimeList_SELECTED " + selectedTime)
            println("TOTAL_BEFORE_CC " + getTotalBeforeCc())
            println("CC_FEE " + calculateCcFee())
            println("TOTAL " + getGrandTotal())
            textView18.text = getPlanCost().formatCurrency()
            linearLayout6.visibility =
                if (deliveryTimes.isNullOrEmpty()) View.GONE else View.VISIBLE

            view.visibility =
                if (deliveryTimes.isNullOrEmpty()) View.GONE else View.VISIBLE

            linearLayout5.visibility =
                if (
                    selectedTime != null
                ) View.VISIBLE else View.GONE

            // The free extra days appear in two places; both stay hidden unless the count parses
            // above zero.
            val additional_days: String? =
                arguments?.getString("additional_days")

            linearLayout8.visibility =
                if (additional_days.parseIntOrZero() > 0) View.VISIBLE else View.GONE

            textView17.visibility =
                if (additional_days.parseIntOrZero() > 0) View.VISIBLE else View.GONE
            textView16.text =
                "+ " + additional_days + " " + context?.getString(R.string.daysFree)

            textView17.text =
                "+ " + additional_days + " " + context?.getString(R.string.daysFree)

            // The label depends on priceStatus: "1" shows the day count and amount, and anything
            // else shows the free text. The totals use getDeliveryCharge, which reads only the
            // amount.
            if (selectedTime?.priceStatus == "1") {
                textView6.text = getString(R.string.charges_for) + " ${getDeliveryDaysCount()} " + getString(R.string.deliveries)

                textView5.text =
                    getDeliveryCharge().formatCurrency()
            } else {
                    textView5.setText(R.string.free)
            }
            linearLayout11.visibility = if (hasSelectedSnacks()) View.VISIBLE else View.GONE
            textView23.text = getSnacksTotal().formatCurrency()
            if (promoCode  == null) {
                linearLayout4
                    .visibility = View.GONE
            } else {
                textView4.setText(R.string.coupon_code_discount)
                // A percentage coupon shows its rate, e.g. " (10%)"; a fixed coupon shows only the
                // label.
                if (promoCode?.type != "F") {

                    textView4.append(
                        (" (" + promoCode?.discount?.toDouble().formatDecimal() + "%)").wrapWithBidiMark()
                    )

                }
                textView3.text = "- ${calculateCouponDiscount().formatCurrency()}"

                linearLayout4.visibility = View.VISIBLE
            }

            binding.apply {

                // One button serves both actions. With a coupon applied it becomes remove (the
                // coupon is dropped); otherwise it opens coupon entry (action 2). It is rebound on
                // every refresh.
                if (promoCode != null) {

                    textView9.setText(R.string.remove)
                    textView9.setOnClickListener { lifecycleScope.launch { SummaryDiscountCodeCoroutine(this@SummaryFragment).run() } }

                } else {

                    textView9
                        .setText(R.string.DiscountCode)
                    textView9.setOnClickListener(
                        SummaryActionClickListener(
                            this@SummaryFragment,
                            2
                        )
                    )


                }
            }
            textView26.text = getGrandTotal().formatCurrency()
            linearLayout3.visibility =
                if (isCcPayment()) View.VISIBLE else View.GONE

            textView1.text =
                calculateCcFee().formatCurrency()

            // Puts the restaurant's rate next to the card-fee label; e.g. "2.5 %" becomes
            // "(2.5%)".
            val ccPercentage = ("(" + taxAndDelivery?.cc_percentage?.replace("%", "")?.trim() + "%)").wrapWithBidiMark()
            textView2.text =
                getString(
                    R.string.creditCardCharges,
                    arguments?.getString("restaurant_name")
                ) + " " + ccPercentage

            linearLayout7
                .visibility = if (arguments?.getString("meat_source_type") == "1") View.VISIBLE else View.GONE
            textView15.text = arguments?.getString("meat_name")
            textView14
                .text = getMeatSourcePrice().formatCurrency()
            println("gfhdsghfhsdjfj " + requireSubscription().totalDeliveryDays)
            println("gfhdsghfhsdjfj " +
                        (requireSubscription().totalDeliveryDays.parseIntOrZero() -
                                additional_days.parseIntOrZero()))
        }
    }

    /**
     * Opens the selected-meals screen at once when the menu is known complete. Otherwise it starts
     * a check that shows the loader overlay and polls until the menu is complete or the overlay is
     * hidden.
     */
    fun viewSelectedMealsClick() {
        val loaderBinding = binding.includedLayout

        if (menuComplete) {

            openSelectedMealsPublic()
        } else {

            lifecycleScope.launch {
                SelectedMealsClickTask(
                    loaderBinding,
                    this@SummaryFragment
                ).run()
            }

        }

    }

    fun openSelectedMealsPublic() {

        // Registered before navigating so that a result posted under this key is delivered here;
        // each call replaces the earlier listener for the same key.
        setFragmentResultListener("save_subscription_on_menuReselection_done") { _, bundle ->
            requireSubscription()
            // The result carries an objectMap key, not the object. The entry must be a
            // ResponseSaveSubSelectedMeals, or the !! throws inside the listener.
            subscription = (try {
                AppApplication.objectMap[bundle.getInt("subscription")] as? ResponseSaveSubSelectedMeals
            } catch (e: Exception) {
                Log.d("TTT", "getData key datatatata subscription ${bundle.getInt("subscription", -1)}")
                e.printStackTrace()
                null
            })!!
            requireSubscription()
        }

        findNavController().navigate(
            R.id.selectedMealsFragment,
            BundleUtils.fragmentBundleOf(this)
        )

    }

    /**
     * Builds two label lists from the same slots. Spinner entries carry a free or paid suffix
     * (priceStatus "0" is free, anything else paid); textView7 and the listener use the bare time
     * range.
     */
    fun setupTimeSpinner() {
        binding.apply {

            val deliveryTimeList: List<String>? = deliveryTimes?.map {

                "${it.startTimeDisplay} - ${it.endTimeDisplay} (" + getString(
                    if (it.priceStatus == "0") R.string.free else R.string.paid
                ) + ")"

            }

            val preffered_deliveryTimeList: List<String>? = deliveryTimes?.map {

                "${it.startTimeDisplay} - ${it.endTimeDisplay}"

            }

            // Shows the current slot's range. A slot not in the list gives index -1, and so no
            // text.
            textView7.text = preffered_deliveryTimeList?.getOrNull(
                deliveryTimes?.indexOf(selectedTime)
                    ?: 1
            )
            // The last string passed is the spinner's hint; DeliveryTimeSelectedListener treats
            // position 0 as that hint.
            spinner.adapter =
                PlainSpinnerAdapter(
                    deliveryTimeList,
                    R.layout.spinner1,
                    getString(R.string.select_saved_address)
                )
            spinner.onItemSelectedListener =

                DeliveryTimeSelectedListener(
                    this,
                    preffered_deliveryTimeList,
                    this@SummaryFragment
                )

            linearLayout6.setOnClickListener(

                MultiClickListener(
                    this,
                    15
                )
            )

        }
    }

    /**
     * Sends the booking with each amount recomputed from the current selections, so the server
     * gets the same figures the summary shows. On success it opens payment; otherwise it shows the
     * server's message.
     */
    fun addBooking() {
        binding.apply {

            val jsonObject: JsonObject = buildRequestParams(
                "portion_value" to arguments?.getString("portion_value"),
                "portion_id" to arguments?.getString("portion_id"),
                "currency_code" to AppPrefs.defaultCountry?.currencyCode,
                "main_plan_id" to arguments?.getString("meal_plan_id"),
                "sub_plan_id" to arguments?.getString("plan_id"),
                "delivery_governate_id" to arguments?.getString("delivery_governate_id"),
                "delivery_area_id" to arguments?.getString("delivery_area_id"),
                "subscription_type" to arguments?.getString("subscription_type_id"),
                "town" to arguments?.getString("town"),
                "governate" to arguments?.getString("governate"),
                "text_likes" to editText2,
                "text_allergies" to editText1,
                "address_id" to arguments?.getString("address_id"),
                "start_date" to arguments?.getString("start_date"),
                "end_date" to arguments?.getString("end_date"),
                "restaurant_id" to arguments?.getString("restaurant_id"),
                "customer_menu_id" to getCustomerMenuId(),
                "plan_cost" to arguments?.getString("plan_cost"),
                "tax" to "0",
                "delivery_charge" to getDeliveryCharge(),
                "delivery_charge_available" to "1",
                "delivery_charge_type" to (selectedTime?.priceStatus ?: ""),
                "start_time" to (selectedTime?.startTime ?: ""),
                "end_time" to (selectedTime?.endTime ?: ""),
                "delivery_FN_AN" to "FN",
                "price" to getGrandTotal(),
                "additional_data_id" to arguments?.getString("additional_data_id"),
                "dislikes_ids" to arguments?.getString("dislikes_ids"),
                "likes_ids" to arguments?.getString("likes_ids"),
                "coupon_id" to (promoCode?.couponId ?: ""),
                "coupon_code" to (promoCode?.code ?: ""),
                "coupon_discount_p" to (promoCode?.discount ?: ""),
                "coupon_discount_amount" to calculateCouponDiscount(),
                "coupon_discount_type" to (promoCode?.type ?: ""),
                "coupon_org_amount" to getTotalBeforeDiscount(),
                "customer_allergies_id" to arguments?.getString("customer_allergies_id"),
                "spice_id" to arguments?.getString("spice_id"),
                "salt_id" to arguments?.getString("salt_id"),
                "no_cuttlery" to (if (switch1.isChecked) "1" else "0"),
                "friday_on_thursday" to arguments?.getString("friday_on_thursday"),
                "preffered_delivery" to (selectedDelivery?.prefferedDelivery ?: ""),
                "customer_medical_history_id" to arguments?.getString("customer_medical_history_id"),
                "remainder_date" to (arguments?.getString("remainder_date") ?: ""),
                "remainder_time" to (arguments?.getString("remainder_time") ?: ""),
                "total_delivery_days" to (requireSubscription().totalDeliveryDays ?: ""),
                "order_id" to (requireSubscription().order_id ?: ""),
                "no_menu_status" to arguments?.getString("no_menu_status"),
                "cc_fee_available" to (if (isCcPayment()) "1" else "0"),
                "cc_fee" to calculateCcFee(),
                "additional_days" to arguments?.getString("additional_days"),
                "additional_days" to arguments?.getString("additional_days"),
                "meat_source_type" to (arguments?.getString("meat_source_type") ?: "0"),
                "meat_source_price" to (arguments?.getString("meat_source_price") ?: "0")
            )

            // Only selected snacks go into extras. Each snack_price is the unit price times 1 for
            // selection 1, otherwise times total_menu_days (default 1). Example: 2.0 with
            // selection 2 over 20 days gives 40.0.
            val extras: JsonArray = JsonArray()

            snacks?.snacks?.filter { item -> item.selection_for_API == 1 || item.selection_for_API == 2 }
                ?.forEach { snack ->


                    val snackJson: JsonObject = JsonObject()

                    snackJson.addProperty("snacks_id", snack.id)

                    snackJson.addProperty(
                        "delivery_day_status",
                        snack.selection_for_API.toString()
                    )

                    snackJson.addProperty("snack_unit_price", snack.price?.toDoubleOrNull() ?: 0.0)

                    snackJson.addProperty(
                        "snack_price",
                        (snack.price?.toDoubleOrNull()
                            ?: 0.0) * (if (snack.selection_for_API == 1) 1
                        else requireSubscription().total_menu_days?.toIntOrNull() ?: 1)
                    )
                    extras.add(snackJson)
            }
            jsonObject.add("extras", extras)
            jsonObject.addProperty("snack_price", getSnacksTotal().toString())
            lifecycleScope.launch {
                try {

                    progressDialog?.show()
                    ApiService.getInstance().addBooking(jsonObject).let { aResult ->


                        if (isStatusSuccess(aResult)) {

                            val orderId = requireSubscription().order_id
                            // The payment URL carries the subscription's order id and the chosen
                            // method's id and code; random_order_id comes from the booking
                            // response.
                            findNavController().navigate(
                                R.id.paymentFragment,
                                BundleUtils.fragmentBundleOf(this@SummaryFragment,
                                    "order_id" to orderId,
                                    "random_order_id" to aResult.get("random_order_id").asString,
                                    "url" to getString(R.string.api_base_url) + "restaurant/payment_menu?order_id=" + orderId + "&PaymentMethodId=" + this@SummaryFragment.selectedPayment?.paymentMethodId + "&PaymentMethodCode=" + this@SummaryFragment.selectedPayment?.paymentMethodCode
                                )
                            )

                        } else {
                            this@SummaryFragment.showFragmentAlert(
                                extractMessage(aResult)
                            )
                        }


                    }
                    progressDialog?.dismiss()
                } catch (unused: Exception) {
                    unused.printStackTrace()
                    progressDialog?.dismiss()
                }


            }


        }
    }

    /**
     * Mirrors the flags onto the icons: imageView2 shows policy, imageView1 diet, imageView3
     * terms.
     */
    fun updateAgreementCheckboxes() {
        binding.apply {
            imageView2.isSelected = policyAccepted
            imageView1.isSelected = dietAccepted
            imageView3.isSelected =  termsAccepted
        }
    }

    /**
     * Rows are inflated only while the container is empty, so the first call with data builds them
     * and later calls only update section visibility. Each row is tagged with its PaymentMethods
     * for the click listener.
     */
    fun bindPaymentMethods() {

        binding.apply {
            linearLayout10.visibility = if ((paymentMethods.isNullOrEmpty())) View.GONE else View.VISIBLE
            textView21.visibility = if ((paymentMethods.isNullOrEmpty()) ) View.GONE else View.VISIBLE

            if (linearLayout10.childCount == 0) {

                paymentMethods?.forEach {

                    linearLayout10.addView(ItemHeaderBaseBinding.inflate(LayoutInflater.from(linearLayout10.context), linearLayout10, false).apply {
                        subtitleText.text = it.paymentMethod
                        root.isSelected = (it == selectedPayment)
                        root.tag = it
                        when {


                            // The card row shows the fee text only when it is the selected method
                            // and the restaurant charges the fee to the customer.
                            it.paymentMethodCode.equals("CC", true) ->{
                                iconImage.setImageResource(R.drawable.cc2)
                                 if (root.isSelected) {
                                    if (taxAndDelivery?.cc_fee_customer == "1") {
                                        titleText.text = taxAndDelivery?.cc_fee_text
                                        titleText.visibility = View.VISIBLE
                                    } else {
                                        titleText.visibility = View.GONE
                                    }
                                } else {
                                     titleText.visibility = View.GONE
                                }
                            }
                            // Codes other than CC and knet keep the layout's default icon.
                            it.paymentMethodCode.equals("knet", true) -> iconImage.setImageResource(R.drawable.knet)
                            else -> {

                            }
                        }
                        root.setOnClickListener(SelectionClickListener(this@SummaryFragment, this, binding, 5))
                    }.root)

                }
            }
        }
    }

    /**
     * Uses the same build-once pattern as bindPaymentMethods, with each row tagged with its
     * PreferredDelivery and marked selected when it equals selectedDelivery.
     */
    fun updateContactMethods() {

        binding.run {

            linearLayout9.visibility = if ((preferredDeliveries.isNullOrEmpty())) View.GONE else View.VISIBLE
            textView20.visibility = if ((preferredDeliveries.isNullOrEmpty()) ) View.GONE else View.VISIBLE
            if (linearLayout9.childCount == 0) {

                preferredDeliveries?.forEach { delivery ->

                    linearLayout9.addView(TitleBinding.inflate(LayoutInflater.from(linearLayout9.context), linearLayout9, false).apply {
                         titleText.text = delivery.name
                        root.isSelected = (delivery == selectedDelivery)
                        root.tag = delivery
                        root.setOnClickListener(ViewClickListener( this@SummaryFragment, this, binding, 5))
                    }
                        .root)

                }
            }
        }
    }

    /**
     * The snack list is fetched only when it is not loaded yet, so a recreated view reuses it;
     * visibility is updated before the request and again after the list is bound.
     */
    suspend fun getSnacks() {
        binding.apply {
            try {
                updateSnackVisibility()
                if (snacks == null) {
                    snacks = ApiService.getInstance().getSnacks(
                        buildRequestParams("restaurant_id" to arguments?.getString("restaurant_id"))
                    )
                }
                recyclerView.setOnClickListener(ClickHandler(this, 21))
                textView22.setOnClickListener(SummaryActionClickListener(this@SummaryFragment, 1))
                setupSnacksList()
                updateSnackVisibility()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Loads the restaurant's delivery, payment and fee settings, then fills in defaults without
     * overriding choices already made: a slot marked defaultTime "1", else the first slot, and the
     * first payment method. Each UI refresh sits in its own try so one failure does not stop the
     * rest. A missing restaurant_id throws at the !! and skips all of them.
     */
    suspend fun getDeliveryTax() {
        try {
            taxAndDelivery = ApiService.getInstance().getTaxAndDelivery(arguments?.getString("restaurant_id")!!)
            preferredDeliveries = taxAndDelivery?.preffered_delivery
            deliveryTimes = taxAndDelivery?.delivery_area_timeslot
            paymentMethods = taxAndDelivery?.payment_methods
            if (selectedTime == null) {
                selectedTime = deliveryTimes?.firstOrNull { it.defaultTime == "1" }
            }
            if (selectedTime == null) {
                selectedTime = deliveryTimes?.firstOrNull()
            }
            if (selectedPayment == null) {
                selectedPayment = paymentMethods?.firstOrNull()
            }
            try {
                updateContactMethods()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                bindPaymentMethods()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                setupTimeSpinner()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                updatePriceSummary()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val DEFAULT_VALUE3 = 0
        const val DEFAULT_VALUE = 0
        const val DEFAULT_INDEX = 0

        /**
         * All three open the same web view destination with different titles; only the
         * terms-content variant also passes the terms text from arguments.
         */
        @JvmStatic
        fun openFoodAllergiesPage(fragment: SummaryFragment) {
            fragment.findNavController().navigate(
                R.id.WebViewCommonFragment1,
                bundleOf("pageTitle" to R.string.allergies_food_intolerance)
            )
        }

        @JvmStatic
        fun openTermsPolicyPage(fragment: SummaryFragment) {
            fragment.findNavController().navigate(
                R.id.WebViewCommonFragment1,
                bundleOf("pageTitle" to R.string.terms_and_policy)
            )
        }

        @JvmStatic
        fun openTermsContentPage(fragment: SummaryFragment) {
            fragment.findNavController().navigate(
                R.id.WebViewCommonFragment1,
                bundleOf(
                    "pageTitle" to R.string.terms_and_policy,
                    "content" to fragment.arguments?.getString("terms_conditions")
                )
            )
        }
    }

}
