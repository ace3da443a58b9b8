/*
 * Lists the customer's active plan details and lets the user pick one. On view creation the list
 * is first filled from a cached plan, taken from an in-memory store or a JSON file in the app's
 * files directory, and then replaced by a fresh getActivePlan fetch; pull-to-refresh repeats that
 * fetch. Every load ends in onPlanLoaded, which redraws the adapter built over the shared
 * planDetails list and shows or hides the missingDescription text. The file cache is written only
 * by saveCache on a background thread, and its name must match the one built in onViewCreated.
 */
package com.ems.mybox.fragments

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.BasketAdapter
import app.listeners2.BaseScreenFragment2
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.PlanDetailsItem
import com.ems.mybox.model.ResponseMyPlan
import com.google.gson.Gson
import app.databinding.InfoListBinding
import kotlinx.coroutines.launch
import app.listeners2.onClickPlanContinuation
import kotlinx.coroutines.runBlocking
import app.network.ApiService
import app.helpers.AppPrefs
import app.helpers.buildRequestParams
import app.helpers.isStatusSuccess
import java.io.File
import kotlin.concurrent.thread

class BasketFragment : BaseScreenFragment2() {

    override fun getScreenName() = "Basket"

    lateinit var cacheFileName: String
    lateinit var binding: InfoListBinding
    val planDetails = arrayListOf<PlanDetailsItem>()
    /**
     * Starts as an empty string so the info text stays hidden until a loaded plan supplies one.
     */
    private var missingDescription: String? = ""

    companion object {

        /**
         * Does nothing when logged out. Otherwise it fetches the active plan on a new thread,
         * blocking only that thread with runBlocking, and writes it as JSON to the per-language,
         * per-customer file only when isSaveFile is true; with false the plan is still fetched but
         * discarded. Errors on the thread are printed and not passed back to the caller, which
         * returns at once.
         */
        fun saveCache(activity: Activity?, isSaveFile: Boolean) {
            try {
                if (AppPrefs.isLoggedIn) {
                    val cacheName = "BasketCache_23_${AppPrefs.languageFlag}_prod_${AppPrefs.user?.customerId}"
                    val cacheFile = File(activity?.filesDir, cacheName)
                    thread {
                        try {
                            runBlocking {
                                val planResponse = ResponseMyPlan.parseFromJson(ApiService.getInstance().getActivePlan())
                                if (isSaveFile) {
                                    cacheFile.writeText(Gson().toJson(planResponse))
                                }
                            }
                        } catch (exp: Exception) {
                            exp.printStackTrace()
                        }
                    }
                }
            } catch (exp: Exception) {
                exp.printStackTrace()
            }
        }
    }

    /** The basket cache as an object that writes it: [write] is [saveCache]. */
    object cacheWriter {
        fun write(activity: Activity?, isSaveFile: Boolean) = saveCache(activity, isSaveFile)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InfoListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AppPrefs.selectedOrder.toString()
        // saveSelectedOrder(null) clears the stored selected order on every resume.
        AppPrefs.saveSelectedOrder(null)
        AppPrefs.selectedOrder.toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<BaseScreenFragment2>.onViewCreated(view, savedInstanceState)

        // The cache is kept per customer
        cacheFileName = "BasketCache_23_${AppPrefs.languageFlag}_prod_${AppPrefs.user?.customerId}"

        try {
            // planDetails lives on the fragment, not the view, so after the view is recreated a
            // non-empty list is kept and the cache is not read again.
            if (planDetails.isEmpty()) {
                var response = AppApplication.keyValueStore[cacheFileName] as? ResponseMyPlan
                if (response == null) {
                    val cacheFile = File(context?.filesDir, cacheFileName)
                    if (cacheFile.exists()) {
                        val cacheText = cacheFile.readText()
                        if (!cacheText.isBlank()) {
                            response = Gson().fromJson(cacheText, ResponseMyPlan::class.java)
                        }
                    }
                }
                response?.let {
                    // A cached response with null planDetails throws here; the catch below prints
                    // it and the list stays empty.
                    planDetails.addAll(it.planDetails!!)
                }
                // The adapter is not set yet at this point, so the notify inside onPlanLoaded is
                // skipped by the safe call; the adapter created below is built over the already
                // filled list.
                response?.let(::onPlanLoaded)
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
        }

        AppPrefs.selectedOrder.toString()
        AppPrefs.saveSelectedOrder(null)
        AppPrefs.selectedOrder.toString()

        updateInfoText()

        binding.contentList.apply {
            requireContext()
            layoutManager = LinearLayoutManager(requireContext())
            adapter = BasketAdapter(planDetails, ::onClickPlan)
        }

        binding.swipeRefresh.setOnRefreshListener {
            lifecycleScope.launch {
                try {
                    val planResponse = ResponseMyPlan.parseFromJson(ApiService.getInstance().getActivePlan())
                    planDetails.clear()
                    planDetails.addAll(planResponse.planDetails.orEmpty())
                    onPlanLoaded(planResponse)
                } catch (exp: Exception) {
                    exp.printStackTrace()
                }
                // Stops the refresh spinner whether the fetch succeeded or threw.
                binding.swipeRefresh.isRefreshing = false
            }
        }

        // Initial fetch, same as a refresh; its result replaces the cached rows but is not written
        // back to the cache file.
        lifecycleScope.launch {
            try {
                val planResponse = ResponseMyPlan.parseFromJson(ApiService.getInstance().getActivePlan())
                planDetails.clear()
                planDetails.addAll(planResponse.planDetails.orEmpty())
                onPlanLoaded(planResponse)
            } catch (exp: Exception) {
                exp.printStackTrace()
            }
            binding.swipeRefresh.isRefreshing = false
        }
    }

    fun onPlanLoaded(planResponse: ResponseMyPlan) {
        binding.contentList.adapter?.notifyDataSetChanged()
        missingDescription = planResponse.missingDescription
        updateInfoText()
    }

    private fun updateInfoText() {
        binding.infoTextView.text = missingDescription
        // Null, empty or blank text hides the view.
        binding.infoTextView.visibility = if (missingDescription.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    private fun onClickPlan(item: PlanDetailsItem) {
        lifecycleScope.launch {
            try {
                val userResponse = ApiService.getInstance()
                    .setPlanSelectionRaw(buildRequestParams("package_type_item_id" to item.packageTypeItemId))
                // On an OK status the rows are redrawn (planDetails is not reloaded) and the chosen
                // plan's menu opens for review.
                if (isStatusSuccess(userResponse)) {
                    binding.contentList.adapter?.notifyDataSetChanged()
                    onClickPlanContinuation(this@BasketFragment, item)
                }
            } catch (exp: Exception) {
                exp.printStackTrace()
            }
        }
    }
}
