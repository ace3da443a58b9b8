/*
 * Shows the user's subscription plans in a paged, pull-to-refresh list and sends each row action
 * to a details, pause/resume, rating, edit, tracking or contact-seller flow. onViewCreated
 * observes an activity-scoped PlanViewModel, builds MyPlanAdapter over the fragment's own
 * planDetails and expandedOrderIds lists, and starts the first load. loadPlans changes those lists
 * in place and then notifies the adapter. When the last row is fully visible, a next-page load is
 * requested; a call without loadNextPage instead replaces the list with one "limit" request.
 * isLoading, reloadPending and pageNumber keep one request in flight at a time and replay a
 * deferred reload when it ends.
 */
package com.ems.mybox.fragments

import app.helpers.buildRequestParams
import app.dialog.showFragmentAlertRes
import app.ui.adapter.MyPlanAdapter
import app.ui.adapter.ViewClickListener
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.ForwardingCallback
import com.ems.mybox.R
import com.ems.mybox.model.PlanDetailsItem
import com.ems.mybox.model.ResponseMyPlan
import app.databinding.RefreshableListBaseBinding
import app.helpers.AppPrefs
import app.helpers.inflateAndAdd
import app.helpers.wrapWithBidiMark
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.listeners2.BaseScreenFragment2
import app.listeners2.DialogDismissClickListener
import app.listeners2.editMenuCoroutine
import app.listeners2.PlanReloadObserver
import app.listeners2.PlanViewModel
import app.listeners2.ScrollPostRunnable
import app.network.ApiService
import observers.PlanResultObserver
import observers.RefreshListener
import app.bundle.BundleUtils

class MyPlansFragment : BaseScreenFragment2() {
    /**
     * Returned by getScreenName as this screen's name.
     */
    private var title: String = "My Plan"

    lateinit var binding: RefreshableListBaseBinding

    lateinit var viewModel: PlanViewModel
    /**
     * Shared by reference with the adapter, so loadPlans must clear or append to this list rather
     * than assign a new one, and then call notifyDataSetChanged.
     */
    private val planDetails = ArrayList<PlanDetailsItem>()

    /**
     * Also shared by reference with the adapter. It is seeded from the "expandedOrderIds"
     * argument; otherwise loadPlans fills it once with orders whose edit_status is "1".
     */
    private var expandedOrderIds: ArrayList<String> = ArrayList()
    /**
     * Goes up by one before each "page" request and back down if that request throws, so the same
     * page is asked for again on the next scroll. An empty list resets it to 0.
     */
    private var pageNumber = 0
    /**
     * Set when a "page" request returns no rows. It stops scroll-triggered loads until a "limit"
     * reload or an empty list clears it.
     */
    private var reachedLastPage = false
    private var isLoading = false
    /**
     * Set only when loadPlans is called with retryWhenBusy while a load is running; the running
     * coroutine then starts one more load as it finishes.
     */
    private var reloadPending = false
    private var progressShown = false
    /**
     * Holds the time of the last accepted tap, for the one-second debounce in
     * showPauseBottomSheet.
     */
    private var lastClickTime = 0L
    private var filePickerLauncher: ActivityResultLauncher<String>? = null

    /** What runs once the permission asked through filePickerLauncher is answered (ForwardingCallback). */
    @JvmField var resultAction: (() -> Unit)? = null

    /** The call waiting for the CALL_PHONE permission (set when a seller's number is tapped). */
    var pendingDial: (() -> Unit)? = null

    /** Asks for CALL_PHONE; once it is granted, the waiting call is placed. */
    val callPermissionLauncher: ActivityResultLauncher<String>? =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) pendingDial?.invoke()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears any order selection left over; onResume and onViewCreated clear it again.
        AppPrefs.saveSelectedOrder(null)
        val orderIds = arguments?.getStringArrayList("expandedOrderIds")
        if (!orderIds.isNullOrEmpty()) {
            arguments?.remove("recyclerView.orderId")
            expandedOrderIds.addAll(orderIds)
        }
        // Registered in onCreate, before the fragment starts, as registerForActivityResult
        // requires. The grant result goes to ForwardingCallback.
        this.filePickerLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ForwardingCallback(this) as androidx.activity.result.ActivityResultCallback<Boolean>)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit, so onViewCreated and loadPlans rely on this having run first.
        this.binding = RefreshableListBaseBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AppPrefs.saveSelectedOrder(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressDialog?.setCancelable(false)
        val binding = this.binding
        // The ViewModel is scoped to the activity, so its LiveData outlives this view. The
        // observers are tied to viewLifecycleOwner, so they detach when the view is destroyed.
        viewModel = ViewModelProvider(requireActivity()).get(PlanViewModel::class.java)
        viewModel.text.observe(viewLifecycleOwner, PlanResultObserver(this, 6))
        viewModel.planDetails.observe(viewLifecycleOwner, PlanReloadObserver(binding, this))
        AppPrefs.saveSelectedOrder(null)
        val recyclerView = binding.itemList
        val layoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = layoutManager
        // The lambdas and references are passed by position: scroll to row, open details,
        // pause/resume, rating, edit menu, tracking, contact seller. Their order must match
        // MyPlanAdapter's constructor.
        recyclerView.adapter = MyPlanAdapter(
            this.planDetails,
            this.expandedOrderIds,
            { position: Int ->
                recyclerView.postOnAnimation(ScrollPostRunnable(recyclerView, position))
            },
            { item ->
                AppPrefs.saveSelectedOrder(item)
                // The plan reaches the details screen twice: as the saved selected order and under
                // "plan" in the bundle.
                findNavController().navigate(R.id.myPlansDetailsFragment, BundleUtils.createBundle("plan" to item))
            },
            ::showPauseBottomSheet,
            { item ->
                setFragmentResultListener("onClickRating", MyPlansResultListener(this))
                // The "onClickRating" listener on the line above is registered before the rating
                // sheet opens, so its result reaches MyPlansResultListener.
                findNavController().navigate(
                    R.id.ratingBottomSheetDialogFragment,
                    bundleOf(
                        "plan_id" to item.planId,
                        "order_id" to item.orderId,
                        "rate" to item.rate
                    )
                )
            },
            ::onClickEditMenu,
            { item ->
                AppPrefs.saveSelectedOrder(item)
                findNavController().navigate(
                    R.id.WebView2Fragment,
                    bundleOf(
                        "pageTitleString" to getString(R.string.track_order),
                        "url" to item.tracking_url,
                        "screenName" to "On Fleet"
                    )
                )
            },
            ::onClickContactSeller
        )
        // Example: with 20 plans, once index 19 is the last fully visible row, loadPlans(true)
        // runs. Later scroll events while it is loading return early on isLoading.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Request the next page once the last loaded plan is reached
                if (layoutManager.findLastCompletelyVisibleItemPosition() == planDetails.size - 1 && planDetails.isNotEmpty()) {
                    if (!reachedLastPage) {
                        loadPlans(true)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        // With this flag set, back goes to homeFragment instead of popping. The callback disables
        // itself first, so it acts only once.
        if (arguments?.getBoolean("my_plan_reload_due_to_LOCALE_ISSUE") == true) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                isEnabled = false
                findNavController().navigate(R.id.homeFragment, BundleUtils.fragmentBundleOf(this@MyPlansFragment))
            }
        }
        // refreshLayout is nullable in the binding, hence the safe calls here and in loadPlans.
        binding.refreshLayout?.setOnRefreshListener(RefreshListener(this, 4))
        loadPlans()
    }

    /**
     * Without loadNextPage and with rows already shown, it sends "limit" with the current
     * pageNumber and replaces the list. Otherwise it sends the next "page" and appends. Example:
     * after three pages pageNumber is 3, so a refresh sends limit=3 and a scroll sends page=4.
     */
    fun loadPlans(loadNextPage: Boolean = false, retryWhenBusy: Boolean = false) {
        val binding = this.binding
        // A call made during a load is dropped unless retryWhenBusy is set; then one deferred
        // reload is queued.
        if (this.isLoading) {
            if (retryWhenBusy) {
                this.reloadPending = true
            }
            return
        }
        this.isLoading = true
        lifecycleScope.launch {
            var paramKey = ""
            // With an empty list even a refresh falls into the page branch: pageNumber goes 0 to 1
            // and page 1 is requested.
            if (planDetails.isEmpty()) {
                pageNumber = 0
                reachedLastPage = false
            }
            if (!loadNextPage && planDetails.isNotEmpty()) {
                // Reload all pages loaded so far in a single request
                paramKey = "limit"
                reachedLastPage = false
            } else {
                pageNumber++
                paramKey = "page"
            }
            try {
                val refreshLayout = binding.refreshLayout
                // The progress dialog appears only while the swipe spinner is not already running
                // and progressShown is false.
                if (refreshLayout != null && !refreshLayout.isRefreshing) {
                    if (!progressShown) {
                        progressDialog?.show()
                    }
                }
                val request = buildRequestParams()
                request.addProperty(paramKey, pageNumber.toString())
                // Any exception from the request or the parsing goes to the catch below, which
                // skips the notify and the scroll restore.
                val responseMyPlan = ResponseMyPlan.parseFromJson(ApiService.getInstance().getMyPlan(request))
                if (responseMyPlan != null) {
                    val list = responseMyPlan.planDetails
                    if (list != null) {
                        // A null response or null list leaves planDetails as it was. The adapter
                        // is still notified.
                        if (paramKey == "limit") {
                            planDetails.clear()
                        }
                        planDetails.addAll(list)
                        if (paramKey == "page" && list.isEmpty()) {
                            reachedLastPage = true
                        }
                    }
                }
                // Defaults are added only while no ids are expanded, so later loads keep the
                // user's expanded rows.
                if (expandedOrderIds.isNullOrEmpty()) {
                    expandedOrderIds.addAll(planDetails.filter { it.edit_status == "1" }.map { it.orderId!! })
                }
                binding.itemList.adapter?.notifyDataSetChanged()
                // Restore a scroll position handed over through the arguments
                val scrollPosition = arguments?.getInt("recyclerView.scroll", -1) ?: -1
                if (scrollPosition != -1) {
                    arguments?.remove("recyclerView.scroll")
                    binding.itemList.postDelayed({ binding.itemList.scrollTo(0, scrollPosition) }, 200L)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Only a failed "page" request rolls back pageNumber; a failed "limit" reload
                // leaves it as it was.
                if (paramKey == "page") {
                    pageNumber--
                }
            }
            // Runs after both success and failure, so the dialog, spinner and isLoading are always
            // reset.
            progressDialog?.dismiss()
            binding.refreshLayout?.isRefreshing = false
            isLoading = false
            // The deferred reload reuses this call's loadNextPage but passes retryWhenBusy as
            // false.
            if (reloadPending) {
                reloadPending = false
                loadPlans(loadNextPage, false)
            }
        }
    }

    /**
     * A tap within 1000 ms of the last accepted one is ignored. For example, taps at 5000 and 5600
     * ms differ by 600, so the second does nothing. A pauseStatus of "0" leads to the pause flow;
     * any other value leads to resume.
     */
    fun showPauseBottomSheet(item: PlanDetailsItem) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > 1000L) {
            lastClickTime = currentTimeMillis
            // Pausing is refused when the pause count is exceeded ("1") or no next delivery dates
            // exist. Only then does the pause sheet open.
            if (item.pauseStatus == "0") {
                if (item.pauseCountExceed == "1") {
                    showFragmentAlertRes(R.string.pauseResumeLimitReached)
                    return
                }
                if (item.nextdeliveryDates.isNullOrEmpty()) {
                    showFragmentAlertRes(R.string.this_plan_cannot_be_paused)
                    return
                }
                findNavController().navigate(
                    R.id.pauseResumeBottomSheetDialogFragment,
                    BundleUtils.createBundle(
                        "plan" to item,
                        "main_titleResID" to R.string.pause_subscription,
                        "titleResID" to R.string.pause,
                        "selectResID" to R.string.select_Pause_Date,
                        "messageResID" to R.string.your_subscription_will_be_paused_from_the_above_date_please_confirm_to_proceed
                    )
                )
                return
            }
            // Resuming also needs next delivery dates. Only this branch registers the
            // "pauseResume" listener before opening the sheet.
            if (item.nextdeliveryDates.isNullOrEmpty()) {
                showFragmentAlertRes(R.string.this_plan_cannot_be_paused)
                return
            }
            setFragmentResultListener("pauseResume", MyPlansResultListener(this))
            findNavController().navigate(
                R.id.pauseResumeBottomSheetDialogFragment,
                BundleUtils.createBundle(
                    "plan" to item,
                    "main_titleResID" to R.string.resume_subscription,
                    "titleResID" to R.string.resume,
                    "selectResID" to R.string.select_Resume_Date,
                    "messageResID" to R.string.your_subscription_will_be_resumed_from_the_above_date_please_confirm_to_proceed
                )
            )
        }
    }

    fun onClickEditMenu(item: PlanDetailsItem) {
        // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch { editMenuCoroutine(this@MyPlansFragment, item) }
    }

    fun onClickContactSeller(item: PlanDetailsItem) {
        // Unless fresh_desk_status is "1", a dialog lists the seller's numbers; otherwise
        // fresh_desk_id is opened as a URI.
        if (item.fresh_desk_status != "1") {
            val v = layoutInflater.inflate(R.layout.contact_phone_dialog, null, false)
            // The Ref lets the close and phone-row listeners reach the dialog, which exists only
            // after builder.show(). element is filled right after that call.
            val dialogRef = Ref.ObjectRef<Dialog>()
            v.findViewById<View>(R.id.close).setOnClickListener(DialogDismissClickListener(dialogRef, 2))
            item.freshdesk_numbers?.forEach { phoneItem ->
                val contentLayout = v.findViewById<LinearLayout>(R.id.contentLL)
                val phoneView = contentLayout.inflateAndAdd(R.layout.phone_layout)
                // Normalize the dialling code to a leading "+"
                val phoneCode = if (phoneItem.phonecode.startsWith("+")) {
                    phoneItem.phonecode
                } else if (phoneItem.phonecode.startsWith("00")) {
                    "+" + phoneItem.phonecode.substring(2)
                } else {
                    "+" + phoneItem.phonecode
                }
                // Examples: "0044" becomes "+44" and "971" becomes "+971", then a space and the
                // number follow.
                val phone = "$phoneCode ${phoneItem.phone}"
                phoneView.findViewById<TextView>(R.id.phone).text = phone.wrapWithBidiMark()
                phoneView.setOnClickListener(ViewClickListener(dialogRef, this, phone, 4))
            }
            val builder = AlertDialog.Builder(requireContext())
            builder.setView(v)
            val dialog = builder.show()
            dialogRef.element = dialog
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // shows.
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        } else {
            AppPrefs.saveSelectedOrder(item)
            // An ACTION_VIEW intent lets the system pick an app for the URI; the item is saved as
            // the selected order first.
            startActivity(Intent("android.intent.action.VIEW", Uri.parse(item.fresh_desk_id)))
        }
    }

    override fun getScreenName(): String {
        return this.title
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val START_PAGE = 0
    }
}
