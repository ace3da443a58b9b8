/*
 * Lets the user pick a delivery governorate and area from server-fed spinners, and fills plan-type
 * and home-screen cache files in the background. On view creation the selection is seeded from
 * AppPrefs, governorates load first, then areas. Picking a governorate clears the area and reloads
 * areas for it. The chosen values sit in public fields that private properties wrap, so other code
 * reads exactly what the spinner listeners wrote. Both cache routines return early when their file
 * already holds text; otherwise they fetch, write JSON and preload images with Glide.
 */
package com.ems.mybox.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.click.ClickHandler
import app.click.DispatchRunnable
import app.databinding.GovernorateAreaBinding
import app.helpers.AppPrefs
import app.listeners2.BaseScreenFragment2
import app.network.ApiService
import app.ui.adapter.PlainSpinnerAdapter
import com.bumptech.glide.Glide
import com.ems.mybox.R
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.AreasGov
import com.ems.mybox.model.BannersItem
import com.ems.mybox.model.GovernatesItem
import com.ems.mybox.model.PlanDetailsItem
import com.ems.mybox.model.PlantypesItem
import com.ems.mybox.model.Restaurant
import com.google.gson.Gson
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

class DeliveryAreaFragment : BaseScreenFragment2() {

    private lateinit var binding: GovernorateAreaBinding
    /** The chosen governorate, area and whether a governorate is required, as the submit button reads them. */
    @JvmField var selectedGovernate: GovernatesItem? = null
    @JvmField var selectedArea: AreasGov? = null
    @JvmField var govRequired: Boolean = true
    private var governorate: GovernatesItem?
        get() = selectedGovernate
        set(value) { selectedGovernate = value }
    private var area: AreasGov?
        get() = selectedArea
        set(value) { selectedArea = value }
    private var governorateRequired: Boolean
        get() = govRequired
        set(value) { govRequired = value }
    /**
     * Set in onCreate from the language flag, so each language gets its own cache file; the
     * background job in onViewCreated reads it, which relies on onCreate having run first.
     */
    private lateinit var cacheKey: String
    private var countryLabel: String = "Country Selection"

    override fun getScreenName(): String = countryLabel

    /**
     * Cleared both by clearCache and in onDestroyView.
     */
    private val viewCache= LinkedHashMap<Any, Any?>()
    override fun clearCache() {
        viewCache.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If languageFlag were en, the key would be typeCache_en_prod.
        cacheKey = "typeCache_${AppPrefs.languageFlag}_prod"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GovernorateAreaBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding
        // A missing argument gives null, and null == true is false, so the back button is hidden
        // unless the argument is explicitly true.
        b.backButton.isVisible = arguments?.getBoolean("back.isVisible") == true
        // The callback disables itself before forwarding; otherwise the dispatcher's onBackPressed
        // would invoke this same callback again and loop.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (arguments?.getBoolean("back.isVisible") == true) {
                isEnabled = false
                b.backButton.performClick()
            } else {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        // Both spinners start with no items and the saved name as placeholder, so something shows
        // before the network answers.
        b.governerate?.adapter=PlainSpinnerAdapter(emptyList(),R.layout.spinner4,AppPrefs.deliveryGovernate?.name?:getString(R.string.governerate))
        b.areaSpinner?.adapter= PlainSpinnerAdapter(emptyList(), R.layout.spinner4,AppPrefs.deliveryArea?.name?:getString(R.string.delivery_area_))

        governorate  = AppPrefs.deliveryGovernate
        area = AppPrefs.deliveryArea
        // With no stored preference the default is true, so the governorate is required and its
        // spinner visible.
        governorateRequired = AppPrefs.preferences.getBoolean("selectGovRequiredForDeliveryArea", true)
        b.governerate.isVisible = AppPrefs.preferences.getBoolean("selectGovRequiredForDeliveryArea", true)
        b.governerateSpacing.isVisible = b.governerate.isVisible

        b.submitButton.setOnClickListener(ClickHandler(this, 11))
        // The order matters: governorates load before areas, and the area request uses the
        // governorate seeded from AppPrefs, sending a null id when none is saved.
        lifecycleScope.launch {
            try {
                governerateAPI(AtomicBoolean(true))
                cityAPI(null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (arguments?.getBoolean("finishOnBack") == true) {
            // Registered after the view-scoped callback, so the dispatcher tries this one first
            // and finishes the activity instead.
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                isEnabled = false
                requireActivity().finish()
            }
        }

        b.rootLayout.post(DispatchRunnable(this, b, 2))

        // Fills the plan type cache file once and preloads the plan type images
        GlobalScope.launch {
            try {
                val file = File(getActivity()?.filesDir, cacheKey)

                // A blank file counts as missing, so an empty write is retried on a later visit.
                if (file.exists() && file.readText().isNotBlank()) {
                    return@launch
                }
                val typeesposnce = ApiService.getInstance().listPlanTypes()
                val plantypes = typeesposnce.plantypes

                if (plantypes != null) {

                    // Only the plan types are filled; the four other lists are empty.
                    val planTypes = HomeFragmentSubPlan.Home2Cache(
                        arrayListOf<PlantypesItem>().apply { addAll(plantypes) },
                        arrayListOf<Restaurant>(),
                        arrayListOf<Restaurant>(),
                        arrayListOf<BannersItem>(),
                        arrayListOf<PlanDetailsItem>()
                    )

                    // Kept both in the in-memory store and in the file, but only the file is
                    // checked to skip the fetch.
                    AppApplication.keyValueStore.put(cacheKey, planTypes)
                    val json = Gson().toJson(planTypes)
                    file.writeText(json)

                    plantypes.forEach {

                        Glide.with(AppApplication.instance)
                            .load("https://cdn.example/image/${it.image}")
                            .preload()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    // hint is the spinner's placeholder text; null falls back to the saved area or the default label
    private suspend fun cityAPI(hint: String?) {
        val b = binding
        // The dialog is dismissed after the try/catch, so it closes even when the request fails.
        progressDialog?.show()

        try {
            val response = ApiService.getInstance()
                .getDeliveryArea("user/getDeliveryArea", governorate?.governateId,AppPrefs.defaultCountry?.countryId)

            val areas = response.areas
            val adapter = b.areaSpinner


            // Null names become empty strings; a null area list leaves only the placeholder.
            val areaNames = areas?.map { it.name.orEmpty() } ?: emptyList()

            // Placeholder precedence: explicit hint, then saved area name, then the string
            // resource.
            adapter?.adapter = PlainSpinnerAdapter(areaNames,R.layout.spinner4 , hint ?: AppPrefs.deliveryArea?.name ?: getString(R.string.delivery_area_))


            // adapter here is the spinner view itself, and each call replaces its listener so it
            // indexes the latest areas list.
            adapter.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // position 0 is the placeholder entry
                    val index = position - 1
                    // Position 3 gives index 2, the third area; position 0 gives -1, getOrNull
                    // returns null and the current area is kept.
                    val selected = areas?.getOrNull(index)
                    if (selected != null) {
                        area = selected
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        progressDialog?.dismiss()
    }

    // isFirstLoad is cleared once the governorate spinner reports a selection
    private suspend fun governerateAPI(isFirstLoad: AtomicBoolean) {
        val b = binding
        // Nothing here dismisses the dialog; the dismissal in cityAPI, which the caller runs next,
        // closes it.
        progressDialog?.show()
        try {
            val response = ApiService.getInstance()
                .getDeliveryGovernates(AppPrefs.defaultCountry?.countryId )

            val governates = response.governates
            val adapter = b.governerate

            // Null governorate entries show as empty names but keep their positions, so spinner
            // positions still match list indices.
            adapter?.adapter =
                (governates?.map { it?.name.orEmpty() } ?: emptyList()).let { adapterItems ->
                    PlainSpinnerAdapter(
                        adapterItems,
                        R.layout.spinner4,
                        AppPrefs.deliveryGovernate?.name
                            ?: getString(R.string.governerate)
                    )
                }


            adapter.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // position 0 is the placeholder entry
                    val index = position - 1
                    // Same mapping as areas: position 1 selects the first governorate, position 0
                    // selects nothing.
                    val selected = governates?.getOrNull(index)
                    if (selected != null) {
                        governorate = selected
                        // The old area belonged to the previous governorate, so it is dropped and
                        // the area spinner is emptied before the new fetch to avoid offering stale
                        // areas.
                        area = null
                        b.areaSpinner?.adapter = PlainSpinnerAdapter(
                            emptyList(),
                            R.layout.spinner4,
                            getString(R.string.delivery_area_)
                        )
                        lifecycleScope.launch {
                            cityAPI(getString(R.string.delivery_area_))
                        }
                    }
                    // Cleared on every callback, including the placeholder position the spinner
                    // reports on its first layout.
                    isFirstLoad.set(false)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }


            // Both a null and an empty list mean the country has no governorates: the spinner
            // hides, the governorate stops being required and areas load without a governorate id.
            if (governates.isNullOrEmpty()) {
                lifecycleScope.launch {
                    cityAPI(null)
                }
                b.governerate.isVisible = false
                b.governerateSpacing.isVisible = b.governerate.isVisible
                governorateRequired = false
            } else {
                b.governerate.isVisible = true
                b.governerateSpacing.isVisible = b.governerate.isVisible
                governorateRequired = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    companion object {

        // Fills the home screen cache file once and preloads its images, meal plan images at size x size
        fun preCache(context: Context?, size: Int) {
            GlobalScope.launch {
                try {
                    val cacheName = "HomeCache_23_${AppPrefs.languageFlag}_prod"
                    val file = File(context?.filesDir, cacheName)
                    // Unlike the plan-type cache, this uses isNotEmpty, so a whitespace-only file
                    // counts as filled.
                    if (file.exists() && file.readText().isNotEmpty()) {
                        return@launch
                    }
                    val banners = ApiService.getInstance().listBanners("").banners
                    val mealPlans = ApiService.getInstance().listHomeMealPlans("0").mealplans
                    // Active plan details are fetched only for a logged-in user; otherwise null is
                    // cached.
                    val activeOrdersList = if (AppPrefs.isLoggedIn) ApiService.getInstance().getActivePlanDetails() else null

                    val cacheFile = File(context?.filesDir, cacheName)
                    val json = Gson().toJson(HomeFragmentMainPlan.HomeCache(banners, mealPlans, activeOrdersList, null))
                    cacheFile.writeText(json)

                    banners?.forEach {
                        Glide.with(AppApplication.instance)
                            .load("https://cdn.example/image/${it.image}")
                            .preload()
                    }
                    // Banners preload at their natural size, meal plans at a square size, for
                    // example 300 × 300 when size is 300.
                    mealPlans?.forEach {
                        Glide.with(AppApplication.instance)
                            .load("https://cdn.example/image/${it.image}")
                            .preload(size, size)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}

/** The governorate spinner, hidden when the country needs no governorate. */
private val GovernorateAreaBinding.governerate
    get() = governorateSpinner

/** The gap under the governorate spinner; it shows and hides with it. */
private val GovernorateAreaBinding.governerateSpacing
    get() = NO_ID
