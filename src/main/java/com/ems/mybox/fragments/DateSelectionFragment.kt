/*
 * Shows a plan's summary from the fragment arguments, lists the available delivery start dates,
 * runs a countdown, and passes the chosen date on to the next screen. onViewCreated fills the
 * header and starts loadDeliveryDates, which takes the response cached in AppApplication.objectMap
 * or downloads it. It then builds the list, its arrow and done listeners, and the countdown timer.
 * Both the timer and the adapter callback read serverTimeOffset. Every view lookup goes through
 * viewCache, which onDestroyView empties after cancelling the timer.
 */
package com.ems.mybox.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.helpers.buildRequestParams
import com.ems.mybox.R
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.ResponseDeliveryDates
import app.helpers.SpanUtils
import app.helpers.addDivider
import app.helpers.clearItemDecorations
import app.helpers.formatCurrencyText
import app.helpers.getBooleanArgument
import app.helpers.loadImageFitXY
import app.helpers.parseIntOrZero
import app.listeners2.BaseScreenFragment2
import app.listeners2.DateSelectionCheckedListener
import app.network.ApiService
import app.ui.adapter.BackwardClickListener
import app.ui.adapter.DateSelectionAdapter
import app.ui.adapter.DialogClickListener
import app.ui.adapter.ForwardClickListener
import app.bundle.BundleUtils
import app.navigation.FragmentNavigator
import helpers.Common
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class DateSelectionFragment : BaseScreenFragment2() {
    /**
     * Maps view ids to the views found in the current hierarchy. getOrPut treats a stored null as
     * missing, so ids not found yet are looked up again on each call.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    private var title: String = "Date Selection"

    override fun getScreenName(): String {
        return title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it, and the fragment framework adds it to the
        // container.
        return inflater.inflate(R.layout.fragment_details, container, false)
    }

    /**
     * Seconds added to each countdown tick. It is 0 for the first date, and after a row is chosen
     * it becomes that row's timeL minus the first timeL, divided by 1000.
     */
    var serverTimeOffset = 0L
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imageView = getCachedView(R.id.imageView) as ImageView
        val image1 = arguments?.getString("image_1")
        arguments?.getString("image_2")
        imageView.loadImageFitXY(image1, R.drawable.gp)

        (getCachedView(R.id.pageTitle) as TextView).text =
            arguments?.getString("restaurant_name")
        (getCachedView(R.id.meal_plan_name) as TextView).text = "${
            arguments?.getString("meal_plan_name")
        } ${
            context?.getString(R.string.perDay)
        }"
        (getCachedView(R.id.plan_name) as TextView).text = arguments?.getString("plan_name")
        (getCachedView(R.id.offerDays) as TextView).text = "+" + arguments?.getString("additional_days") + " " +
            context?.getString(R.string.daysFree)
        (getCachedView(R.id.offerDays) as TextView).visibility =
            if (arguments?.getString("additional_days").parseIntOrZero() > 0) View.VISIBLE else View.GONE
        (getCachedView(R.id.subscription_type_name) as TextView).text =
            arguments?.getString("subscription_type_name")
        (getCachedView(R.id.price) as TextView).text =
            arguments?.getString("plan_cost").formatCurrencyText()
        (getCachedView(R.id.fridayMealOnThursdayLL) as LinearLayout).visibility =
            if (
                arguments?.getString("show_friday_on_thursday") == "1" &&
                arguments?.getString("fixed_status") != "1" &&
                arguments?.getString("no_menu_status") != "1" &&
                !getBooleanArgument("is1Day")
            )
                View.VISIBLE
            else View.GONE

        // The list is shorter when the Friday-on-Thursday row is shown, so both fit. That row
        // appears only when show_friday_on_thursday is "1", fixed_status and no_menu_status are
        // not "1", and is1Day is false.
        if ((getCachedView(R.id.fridayMealOnThursdayLL) as LinearLayout).visibility == View.VISIBLE)
            (getCachedView( R.id.recyclerView) as RecyclerView).layoutParams.height =
                resources.getDimension(R.dimen._158sdp)
                    .toInt()
        else (getCachedView( R.id.recyclerView) as RecyclerView).layoutParams.height =
            resources.getDimension(R.dimen._193sdp)
                .toInt()

        // loadDeliveryDates is a suspend function, so it runs in lifecycleScope. Passing false
        // lets it reuse a response already stored in objectMap.
        lifecycleScope.launch {
            loadDeliveryDates(false)
        }
        (getCachedView( R.id.friday_on_thursdaySwitch) as SwitchCompat).setOnCheckedChangeListener(
            DateSelectionCheckedListener(this)
        );

    }


    /**
     * The timer is kept here so a reload can cancel the running one and onDestroyView can stop it.
     */
    private var countDownTimer: DeliveryCountDownTimer? = null

    /**
     * Ticks once per second. It is a nested class, not an inner one, so it reaches views and the
     * offset only through the fragment passed in.
     */
    class DeliveryCountDownTimer(
        private val fragment: DateSelectionFragment,
        millisInFuture: Long
    ) : CountDownTimer(millisInFuture, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // millisUntilFinished is truncated to whole seconds before the selected date's offset
            // is added.
            val serverTime = millisUntilFinished / 1000
            val adjustedTime = serverTime + fragment.serverTimeOffset
            // Splits the total seconds into days, hours, minutes and seconds. For example, 90061
            // gives 1 day, hours 25-24=1, minutes 1501-1440-60=1, seconds 90061-86400-3600-60=1.
            val days = TimeUnit.SECONDS.toDays(adjustedTime)
            val hours =
                TimeUnit.SECONDS.toHours(adjustedTime) - TimeUnit.DAYS.toHours(days)
            val minutes = TimeUnit.SECONDS.toMinutes(adjustedTime) -
                TimeUnit.DAYS.toMinutes(days) -
                TimeUnit.HOURS.toMinutes(hours)
            val seconds =
                TimeUnit.SECONDS.toSeconds(adjustedTime) - TimeUnit.DAYS.toSeconds(days) -
                    TimeUnit.HOURS.toSeconds(hours) -
                    TimeUnit.MINUTES.toSeconds(minutes)

            // With at least one day left, the text is the day count, the days string, then
            // hh:mm:ss. Otherwise it is only hh:mm:ss. Values below 10 get a leading zero, as in
            // 01:01:01.
            if (days > 0) {
                (fragment.getCachedView(R.id.countDownTextView) as TextView?)?.text =
                    (days.toString() + " " + fragment.activity?.resources?.getString(
                        R.string.days
                    ) + " "
                            + (if (hours < 10) "0$hours" else hours)
                            + ":" + (if (minutes < 10) "0$minutes" else minutes)
                            + ":" + if (seconds < 10) "0$seconds" else seconds)
            } else {
                (fragment.getCachedView(R.id.countDownTextView) as TextView?)?.text =
                    (if (hours < 10) "0$hours" else hours).toString() + ":" + (if (minutes < 10) "0$minutes" else minutes) + ":" + if (seconds < 10) "0$seconds" else seconds
            }
        }

        /**
         * Nothing happens at the end, so the last tick's text stays on screen.
         */
        override fun onFinish() {
        }
    }


    suspend fun loadDeliveryDates(forceDownload: Boolean) {
        // Resets the offset so a new timer starts from the unshifted server counter until another
        // row is chosen.
        serverTimeOffset = 0
        var responseDeliveryDates: ResponseDeliveryDates? = null
        // requireArguments throws when the fragment has no arguments, and then nothing is loaded.
        val bundle = try {
            requireArguments()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        // The cached response is found by the int index saved in the arguments. Bundle.getInt
        // returns 0 for a missing key, and the safe cast yields null when the stored object has
        // another type.
        try {
            responseDeliveryDates = AppApplication.objectMap
                .get(
                    bundle.getInt("ResponseDeliveryDates")
                ) as? ResponseDeliveryDates
        } catch (e: Exception) {
            val key=bundle.getInt("ResponseDeliveryDates",-1)
            Log.d("TTT", "getData key datatatata ResponseDeliveryDates $key")
            e.printStackTrace()
        }

        // A download happens when nothing usable is cached or the caller forces one.
        if (responseDeliveryDates == null || forceDownload) {
            try {

                // The dialog is dismissed on failure here, or later once the countdown has
                // started.
                progressDialog?.show()
                try {
                    responseDeliveryDates = ApiService.getInstance().getDeliveryDates(
                        buildRequestParams(
                            "type" to arguments?.getString("subscription_type_id"),
                            "sub_plan" to arguments?.getString("plan_id"),
                            "restaurant_id" to arguments?.getString("restaurant_id"),
                            "friday_on_thursday" to if ((getCachedView( R.id.friday_on_thursdaySwitch) as SwitchCompat).isChecked) "1" else "0",
                        ).also {
                            // launch_date is sent only when launch_date_status is "1".
                            if ((
                                    arguments?.getString("launch_date_status") == "1"
                                ))
                                it.addProperty("launch_date", arguments?.getString("launch_date"))
                        })

                    // Keep the response in the application map and remember its index in the arguments
                    arguments?.get("ResponseDeliveryDates") ?: kotlin.run {
                        // The response is stored only when the arguments have no index yet, so a
                        // forced reload does not replace the stored entry. appState is
                        // post-incremented: if it is 5, the entry goes to key 5 and appState
                        // becomes 6.
                        arguments?.apply {
                            val index=AppApplication.appState++

                            Log.d("TTT", "datatatata ResponseDeliveryDates ${responseDeliveryDates!!::class.java} $index ")
                            AppApplication.objectMap.put(index,responseDeliveryDates!!)
                            putInt("ResponseDeliveryDates",
                                index)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    progressDialog?.dismiss()
                    // Cancellation is not shown as an error. Loading stops only when there is no
                    // response at all, so a failed forced refresh goes on with the response loaded
                    // earlier.
                    if (e !is CancellationException) Common.showErrorMsg(cTag, getString(R.string.unknown_error))
                    if (responseDeliveryDates == null) return
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }

        }

        try {
            val recyclerView = getCachedView( R.id.recyclerView) as RecyclerView
            val layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
            recyclerView.layoutManager = layoutManager

            val adapterRef = Ref.ObjectRef<DateSelectionAdapter>()
            // The adapter sits in an ObjectRef so its own click callback and the arrow and done
            // listeners can reach it. On a click, the list scrolls only when the row lies past the
            // last fully visible one, then the label and the offset are updated.
            adapterRef.element = DateSelectionAdapter(responseDeliveryDates?.deliveryDatesDisplay) { i ->

                if (layoutManager.findLastCompletelyVisibleItemPosition() < i) recyclerView.smoothScrollToPosition(i)
                updateStartDateLabel(
                    adapterRef.element,
                    layoutManager, responseDeliveryDates
                )
                serverTimeOffset = responseDeliveryDates?.timeL?.getOrNull(i)
                    ?.minus(responseDeliveryDates?.timeL?.firstOrNull() ?: 0L)?.div(1000) ?: 0L
            }
            recyclerView.adapter = adapterRef.element
            updateStartDateLabel(
                adapterRef.element,
                layoutManager, responseDeliveryDates
            )

            // Existing decorations are cleared first so repeated loads do not stack dividers.
            recyclerView.clearItemDecorations()
            recyclerView.addDivider(R.drawable.digvider_7sdp)

            (getCachedView( R.id.downArrow) as ImageView).setOnClickListener(
                ForwardClickListener(
                    adapterRef,
                    layoutManager,
                    recyclerView, 2
                )
            )
            (getCachedView( R.id.upArrow) as ImageView).setOnClickListener(
                BackwardClickListener(
                    adapterRef,
                    layoutManager,
                    recyclerView, 2
                )
            )

            (getCachedView( R.id.done) as AppCompatButton).setOnClickListener(
                DialogClickListener(this, Ref.ObjectRef<ResponseDeliveryDates?>().apply { element = responseDeliveryDates }, adapterRef, 3)
            );

            // Cancels the timer from a previous load, so only one ever writes the countdown text.
            try {
                countDownTimer?.cancel()
            } catch (e: Exception) {

            }
            // counter is in seconds. The time since counterFetchedAt is subtracted, so with
            // counter 3600 fetched 10 s ago the timer runs 3,590,000 ms. If counter is null, !!
            // throws and the catch below skips the rest of this block.
            var time = responseDeliveryDates?.counter!! * 1000L
            time -= System.currentTimeMillis() - responseDeliveryDates!!.counterFetchedAt


            countDownTimer = DeliveryCountDownTimer(this,time)
            countDownTimer?.start();
            progressDialog?.dismiss()

        } catch (e: Exception) {

            e.printStackTrace()
        }
    }

    fun onDoneClick(
        responseDeliveryDates: ResponseDeliveryDates?,
        remainderDate: String?,
        remainderTime: String?,
        dateSelectionAdapter: DateSelectionAdapter
    ) {
        (getCachedView( R.id.done) as AppCompatButton).isEnabled = false
        // The done button is disabled before navigating and re-enabled only when building the
        // bundle or navigating throws.
        lifecycleScope.launch {
            try {
                // start_date is the deliveryDates entry at the adapter's selected index. It is
                // null when that index is out of range.
                val bundle = BundleUtils.fragmentBundleOf(
                    this@DateSelectionFragment,
                    "start_date" to responseDeliveryDates?.deliveryDates?.getOrNull(
                        dateSelectionAdapter.selectedIndex
                    )
                )

                // A null reminder date means "now", a blank one "skip", and any other value
                // "later".
                bundle.putString("whenMealSelect", if (remainderDate == null) "now" else if (remainderDate.isBlank()) "skip" else "later")
                bundle.putString("remainder_date", remainderDate)
                bundle.putString("remainder_time", remainderTime)
                bundle.putString(
                    "friday_on_thursday",
                    if ((getCachedView( R.id.friday_on_thursdaySwitch) as SwitchCompat).isChecked) "1" else "0"
                )
                FragmentNavigator.navigate(this@DateSelectionFragment, bundle)

            } catch (e: Exception) {
                e.printStackTrace()
                (getCachedView( R.id.done) as AppCompatButton?)?.isEnabled = true
            }
        }
    }

    companion object {
        const val defaultIndex: Int = 0
    }

    fun updateStartDateLabel(
        adapter: DateSelectionAdapter?,
        layoutManager: LinearLayoutManager,
        responseDeliveryDates: ResponseDeliveryDates?
    ) {
        // setText runs before append, so each call replaces the month shown earlier instead of
        // adding another. Nothing changes when there are no delivery dates.
        adapter?.apply {

            if (responseDeliveryDates == null || responseDeliveryDates?.deliveryDates.isNullOrEmpty()) return;

            (getCachedView( R.id.startDateMonth) as TextView).setText(R.string.selected_start_date)
            // i is the selected row, f and y are the first and last partly visible rows, and l is
            // the first fully visible row. Both branches below append the bold month name of row
            // i.
            val i = selectedIndex
            val f = layoutManager.findFirstVisibleItemPosition()
            val l = layoutManager.findFirstCompletelyVisibleItemPosition()
            val y = layoutManager.findLastVisibleItemPosition()

            val start = responseDeliveryDates?.monthName?.getOrNull(i);
            val last =
                responseDeliveryDates?.monthName?.getOrNull(l);

            if (f <= i && i <= y ||
                last == null
            ) {
                (getCachedView( R.id.startDateMonth) as TextView).append(
                    SpanUtils.spannable {
                        SpanUtils.applySpan(
                            " " + responseDeliveryDates?.monthName?.getOrNull(i),
                            StyleSpan(Typeface.BOLD)
                        )
                    },
                )
            } else {
                (getCachedView( R.id.startDateMonth) as TextView).append(
                    SpanUtils.spannable {
                        SpanUtils.applySpan(
                            " " + responseDeliveryDates?.monthName?.getOrNull(i),
                            StyleSpan(Typeface.BOLD)
                        )
                    }
                )
            }

        }

    }

    /**
     * The timer is cancelled so ticks stop writing to destroyed views. The cache is cleared
     * because its views belong to the old hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        countDownTimer = null
        clearViews()
    }
    fun clearViews() {
        viewCache.clear()
    }

    /**
     * Looks up through the fragment's current view, so it returns null once the view is gone.
     */
    private fun getCachedView(@IdRes id: Int): View? =
        viewCache.getOrPut(id) { view?.findViewById(id) }
}
