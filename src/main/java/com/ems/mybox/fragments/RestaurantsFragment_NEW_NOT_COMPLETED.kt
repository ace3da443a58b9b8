/*
 * Shows a home list of restaurants and their plans. Above the list sits a header with plan-type
 * chips, active orders, a banner carousel and favourites, and a filter and sort row. onCreate
 * seeds active orders from an object-map key in the arguments and builds the cache keys.
 * onViewCreated wires the RecyclerView and the adapter callbacks, fills the shared lists from the
 * in-memory or file cache, then calls apiCalls. apiCalls runs five loaders that each clear and
 * refill one of those same lists, saves a Home2Cache snapshot, then loads active orders. Every
 * change to search text, plan type, sort order or shared view-model filters goes through
 * applyFilter to the restaurant adapter, and plan or banner taps build a bundle and navigate on.
 */
package com.ems.mybox.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import app.ui.adapter.BannersAdapter
import app.ui.adapter.FavoritesAdapter
import app.ui.adapter.BasketAdapter as PlanDetailsAdapter
import app.ui.adapter.PlanTypeAdapter
import app.ui.adapter.RestaurantAdapter
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import com.ems.mybox.R
import com.ems.mybox.activity.LoginActivity
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.BannerDetails
import com.ems.mybox.model.BannersItem
import com.ems.mybox.model.PlanDetailsItem
import com.ems.mybox.model.PlansItem
import com.ems.mybox.model.PlantypesItem
import com.ems.mybox.model.Restaurant
import com.ems.mybox.model.SubscriptiontypesItem
import com.ems.mybox.views.StickyHeadersLinearLayoutManager
import com.google.gson.Gson
import app.databinding.FilterSortBaseBinding
import app.databinding.HomeContentBinding
import app.databinding.SwipeListBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.bundle.BundleUtils
import app.navigation.FragmentNavigator
import app.network.ApiService
import app.listeners2.BaseScreenFragment2
import app.listeners2.RestaurantClickListener
import app.listeners2.RestaurantFilterClickListener
import app.listeners2.RestaurantsBackCallback
import app.ui.adapter.ActionClickListener
import app.ui.adapter.FragmentClickListener
import app.listeners2.SubscriptionFilterViewModel as SharedViewModel
import app.helpers.AppPrefs
import app.helpers.hideKeyboardFromView
import app.helpers.setOnEditorAction
import app.helpers.buildRequestParams
import app.helpers.isStatusSuccess
import java.io.File
import kotlin.concurrent.thread

/**
 * The list fields are handed by reference to the adapters and to Home2Cache, so loaders clear and
 * refill them in place rather than assigning new lists. The adapters are created only when null,
 * so they survive view recreation while the fragment instance lives.
 */
class RestaurantsFragment_NEW_NOT_COMPLETED : BaseScreenFragment2() {

    override fun getScreenName(): String = "Home"

    /**
     * Assigned by the restaurant adapter's headerListener when the header row is bound; until then
     * it is null and every header update below is skipped through safe calls.
     */
    var contentBinding: HomeContentBinding? = null
    @JvmField
    var sortBinding: FilterSortBaseBinding? = null

    /**
     * A var because the shared view-model observer replaces it with whole lists, while the other
     * lists are val and only mutated.
     */
    var subscriptionTypes = arrayListOf<SubscriptiontypesItem>()
    /**
     * Filled in order of precedence: from the arguments in onCreate, then from the cache only if
     * still empty, then replaced by getActiveOrders for logged-in users.
     */
    val activeOrders = arrayListOf<PlanDetailsItem>()
    val banners = arrayListOf<BannersItem>()
    val planTypes = arrayListOf<PlantypesItem>()
    val restaurants = arrayListOf<Restaurant>()
    val favorites = arrayListOf<Restaurant>()

    /**
     * Stays false until one apiCalls run completes without throwing. While false, onViewCreated
     * loads the cache and apiCalls may show the progress dialog.
     */
    var dataFetched = false
    /**
     * Prevents overlapping apiCalls runs. It is set and cleared on the main thread inside the
     * launched coroutine.
     */
    var loading = false

    var restaurantsAdapter: RestaurantAdapter? = null
    var bannersAdapter: BannersAdapter? = null
    var planTypeAdapter: PlanTypeAdapter? = null
    var myPlansAdapter: PlanDetailsAdapter? = null

    /**
     * Tri-state sort order where null means no choice yet. The label treats null like ascending.
     * Taps go null → true → false → true, because each tap stores (current != true).
     */
    @JvmField
    var priceAscending: Boolean? = null

    /**
     * Used both as the keyValueStore key and as the file name under filesDir. It embeds language,
     * area, governorate, customer and the three argument ids, so each combination caches
     * separately; a null part becomes the text "null", for example "_prod_null_" for a missing
     * customer.
     */
    lateinit var home2Cache: String
    /**
     * Fallback cache used only to recover plan types when the main cache has none; keyed by
     * language alone.
     */
    lateinit var typeCache: String
    lateinit var binding: SwipeListBinding
    lateinit var sharedViewModel: SharedViewModel

    /**
     * Sent as the search term to the restaurants request. lastSearchQuery records the term the
     * current list was loaded for, and a mismatch makes apiCalls show the progress dialog.
     */
    @JvmField
    var searchQuery: String? = null
    var lastSearchQuery: String? = null
    /**
     * Chosen through PlanTypeAdapter and passed to filterRestaurants on each applyFilter.
     */
    var selectedPlanType: PlantypesItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Seeds only when empty, so a fragment instance that already holds orders does not add the
        // same orders again.
        if (activeOrders.isEmpty()) {
            val args = arguments
            var dataList: ArrayList<PlanDetailsItem>? = null
            if (args != null) {
                try {
                    // The arguments carry an int key into AppApplication.objectMap, not the list
                    // itself. The -1 default and the > 0 test skip a missing key and key 0.
                    if (args.getInt("activeOrdersList", -1) > 0) {
                        val key = args.getInt("activeOrdersList")
                        Log.d(
                            "TTT",
                            "getDataList datatatata key activeOrdersList " + Gson().toJson(AppApplication.objectMap[key])
                        )
                        // The safe cast yields null if the stored object is not an ArrayList;
                        // element types are not checked at runtime.
                        @Suppress("UNCHECKED_CAST")
                        dataList = AppApplication.objectMap[key] as? ArrayList<PlanDetailsItem>
                    }
                } catch (ex: Exception) {
                    Log.d("TTT", "getDataList datatatata key activeOrdersList ${args.getInt("activeOrdersList", -1)}")
                    ex.printStackTrace()
                    ex.printStackTrace()
                    dataList = null
                }
            }
            activeOrders.addAll(dataList ?: arrayListOf())
        }

        val prefs = AppPrefs
        val cityId = prefs.allCitiesItem.toString()
        val lang = prefs.languageFlag
        val city = prefs.deliveryArea?.areaId
        val gov = prefs.deliveryGovernate?.deliveryGovernateId
        val customerId = prefs.user?.customerId

        val mealPlanId = arguments?.getString("meal_plan_id")
        val subscriptionTypeId = arguments?.getString("subscription_type_id_s")
        val restaurantId = arguments?.getString("search_restaurant_id")

        // Each part comes from AppPrefs or from the arguments; a different language, area,
        // customer or plan filter therefore reads and writes a different cache entry.
        home2Cache = "HomeCache2_${lang}_${city}_${gov}_prod_${customerId}_${mealPlanId}_${subscriptionTypeId}_${restaurantId}"
        typeCache = "typeCache_${prefs.languageFlag}_prod"

        // Scoped to the activity, so other fragments of the same activity share it. Each onCreate
        // resets subscriptionTypes to an empty list, which the observer in onViewCreated then
        // delivers here.
        sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        sharedViewModel.subscriptionTypes.value = arrayListOf()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SwipeListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.itemList.apply {
            // Holders of view types 0 and 1 are never kept in the recycled pool: once scrolled
            // away they are dropped, and a new holder, with a new header or sort binding, is
            // created on return.
            recycledViewPool.setMaxRecycledViews(0, 0)
            recycledViewPool.setMaxRecycledViews(1, 0)
            // Returning true makes change animations rebind the same holder instead of animating
            // between two copies; change animations are also switched off further down.
            itemAnimator = object : DefaultItemAnimator() {
                override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = true
            }
            val manager = StickyHeadersLinearLayoutManager<RestaurantAdapter>(context)
            // SNAP_TO_START ends a smooth scroll with the target item at the top of the list.
            val smoothScroller = object : LinearSmoothScroller(context) {
                override fun getVerticalSnapPreference(): Int = SNAP_TO_START
            }
            layoutManager = manager

            // The first callback smooth-scrolls the tapped position to the top. Favourite, info
            // and plan-selection callbacks route to this fragment's methods, and the trailing
            // callback opens dishesFragment with the restaurant and plan.
            if (restaurantsAdapter == null) restaurantsAdapter = RestaurantAdapter(
                restaurants,
                { position, _, _ ->
                    smoothScroller.targetPosition = position
                    binding.itemList.layoutManager?.startSmoothScroll(smoothScroller)
                },
                onFavoriteToggled = { restaurant, plan -> onFavoriteClicked(restaurant, plan) },
                onPlanDetails = ::onInfoClick,
                onPlanSelected = { restaurant, plan -> navigateToPlan(restaurant, plan) }
            ) { restaurant: Restaurant, plan: PlansItem ->
                findNavController().navigate(
                    R.id.dishesFragment,
                    BundleUtils.createBundle(Pair("restaurant", restaurant), Pair("plan", plan))
                )
            }
            adapter = restaurantsAdapter!!
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // Runs each time the header is bound. The null-adapter test means a given header binding
        // is wired only once, while a newly created one is wired again. It relies on
        // planTypeAdapter, myPlansAdapter and bannersAdapter, which are created later in this
        // method and so are normally assigned before the header binds.
        restaurantsAdapter?.headerListener = {
            contentBinding = it
            if (contentBinding?.typeOfPlanRecyclerView?.adapter == null) {
                println("bindRecyclerViewHeader")
                // A missing meal plan or subscription type name argument shows as "null" in the
                // title.
                contentBinding?.selectedMainPlan?.text =
                    "${arguments?.getString("meal_plan_name")} | ${arguments?.getString("subscription_type_name")}"
                contentBinding?.typeOfPlanRecyclerView?.adapter = planTypeAdapter
                contentBinding?.activeOrders?.adapter = myPlansAdapter
                contentBinding?.activeOrdersLabel?.visibility = if (activeOrders.size > 0) VISIBLE else GONE

                contentBinding?.viewPager?.adapter = bannersAdapter
                // The indicator count follows the pager adapter and is 0 when no adapter is
                // attached.
                contentBinding?.pageIndicator?.count = contentBinding?.viewPager?.adapter?.itemCount ?: 0

                // Both variables are captured by this header's page callback, so each header
                // binding has its own timer and page.
                var autoScrollJob: Job? = null
                var currentPage = 0
                contentBinding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    // Each selection cancels the pending advance and schedules the next one after
                    // 3000 ms. The modulo wraps around: with 3 pages on page 2, (2+1)%3 = 0.
                    // Setting currentItem fires onPageSelected again, which keeps the loop going
                    // in the fragment's lifecycleScope.
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        currentPage = position
                        contentBinding?.pageIndicator?.selection = position
                        // Auto scroll with delay
                        autoScrollJob?.cancel()
                        autoScrollJob = lifecycleScope.launch {
                            delay(3000)
                            val count = contentBinding?.viewPager?.adapter?.itemCount ?: 0
                            if (count > 0) contentBinding?.viewPager?.currentItem = (currentPage + 1) % count
                        }
                    }
                })

                // The carousel and its indicator appear only if at least one banner has a
                // non-blank image.
                val shouldShowBanner = banners.any { !it.image.isNullOrBlank() }
                contentBinding?.viewPager?.visibility = if (shouldShowBanner) VISIBLE else GONE
                contentBinding?.pageIndicator?.visibility = if (shouldShowBanner) VISIBLE else GONE
                contentBinding?.goToMealSelection?.setOnClickListener(RestaurantFilterClickListener(this@RestaurantsFragment_NEW_NOT_COMPLETED, 1))
                contentBinding?.favoritesRecyclerView?.apply {
                    requireContext()
                    layoutManager =
                        LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    // Favourites use the same toggle and plan-opening behaviour as the main list,
                    // over the shared favorites list.
                    adapter = FavoritesAdapter(favorites, onFavoriteClick = { restaurant, plan ->
                        onFavoriteClicked(restaurant, plan)
                    }, onPlanClick = { restaurant, plan ->
                        findNavController().navigate(
                            R.id.dishesFragment,
                            BundleUtils.createBundle(Pair("restaurant", restaurant), Pair("plan", plan))
                        )
                    })
                }
                // With false, the favourites section appears or hides without running the kitchens
                // layout transition.
                updateLayoutTransition(false)
            }
        }
        // Runs each time the sort row is bound. The label is set from priceAscending so a new
        // binding shows the current order, and each tap flips the order and refilters.
        restaurantsAdapter?.filterSortListener = {
            sortBinding = it
            it.durationLayout?.setOnClickListener(RestaurantClickListener(this@RestaurantsFragment_NEW_NOT_COMPLETED, 1))
            sortBinding?.sortByLayout?.apply {
                findViewById<TextView>(android.R.id.text1)?.setText(
                    if (priceAscending != false) R.string.priceLowToHigh else R.string.priceLowToLow
                )

                setOnClickListener {
                    priceAscending = priceAscending != true
                    findViewById<TextView>(android.R.id.text1)?.setText(
                        if (priceAscending != false) R.string.priceLowToHigh else R.string.priceLowToLow
                    )
                    applyFilter()
                }
            }
        }

        var observerTag = "jhbdfhsjf"
        restaurantsAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                Log.d(observerTag, "onChanged")
            }
        })

        // The silent flag is consumed once. For this view it skips observers, cache loading,
        // adapter creation, listeners and the network refresh; the next onViewCreated takes the
        // full path.
        if (arguments?.getBoolean("silent", false) == true) {
            arguments?.remove("silent")
            return
        }

        // The observers are tied to the view lifecycle, so they are registered again for each
        // view. LiveData delivers its current value on observe, so the empty list set in onCreate
        // reaches here at once.
        sharedViewModel.subscriptionTypes.observe(viewLifecycleOwner) {
            subscriptionTypes = it
            applyFilter()
        }
        sharedViewModel.filterGroups.observe(viewLifecycleOwner) {
            applyFilter()
        }

        // Fill the lists from the in-memory or file cache before the network refresh
        try {
            // The cache is read only before the first successful fetch. Items are appended, so on
            // a fresh instance the lists start empty.
            if (!dataFetched) {
                // The in-memory store is checked first, then a file of the same name parsed with
                // Gson; a missing or blank file leaves homeCache null.
                var homeCache: Home2Cache? = AppApplication.keyValueStore[home2Cache] as? Home2Cache
                if (homeCache == null) {
                    val file = File(context?.filesDir, home2Cache)
                    if (file.exists()) {
                        val content = file.readText()
                        if (content.isNotBlank())
                            homeCache = Gson().fromJson(content, Home2Cache::class.java)
                    }
                }

                homeCache?.let {
                    planTypes.addAll(it.planTypes)
                    restaurants.addAll(it.restaurants)
                    favorites.addAll(it.favorites)
                    banners.addAll(it.banners)
                    // Cached active orders are used only if the arguments supplied none.
                    if (activeOrders.isEmpty()) activeOrders.addAll(it.activeOrdersList)
                }

                // Falls back to the language-only type cache when the main cache gave no plan
                // types.
                if (planTypes.isEmpty()) {
                    homeCache = AppApplication.keyValueStore[typeCache] as? Home2Cache
                    if (homeCache == null) {
                        val file = File(context?.filesDir, typeCache)
                        if (file.exists()) {
                            val content = file.readText()
                            if (content.isNotBlank())
                                homeCache = Gson().fromJson(content, Home2Cache::class.java)
                        }
                    }
                    homeCache?.let { planTypes.addAll(it.planTypes) }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        println("dfasdasda ${planTypes.size}")
        // The basket button is shown only for logged-in users.
        binding.basket.visibility = if (AppPrefs.isLoggedIn) VISIBLE else GONE
        // Picking a type stores it as selectedPlanType and refilters the list.
        if (planTypeAdapter == null) planTypeAdapter = PlanTypeAdapter(planTypes, selectedPlanType) {
            selectedPlanType = it
            applyFilter()
        }
        // Tapping an active order opens myPlansFragment with that order under "plan".
        if (myPlansAdapter == null) myPlansAdapter = PlanDetailsAdapter(activeOrders) {
            findNavController().navigate(
                R.id.myPlansFragment,
                bundleOf("plan" to it)
            )
        }
        // Only banners whose meal_plan_id parses to a nonzero int react. "12" proceeds, while "0",
        // "abc" and null are ignored. If planDetails is null, the !! throws into the catch, so
        // nothing opens; the dialog is dismissed in both cases.
        if (bannersAdapter == null) bannersAdapter = BannersAdapter(banners) { ba ->
            // Banners whose meal plan id is missing or "0" are not clickable
            if (ba.meal_plan_id?.toIntOrNull() != null && ba.meal_plan_id?.toIntOrNull() != 0) {
                lifecycleScope.launch {
                    progressDialog?.show()
                    try {
                        val bannerDetails = ApiService.getInstance().getPlanDetails(ba.planId, ba.subscription_type_id, ba.meal_plan_id).planDetails!!
                        navigateToBannerDetails(bannerDetails, ba)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    progressDialog?.dismiss()
                }
            }
        }

        // Filters once with whatever the cache supplied, before the network refresh.
        applyFilter()
        binding.loaderContainer.setOnClickListener(RestaurantFilterClickListener(this, 0))

        binding.basket.setOnClickListener(RestaurantClickListener(this, 0))
        // The keyboard action only hides the keyboard; filtering already happens on each text
        // change.
        binding.searchEditText.setOnEditorAction {
            binding.searchEditText.hideKeyboardFromView()
        }

        binding.iconImage.setOnClickListener {
            findNavController().navigate(R.id.profileSettingsFragment)
        }
        // Each keystroke updates the clear button and refilters locally. searchQuery is not
        // changed, so typing sends no request.
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
                binding.searchClear.visibility =
                    if (binding.searchEditText.text.isNotEmpty()) VISIBLE else GONE
                applyFilter()
            }
        })

        binding.searchClear.setOnClickListener {
            binding.searchEditText.setText("")
        }

        // Pull-to-refresh passes force, so it reloads even when the visibility test in apiCalls
        // would fail.
        binding.swipeRefresh.setOnRefreshListener {
            apiCalls(true)
        }

        // onResume calls apiCalls again right after this. The loading flag, set before launch
        // returns, turns that second call into a no-op while this run is in progress.
        if (isAdded) apiCalls(false)
    }

    override fun onResume() {
        super.onResume()
        apiCalls(false)
    }

    /**
     * Reads the search text live from the field and passes it with the current plan type, sort
     * order and subscription types.
     */
    fun applyFilter() {
        restaurantsAdapter?.filterRestaurants(
            selectedPlanType, binding.searchEditText.text.toString(),
            priceAscending, true, subscriptionTypes
        )
    }

    /**
     * Saves the kitchens layout transition, drops it when b is false, then shows or hides the
     * favourites label and list by favourites item count, then restores the transition. With false
     * the change is instant; with true it animates with whatever transition was set.
     */
    fun updateLayoutTransition(b: Boolean) {
        val layoutTransition = contentBinding?.kitchensLayout?.layoutTransition
        if (!b)
            contentBinding?.kitchensLayout?.layoutTransition = null

        val size = contentBinding?.favoritesRecyclerView?.adapter?.itemCount ?: 0
        contentBinding?.favoritesLabel?.visibility = if (size > 0) VISIBLE else GONE
        contentBinding?.favoritesRecyclerView?.visibility = if (size > 0) VISIBLE else GONE
        contentBinding?.kitchensLayout?.layoutTransition = layoutTransition
    }

    /**
     * && binds tighter than ||, so a run starts when not loading and either the fragment is added
     * and visible, plan types are empty, or force is set. A hidden fragment with plan types
     * already loaded is skipped unless force is true.
     */
    fun apiCalls(force: Boolean) {
        if ((isAdded && isVisible || planTypes.isEmpty()) && !loading || !loading && force) {
            lifecycleScope.launch {
                // lifecycleScope uses the immediate main dispatcher, so this runs before launch
                // returns and loading is true before any later caller checks it.
                if (loading) return@launch
                loading = true
                try {
                    // The dialog is not shown during pull-to-refresh, nor when the search term is
                    // unchanged after the first successful fetch.
                    if (binding.swipeRefresh?.isRefreshing == false && (searchQuery != lastSearchQuery || dataFetched == false)) progressDialog?.show()
                    // The five loaders run as async children on the main thread and interleave
                    // only at their suspension points. Each catches its own exceptions, so one
                    // failed request does not stop the others or awaitAll.
                    arrayOf(
                        this@RestaurantsFragment_NEW_NOT_COMPLETED::listPlanType,
                        this@RestaurantsFragment_NEW_NOT_COMPLETED::getBanners,
                        this@RestaurantsFragment_NEW_NOT_COMPLETED::refreshFavorite,
                        this@RestaurantsFragment_NEW_NOT_COMPLETED::homeSubPlanApi,
                        this@RestaurantsFragment_NEW_NOT_COMPLETED::consulationAndForceLogoutRefreshStatus,
                    ).map { f ->
                        async { f() }
                    }.awaitAll()

                    // Home2Cache receives the same list instances, not copies, so the stored entry
                    // reflects later changes to these lists.
                    thread {
                        AppApplication.keyValueStore[home2Cache] =
                            Home2Cache(planTypes, restaurants, favorites, banners, activeOrders)
                    }

                    progressDialog?.dismiss()
                    binding.swipeRefresh?.isRefreshing = false
                    // loading is cleared before getActiveOrders, so a new apiCalls run can start
                    // while active orders are still loading.
                    dataFetched = true
                    loading = false
                    getActiveOrders()

                    // Stored again after getActiveOrders so the entry also carries the refreshed
                    // active orders.
                    thread {
                        AppApplication.keyValueStore[home2Cache] =
                            Home2Cache(planTypes, restaurants, favorites, banners, activeOrders)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    try {
                        progressDialog?.dismiss()
                        binding.swipeRefresh?.isRefreshing = false
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    loading = false
                }
            }
        }
    }

    /**
     * Requests restaurants with the argument filters and searchQuery. A non-null list replaces the
     * restaurants and records lastSearchQuery, while a null list or a failure keeps the current
     * ones. Clearing the search box goes through the TextWatcher, which calls applyFilter with
     * empty text.
     */
    suspend fun homeSubPlanApi() {
        try {
            val apiService = ApiService.getInstance()
            val homeSubPlans = apiService.listRestaurantsAndPlans(
                arguments?.getString("meal_plan_id"),
                arguments?.getString("portion_id"),
                arguments?.getString("subscription_type_id_s"),
                searchQuery, arguments?.getString("search_restaurant_id")
            ).homeList
            if (homeSubPlans != null) {
                lastSearchQuery = searchQuery
                restaurants.clear()
                restaurants.addAll(homeSubPlans)
                binding.searchEditText.setText("")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * A non-null banner list replaces the shared banners and refreshes the carousel; a null list
     * or a failure keeps the old banners.
     */
    suspend fun getBanners() {
        try {
            val apiService = ApiService.getInstance()
            val banners = apiService.listBanners("2").banners
            if (banners != null) {
                this.banners.clear()
                this.banners.addAll(banners)
                updateBanners()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * An empty list gets one default BannersItem so the pager has a page, and the pager returns to
     * page 0 with its indicator count refreshed. The INVISIBLE and VISIBLE settings are then
     * overridden by the image test at the end. For example, no banners leaves one placeholder and
     * a count of 1.
     */
    fun updateBanners() {
        if (banners.isEmpty()) {
            contentBinding?.pageIndicator?.visibility = INVISIBLE
            banners.add(BannersItem())
        } else {
            contentBinding?.pageIndicator?.visibility = VISIBLE
        }
        if (banners.isNotEmpty()) contentBinding?.viewPager?.setCurrentItem(0)
        contentBinding?.viewPager?.adapter?.notifyDataSetChanged()

        contentBinding?.pageIndicator?.count = contentBinding?.viewPager?.adapter?.itemCount ?: 0

        val shouldShowBanner = banners.any { !it.image.isNullOrBlank() }

        contentBinding?.viewPager?.visibility = if (shouldShowBanner) VISIBLE else GONE
        contentBinding?.pageIndicator?.visibility = if (shouldShowBanner) VISIBLE else GONE
    }

    /**
     * Toggles the plan's favourite state on the server: fav "1" calls unfavPlan, anything else
     * calls favPlan. On success it updates both the passed plan and the matching plan in
     * restaurants, matched by restaurant id, plan id and subscription type id, since the tapped
     * plan may come from the favourites list. Favourites are reloaded and the list refiltered
     * whether or not the call succeeded.
     */
    fun onFavoriteClicked(res: Restaurant, plan: PlansItem) {
        lifecycleScope.launch {
            progressDialog?.show()
            try {
                val requestParams = buildRequestParams(
                    "plan_id" to plan.planId,
                    "subscription_type_id" to plan.subscriptionType?.subscriptionTypeId,
                )

                val apiService = ApiService.getInstance()

                val response = if (plan.fav == "1") apiService.unfavPlan(requestParams)
                else apiService.favPlan(requestParams)

                // "1" becomes "0"; any other value, including null, becomes "1".
                val fav = if (plan.fav == "1") "0" else "1"

                if (isStatusSuccess(response)) {
                    val selectedFav = restaurants.find { it.restaurantId == res.restaurantId }
                        ?.plans
                        ?.find {
                            it.planId == plan.planId && it.subscriptionType?.subscriptionTypeId == plan.subscriptionType?.subscriptionTypeId
                        }
                    plan.fav = fav
                    selectedFav?.fav = fav
                }
                refreshFavorite()
                applyFilter()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            progressDialog?.dismiss()
        }
    }

    /**
     * Only logged-in users fetch favourites. A non-null response replaces the list, and a null
     * fav_list empties it. The FavoritesAdapter is rebuilt and notified, and the section's
     * visibility is updated with animation for both logged-in and logged-out users.
     */
    suspend fun refreshFavorite() {
        try {
            if (AppPrefs.isLoggedIn) {
                val apiService = ApiService.getInstance()
                val response = apiService.listFavouritePlans(
                    arguments?.getString("meal_plan_id"),
                    arguments?.getString("subscription_type_id_s")
                )
                if (response != null) {
                    favorites.clear()
                    favorites.addAll(response.fav_list ?: arrayListOf())
                }
                (contentBinding?.favoritesRecyclerView?.adapter as? FavoritesAdapter)
                    ?.rebuildPlans()
                (contentBinding?.favoritesRecyclerView?.adapter as? FavoritesAdapter)
                    ?.notifyDataSetChanged()
            }
            updateLayoutTransition(true)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * A failed request throws before clear, so the previous plan types stay. The chip row hides
     * when the list comes back empty.
     */
    suspend fun listPlanType() {
        try {
            val apiService = ApiService.getInstance()
            val response = apiService.listPlanTypes()
            planTypes.clear()
            planTypes.addAll(response.plantypes)
            contentBinding?.typeOfPlanRecyclerView?.adapter?.notifyDataSetChanged()
            contentBinding?.typeOfPlanRecyclerView?.visibility =
                if (planTypes.isNotEmpty()) VISIBLE else GONE
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Logged-out users return early, leaving the list and its label as they are. A null response
     * keeps the current orders but still refreshes the label.
     */
    suspend fun getActiveOrders() {
        try {
            if (!AppPrefs.isLoggedIn) return
            val response = ApiService.getInstance().getActivePlanDetails()
            if (response != null) {
                activeOrders.clear()
                activeOrders.addAll(response)
            }
            contentBinding?.activeOrders?.adapter?.notifyDataSetChanged()
            contentBinding?.activeOrdersLabel?.visibility =
                if (activeOrders.size > 0) VISIBLE else GONE
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Saves the consultation status to prefs. A user_status of "0" with a non-blank customer id
     * logs out and replaces this activity with LoginActivity. A missing field makes asString
     * throw, which is caught, so nothing is saved.
     */
    suspend fun consulationAndForceLogoutRefreshStatus() {
        try {
            val response = ApiService.getInstance().getConsultationStatus()
            val consultationStatus = response.get("consultation_status").asString
            val userStatus = response.get("user_status").asString
            AppPrefs.apply {
                saveString("consultation_status", consultationStatus)
                // A blocked account is logged out and sent back to the login screen
                if (userStatus == "0" && !user?.customerId.isNullOrBlank()) {
                    logout()
                    navigationListener?.onSessionRefreshed()
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                    activity?.finish()
                }
            }
            // Reached on every status read that does not throw.
            navigationListener?.onSessionRefreshed()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    companion object {
        const val ZERO = 0
        const val DEFAULT_INDEX = 0
    }

    /**
     * Copies restaurant and plan fields into a bundle and navigates through FragmentNavigator,
     * naming dateSelectionFragment as the next step. noOfMeals and noOfSnacks must be non-null
     * numeric strings, or the !! and toInt calls throw. The cost is price when discount_status is
     * "1" and oldPrice otherwise.
     */
    fun navigateToPlan(restaurant: Restaurant, plan: PlansItem) {
        FragmentNavigator.navigate(
            this,
            BundleUtils.fragmentBundleOf(
                this,
                *arrayOf<Pair<String, Any?>>(
                    "additional_page" to plan.additional_page,
                    "image" to restaurant.image,
                    "image_2" to restaurant.image_2,
                    "image_1" to restaurant.image_1,
                    "plan_image" to plan.planImage,
                    "restaurant_name" to restaurant.name,
                    "restaurant_id" to restaurant.restaurantId,
                    "fixed_status" to plan.fixed_status,
                    "no_menu_status" to plan.no_menu_status,
                    "plan_name" to plan.name,
                    "plan_id" to plan.planId,
                    "plan_cost" to plan.subscriptionType?.price,
                    "snacks" to plan.noOfSnacks,
                    "noOfMeals" to plan.noOfMeals!!.toInt(),
                    "noOfSnacks" to plan.noOfSnacks!!.toInt(),
                    "carb_portion" to plan.carb_portion,
                    "side_portion" to plan.side_portion,
                    "protein_portion" to plan.protein_portion,
                    "portionList" to plan.portions,
                    "discount_status" to plan.subscriptionType?.discount_status,

                    "launch_date" to plan.launchDate,
                    "launch_date_status" to plan.launchDateStatus,

                    "show_portion" to plan.show_portion,
                    "portion_id" to plan.subscriptionType?.portion_id,
                    "portion_value" to plan.subscriptionType?.portion_value,
                    "plan_cost" to
                        if (plan.subscriptionType?.discount_status == "1") plan.subscriptionType?.price else plan.subscriptionType?.oldPrice,

                    "enable_medical_history" to plan.enable_medical_history,
                    "enable_seasoning" to plan.enable_seasoning,

                    "show_terms_condition" to restaurant.show_terms_condition,
                    "show_friday_on_thursday" to plan.show_friday_on_thursday,
                    "terms_conditions" to restaurant.terms_conditions,

                    "next" to R.id.dateSelectionFragment,

                    "is1Day" to (plan.subscriptionType?.subscriptionTypeId == "10"),

                    "subscription_type_id" to plan.subscriptionType?.subscriptionTypeId,
                    "subscription_type_name" to plan.subscriptionType?.subscriptionTypeName?.capitalize(),
                    "additional_days" to plan.subscriptionType?.additional_days,
                    "civil_id" to plan.civil_id,
                    "civil_id_type" to plan.civil_id_type,
                    "meat_source_price" to plan.subscriptionType?.meat_source_price,
                    "local_meat_source_available" to plan.subscriptionType?.local_meat_source_available,
                )
            )
        )
    }

    /**
     * Like navigateToPlan, but reads from fetched banner details, takes the portion and price from
     * the matching portion, and adds the banner's meal_plan_id. noOfMeals and noOfSnacks must be
     * non-null numeric strings here too.
     */
    fun navigateToBannerDetails(bannerDetails: BannerDetails, banner: BannersItem) {
        // Picks the portion whose id equals the subscription type's portion_id. With no match,
        // portion_id, portion_value and plan_cost go into the bundle as null.
        val selectedPortion = bannerDetails.portions?.find { it?.portionId == bannerDetails.subscriptionType?.portion_id }
        FragmentNavigator.navigate(
            this,
            bundleOf(
                "additional_page" to bannerDetails.additionalPage,
                "image" to bannerDetails.image,
                "restaurant_name" to bannerDetails.restaurantName,
                "restaurant_id" to bannerDetails.restaurant_id,
                "fixed_status" to bannerDetails.fixedStatus,
                "no_menu_status" to bannerDetails.no_menu_status,
                "plan_name" to bannerDetails.name,
                "plan_id" to bannerDetails.planId,
                "snacks" to bannerDetails.noOfSnacks,
                "noOfMeals" to bannerDetails.noOfMeals!!.toInt(),
                "noOfSnacks" to bannerDetails.noOfSnacks!!.toInt(),
                "carb_portion" to bannerDetails.carbPortion,
                "side_portion" to bannerDetails.sidePortion,
                "launch_date" to bannerDetails.launchDate,
                "launch_date_status" to bannerDetails.launchDateStatus,
                "protein_portion" to bannerDetails.proteinPortion,
                "portionList" to bannerDetails.portions,
                "discount_status" to bannerDetails.subscriptionType?.discount_status,
                "show_portion" to bannerDetails.showPortion,
                "portion_id" to selectedPortion?.portionId,
                "portion_value" to selectedPortion?.portionValue,
                "plan_cost" to
                    if (bannerDetails.subscriptionType?.discount_status == "1") selectedPortion?.price else selectedPortion?.oldPrice,

                "meal_plan_id" to banner.meal_plan_id,
                "meal_plan_name" to bannerDetails.meal_plan_name,

                "enable_medical_history" to bannerDetails.enable_medical_history,
                "enable_seasoning" to bannerDetails.enable_seasoning,
                "next" to R.id.dateSelectionFragment,

                "image_1" to bannerDetails.image_1,
                "image_2" to bannerDetails.image_2,

                "show_friday_on_thursday" to bannerDetails.show_friday_on_thursday,
                "show_terms_condition" to bannerDetails.show_terms_condition,
                "terms_conditions" to bannerDetails.terms_conditions,
                "is1Day" to (bannerDetails.subscriptionType?.subscriptionTypeId == "10"),

                "subscription_type_id" to bannerDetails.subscriptionType?.subscriptionTypeId,
                "subscription_type_name" to bannerDetails.subscriptionType?.subscriptionTypeName?.capitalize(),
                "additional_days" to bannerDetails.subscriptionType?.additional_days,

                "civil_id" to bannerDetails.civil_id,
                "civil_id_type" to bannerDetails.civil_id_type,
                "meat_source_price" to bannerDetails.subscriptionType?.meat_source_price,
                "local_meat_source_available" to bannerDetails.subscriptionType?.local_meat_source_available,
            )
        )
    }

    /**
     * The snapshot stored in keyValueStore and parsed from the cache file. Gson maps JSON keys to
     * these field names and may leave a field null despite the non-null types, if the JSON lacks
     * that key.
     */
    data class Home2Cache(
        val planTypes: ArrayList<PlantypesItem>,
        val restaurants: ArrayList<Restaurant>,
        val favorites: ArrayList<Restaurant>,
        val banners: ArrayList<BannersItem>,
        val activeOrdersList: ArrayList<PlanDetailsItem>
    )

    /**
     * Fills the info popup with the plan's name and description and shows it, then registers a
     * back callback tied to the view lifecycle each time the popup opens.
     */
    private fun onInfoClick(restaurant: Restaurant, plansItem: PlansItem) {
        binding.emptyState.infoText.text = plansItem.description
        binding.emptyState.infoTitle.text = plansItem.name
        binding.emptyState.infoRoot.isVisible = true
        /**
         * An empty listener consumes taps on the box itself, so they do not reach infoRoot, whose
         * listener closes the popup.
         */
        binding.emptyState.infoBox.setOnClickListener { }
        // The list's own closers: back (RestaurantsBackCallback), a tap outside (ActionClickListener
        // 13) and the close button (FragmentClickListener 4) each hide the popup and turn the back
        // callback off, so later back presses get normal handling.
        val backCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = RestaurantsBackCallback(this))
        binding.emptyState.infoRoot.setOnClickListener(ActionClickListener(backCallback, this, 13))
        binding.emptyState.closeButton.setOnClickListener(FragmentClickListener(this, backCallback, 4))
    }
}
