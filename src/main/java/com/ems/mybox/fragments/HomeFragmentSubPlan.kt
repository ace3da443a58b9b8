/*
 * Shows the restaurants and plans for one meal plan and subscription type, with banners, plan-type
 * chips, favorites and active orders above them. onCreate builds cache keys from preferences and
 * arguments and seeds active orders from the app-wide object map. onViewCreated restores cached
 * lists, first from the in-memory store and then from a file, and binds adapters to those same
 * lists. apiCalls then reloads the lists through concurrent requests that refill them in place and
 * notify the adapters. Plan type, search text, sort order and durations are filtered inside the
 * restaurant adapter through refreshRestaurantList. Only a change of durations, which arrives
 * through an activity-scoped SubscriptionFilterViewModel, triggers a new network load.
 */
package com.ems.mybox.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.click.MultiClickListener
import app.databinding.MainPageBinding
import app.helpers.AppPrefs
import app.helpers.buildRequestParams
import app.helpers.setOnEditorAction
import app.helpers.isStatusSuccess
import app.listeners2.BaseScreenFragment2
import app.listeners2.CachePlanDataAction
import app.listeners2.SubPlanClickListener
import app.listeners2.SubscriptionFilterViewModel
import app.navigation.FragmentNavigator
import app.network.ApiService
import app.ui.adapter.ActionClickListener2
import app.ui.adapter.BannersAdapter
import app.ui.adapter.FavoritesAdapter
import app.ui.adapter.BasketAdapter as PlanDetailsAdapter
import app.ui.adapter.PlanTypeAdapter
import app.ui.adapter.PlansAdapter as RestaurantAdapter3
import app.bundle.BundleUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import kotlin.concurrent.thread

class HomeFragmentSubPlan : BaseScreenFragment2() {
    /**
     * Set to true only after a full apiCalls batch succeeds. It stops onViewCreated from restoring
     * the cache a second time, which would append duplicate entries to the lists, and it stops the
     * progress dialog from showing on later loads.
     */
    var initialLoadDone = false
    /**
     * Checked both before apiCalls launches its coroutine and again inside it. It is cleared on
     * both the success path and the failure path, so a failed load does not block later loads.
     */
    var isLoading = false
    var homeLoaded = false
    /**
     * Kept on the fragment instance rather than the view. A re-created view reattaches this same
     * adapter, so the arguments passed to its constructor are captured only once.
     */
    private var restaurantAdapter: RestaurantAdapter3? = null
    /**
     * Built in onCreate from the language, area, governorate, user, plan, subscription type and
     * searched restaurant, so each combination gets its own cache entry. StringBuilder writes null
     * values as the text null. Example: values en, 5, 2, null, 3, 4, null give
     * HomeCache2_en_5_2_prod_null_3_4_null.
     */
    lateinit var home2Cache: String
    /**
     * Depends only on the language flag. It is used only as a fallback source of plan types when
     * the main cache has none.
     */
    private lateinit var typeCache: String
    lateinit var binding: MainPageBinding
    /**
     * Sent as the search term by homeSubPlanApi and compared with appliedSearchText to decide
     * whether apiCalls shows the loader.
     */
    @JvmField var searchText: String? = null
    /**
     * Holds the searchText value that was in effect when the restaurant list last loaded
     * successfully. While the two differ, a load that is not a pull-to-refresh shows the progress
     * dialog.
     */
    private var appliedSearchText: String? = null
    /**
     * The active-orders adapter holds this same list. It is seeded in onCreate, appended to from
     * the cache and replaced by getActiveOrders, always with clear and addAll, so the adapter sees
     * each change after a notify.
     */
    val activeOrders = ArrayList<PlanDetailsItem>()
    /**
     * Null means no plan-type filter. It is set only by the chip adapter's callback.
     */
    private var selectedPlanType: PlantypesItem? = null
    /**
     * Three states. Null and true both show the low-to-high label, because the check is != false.
     * The value is passed to the adapter filter unchanged.
     */
    var sortLowToHigh: Boolean? = null
    lateinit var sharedViewModel: SubscriptionFilterViewModel
    /**
     * Holds only the durations marked isSelected from the shared view model. Its size decides the
     * duration label and it is passed to the restaurant filter.
     */
    @JvmField var subscriptionTypes = ArrayList<SubscriptiontypesItem>()

    /**
     * These four lists are shared by reference with their adapters and with Home2Cache. They must
     * be changed in place and never reassigned, or the adapters would keep showing the old list.
     */
    val banners = ArrayList<BannersItem>()
    val planTypes = ArrayList<PlantypesItem>()
    val restaurants = ArrayList<Restaurant>()
    val favorites = ArrayList<Restaurant>()
    private var screenName = "Home"

    companion object {
        const val DEFAULT_VALUE2 = 0
        const val DEFAULT_INDEX = 0
    }

    /**
     * -1 means no item is selected. It is updated on each item click but reaches the adapter only
     * when the adapter is constructed.
     */
    private var selectedPlanPosition: Int = -1


    private val cachedValues = mutableMapOf<Any, Any>()

    override fun clearCache() {
        cachedValues.clear()
    }

    override fun getScreenName(): String {
        return screenName
    }

    /**
     * Runs before the view exists. It prepares the data sources that onViewCreated reads from: the
     * seeded active orders, the two cache keys and the shared view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Seeding is skipped when the list already has entries.
        if (activeOrders.isEmpty()) {
            // The argument is an int key into AppApplication.objectMap, not the list itself. Only
            // keys above zero are looked up. A missing argument (-1), a zero key or a stored
            // object that is not an ArrayList all end up adding an empty list. Example: key 7 adds
            // the list stored at objectMap[7].
            activeOrders.addAll(arguments?.getInt("activeOrdersList", -1)?.takeIf { it > 0 }?.let {
                arguments?.getInt("activeOrdersList")?.let {
                    try {
                        Log.d("TTT","getDataList datatatata key activeOrdersList "+Gson().toJson(AppApplication.objectMap[it]))

                        AppApplication.objectMap[it] as? ArrayList<PlanDetailsItem>
                    } catch (ee:Exception){
                        Log.d("TTT","getDataList datatatata key activeOrdersList "+ arguments?.getInt("activeOrdersList",-1))
                        ee.printStackTrace()
                        ee.printStackTrace()
                        null
                    }
                }
            } ?: ArrayList())


        }
        val prefs = AppPrefs
        val allGov =prefs.allCitiesItem.toString()
        val langCode = prefs.languageFlag
        val area = prefs.deliveryArea?.areaId
        val govId = prefs.deliveryGovernate?.deliveryGovernateId
        val userId = prefs.user?.customerId
        val planId = arguments?.getString("meal_plan_id")
        val subscriptionType = arguments?.getString("subscription_type_id_s")

        val searchRestuarantId = arguments?.getString("search_restaurant_id")

        // Every value that selects what the server returns is part of the key, so cached data from
        // one plan or user is never restored for another.
        home2Cache = StringBuilder ().apply {
            append("HomeCache2_")
            append(langCode)
            append("_")
            append(area)
            append("_")
            append(govId)
            append("_prod_")
            append(userId)
            append("_")
            append(planId)
            append("_")
            append(subscriptionType)
            append("_")
            append(searchRestuarantId)
        }.toString()

        typeCache = "typeCache_${prefs.languageFlag}_prod"
        // Scoped to the activity, so the duration filter sheet shares this instance. The
        // subscription types are reset to an empty list on every onCreate. LiveData delivers that
        // empty list to the observer registered later in onViewCreated, which clears the
        // selection.
        sharedViewModel = ViewModelProvider(requireActivity())[SubscriptionFilterViewModel::class.java]
        sharedViewModel.subscriptionTypes.value = ArrayList()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = MainPageBinding.inflate(layoutInflater, container, false)
        return binding.root

    }

    override fun onResume() {
        super.onResume()

        // lifecycleScope runs on the immediate main dispatcher, so apiCalls sets isLoading before
        // it returns. A second call made while the first batch is still awaiting, such as this one
        // right after onViewCreated, is dropped.
        apiCalls(false)


    }

    @SuppressLint("MissingInflatedId", "UseCompatLoadingForDrawables", "NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding
        // When the silent flag is set, this view pass wires nothing. The flag is removed so that
        // the next view creation, for example after returning from the back stack, sets everything
        // up normally.
        if (arguments?.getBoolean("silent", false) == true) {
            arguments?.remove("silent")
            return
        }

        b.durationFilter.setOnClickListener {
            // The chosen duration's types (home passes them), ticked as last applied.
            val durationTypes = arguments?.getSerializable("subscription_type_id_s_datas") ?: subscriptionTypes
            findNavController().navigate(R.id.durationFilterBSF, BundleUtils.createBundle("subscription_type_id_s_datas" to durationTypes))
        }
        // Keeps only the selected durations. With one selection the label is its name, with none
        // it is R.string.duration, and otherwise it is that string, a space and the count.
        // Example: three selections show the string followed by 3. A reload follows, and only
        // while the fragment is visible.
        sharedViewModel.subscriptionTypes.observe(viewLifecycleOwner){

            subscriptionTypes = ArrayList( it.filter { it2 -> it2.isSelected })

            if(isVisible){
               lifecycleScope.launch {
                   if(subscriptionTypes.size==1){
                       binding.durationFilterTxt.text = subscriptionTypes[0].name
                   } else {
                       binding.durationFilterTxt.text =  if(subscriptionTypes.size==0)getString(R.string.duration) else getString(R.string.duration) + " " + subscriptionTypes.size
                   }
                   apiCalls(false)
               }
            }
        }
        sharedViewModel.filterGroups.observeForever {

        }

        // Reads the in-memory store first, then a file in filesDir named by the key. A missing or
        // blank file counts as no cache. Lists are appended, not replaced, which is why
        // initialLoadDone gates this block. Any IO or JSON exception is swallowed and keeps
        // whatever was already added.
        try {
            if(!initialLoadDone){

                val cachedData = (AppApplication.keyValueStore[home2Cache] as? Home2Cache)
                    ?: File(context?.filesDir, home2Cache).let { file ->
                        if (file.exists()) {
                            val json = file.readText()
                            if (json.isNotBlank()) {
                                Gson().fromJson(json, Home2Cache::class.java)
                            } else null
                        } else null
                    }

                if (cachedData!=null) {
                    planTypes.addAll(cachedData.planTypes)
                    restaurants.addAll(cachedData.restaurants)
                    favorites.addAll(cachedData.favorites)
                    banners.addAll(cachedData.banners)
                    activeOrders.addAll(cachedData.activeOrdersList)
                }

                // Only the planTypes field of the language-level cache is used.
                if (planTypes.isEmpty()) {
                    val cachedPlanTypes = (AppApplication.keyValueStore[typeCache] as? Home2Cache)
                        ?: File(context?.filesDir, typeCache).let { file ->
                            if (file.exists()) {
                                val json = file.readText()
                                if (json.isNotBlank()) {
                                    Gson().fromJson(json, Home2Cache::class.java)
                                } else null
                            } else null
                        }
                    if(cachedPlanTypes!=null){
                        planTypes.addAll(cachedPlanTypes.planTypes)
                    }
                }

            }
        } catch (ee:Exception){
            ee.printStackTrace()
        }

        println("dfasdasda ${planTypes.size}")
        // A missing argument shows as the text null here, because a nullable String concatenates
        // that way.
        b.selectedMainPlan.text = arguments?.getString("meal_plan_name")+" | "+arguments?.getString("subscription_type_name")
        // The basket is shown only to logged-in users, and its click handler checks login again.
        b.basket.visibility = if(AppPrefs.isLoggedIn)VISIBLE else GONE
        // -------- Plan Types Filter RecyclerView --------

        b.typeOfPlanRecyclerView.adapter = PlanTypeAdapter(planTypes, selectedPlanType) { selected ->
            selectedPlanType = selected

            refreshRestaurantList( )
        }

        // Tapping an active order opens myPlansFragment with the clicked item under the key plan.
        b.activeOrders.adapter = PlanDetailsAdapter(activeOrders) {
            findNavController().navigate(
                R.id.myPlansFragment,
                BundleUtils.createBundle(Pair("plan",it)))
        }
        // Set once here from the seeded or cached orders; getActiveOrders sets it again after
        // loading.
        b.activeOrdersLabel?.visibility = if(activeOrders.size>0)View.VISIBLE else View.GONE

        // -------- Banners Pager --------
        b.viewPager.adapter = BannersAdapter(banners) { ba ->
            val meData = ba.meal_plan_id?.toIntOrNull();
            if(meData!=null && meData!=0){
                lifecycleScope.launch(block = HomeSubPlanBannerCoroutine(this@HomeFragmentSubPlan, ba))
            }
        }


        // Reflects the cached banners only. updateBanners resets the count after a load.
        b.pageIndicatorView.count = b.viewPager.adapter?.itemCount ?: 0

        // Auto-scroll state shared with the page change callback
        var autoScrollJob: Job? = null
        var currentPage = 0

        // Each page selection cancels the pending advance and schedules a new one after 5000 ms.
        // The index wraps with modulo: with 4 pages, page 3 moves to page 0. The programmatic move
        // fires onPageSelected again, which keeps the cycle going. The job lives in the fragment's
        // lifecycleScope.
        b.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position
                autoScrollJob?.cancel()
                autoScrollJob = lifecycleScope.launch {
                    delay(5000)
                    val total = b.viewPager.adapter?.itemCount ?: 0
                    if (total > 0) {
                        b.viewPager.setCurrentItem((currentPage + 1) % total, true)
                    }
                }
            }
        })

        // The pager and its indicator stay hidden unless at least one banner has a non-blank
        // image.
        b.viewPager.visibility = if (banners.any { !it.image.isNullOrBlank() }) {
            VISIBLE
        } else {
            GONE
        }
        b.pageIndicatorView.visibility = if (banners.any { !it.image.isNullOrBlank() }) {
            VISIBLE
        } else {
            GONE
        }
        b.goToMealSelection.setOnClickListener {

            findNavController().navigate(
                R.id.restaurantListFragment,
                BundleUtils.fragmentBundleOf(this)

            )
        }
        // -------- Kitchen RecyclerView --------

        b.kitchenRecyclerView.apply {
            // Turned off so that the enclosing NestedScrollView does all the scrolling.
            isNestedScrollingEnabled = false
            itemAnimator = object : DefaultItemAnimator() {
                override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = false
            }
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

            // Initialize adapter once
            if (restaurantAdapter == null) {
                restaurantAdapter = RestaurantAdapter3(
                    incomingList = restaurants,
                    pos = selectedPlanPosition,
                    onItemClick = { pos, mainView ->
                        selectedPlanPosition = pos
                            binding.nestedScrollView?.post {

                                binding.nestedScrollView?.smoothScrollBy(0, mainView.y.toInt())
                            }
                    },
                    onFavoriteClick = this@HomeFragmentSubPlan::onFavoriteClicked,
                    onInfoClick = InfoClickFunction(this@HomeFragmentSubPlan),
                    onPlanClick = this@HomeFragmentSubPlan::navigateToPlanDishes,
                    onViewDishesClick = { restaurant, plan ->
                        findNavController().navigate(
                            R.id.dishesFragment,
                            BundleUtils.createBundle(
                                Pair("restaurant",restaurant),
                                Pair("plan",plan),
                            )
                        )
                    },
                    onEmptyStateChanged = {
                        if (isAdded) {
                            // Checked with isAdded because the callback may fire after the
                            // fragment is detached.
                            b.sticky?.visibility = VISIBLE
                        }
                    },
                    search = arguments?.getString("search_restaurant_id")
                )
            }

            adapter = restaurantAdapter!!
            binding.sticky?.visibility = VISIBLE

            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // Applies the current chip, search text, sort order and durations to the cached data
        // before any network result arrives.
        refreshRestaurantList( )

        // -------- Favorites Row --------
        b.favoritesRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false
        )
        // Tapping a favorite opens its plan's dishes, and the second callback toggles its favorite
        // state through the same path the kitchen list uses.
        b.favoritesRecyclerView.adapter = FavoritesAdapter(
            favorites,
            this::navigateToPlanDishes,
            this::onFavoriteClicked
        )

        // Runs without animation so the row does not animate into place when the screen opens.
        updateFavoritesVisibility(false)
        b.filter.setOnClickListener { findNavController().navigate(R.id.filterFragment) }
        b.basket.setOnClickListener {
            // The click listener runs only when the user is logged in.
            if(AppPrefs.isLoggedIn) SubPlanClickListener(this, 1).onClick(it)
        }

        // The keyboard's action only clears focus through searchGlass, because filtering already
        // happens on every keystroke.
        b.searchEditText.setOnEditorAction { b.searchGlass.performClick() }

        b.searchGlass.setOnClickListener {
            b.searchEditText.clearFocus()
        }

        b.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Each change toggles the clear button and re-filters locally. homeSubPlanApi's
                // setText also passes through here.
                b.searchClear.visibility = if (s.isNullOrEmpty()) GONE else VISIBLE
                refreshRestaurantList()
            }
        })

        b.searchClear.setOnClickListener(MultiClickListener(b,10))

        val sortText = b.sortBy.findViewById<TextView>(android.R.id.text1)
        // != false makes both null and true show the low-to-high label.
        sortText.setText(if (sortLowToHigh != false) R.string.priceLowToHigh else R.string.priceLowToLow)

        b.sortBy.setOnClickListener(ActionClickListener2(this, b, 9))

        // A pull-to-refresh takes the silent branch of apiCalls, so it runs whenever no load is in
        // progress. It shows no progress dialog because isRefreshing is already true.
        b.swipeRefresh.setOnRefreshListener { apiCalls(true) }

       // The first load for this view. Any call that overlaps it is dropped by the isLoading
       // guard.
       if(isAdded) {
           apiCalls(false)
       }
    }

    /**
     * Replaces the banners only when the response has a non-null list. A failure or a null list
     * keeps the current banners.
     */
    suspend fun getBanners() {
        try {
            val res = ApiService.getInstance().listBanners("2")

            val list = res.banners
            if (list != null) {
                banners.clear()
                banners.addAll(list)
                updateBanners( )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the portion whose portionId matches the subscription type's portion_id. The price is
     * that portion's price when discount_status is 1 and its oldPrice otherwise. Example: price 30
     * and oldPrice 35 with status 1 give plan_cost 30. noOfMeals and noOfSnacks must be non-null
     * and convertible by toInt(), or navigation throws. is1Day only compares the type id with 10.
     */
    fun navigateToBannerPlan(it: BannerDetails, banner: BannersItem) {

        val subscriptionType = it.subscriptionType
        val foundPortion = it.portions?.find { it?.portionId == subscriptionType?.portion_id }
        val cost = if(subscriptionType?.discount_status == "1") foundPortion?.price else foundPortion?.oldPrice
        FragmentNavigator.navigate(
            this@HomeFragmentSubPlan, BundleUtils.createBundle(
                Pair("additional_page", it.additionalPage),
                Pair("image", it.image),
                Pair("restaurant_name", it.restaurantName),
                Pair("restaurant_id", it.restaurant_id),
                Pair("fixed_status", it.fixedStatus),
                Pair("no_menu_status", it.no_menu_status),
                Pair("plan_name", it.name),
                Pair("plan_id", it.planId),
                Pair("snacks", it.noOfSnacks),
                Pair("noOfMeals", it.noOfMeals!!.toInt()),
                Pair("noOfSnacks", it.noOfSnacks!!.toInt()),
                Pair("carb_portion", it.carbPortion),
                Pair("side_portion", it.sidePortion),
                Pair("launch_date", it.launchDate),
                Pair("launch_date_status", it.launchDateStatus),
                Pair("protein_portion", it.proteinPortion),
                Pair("portionList", it.portions),
                Pair("discount_status", subscriptionType?.discount_status),
                Pair("show_portion", it.showPortion),
                Pair("portion_id", foundPortion?.portionId),
                Pair("portion_value", foundPortion?.portionValue),
                Pair("plan_cost", cost),
                Pair("meal_plan_id", banner.meal_plan_id),
                Pair("meal_plan_name", it.meal_plan_name),
                Pair("enable_medical_history", it.enable_medical_history),
                Pair("enable_seasoning", it.enable_seasoning),
                Pair("next", R.id.dateSelectionFragment),
                Pair("image_1", it.image_1),
                Pair("image_2", it.image_2),
                Pair("show_friday_on_thursday", it.show_friday_on_thursday),
                Pair("show_terms_condition", it.show_terms_condition),
                Pair("terms_conditions", it.terms_conditions),
                Pair("is1Day", subscriptionType?.subscriptionTypeId == "10"),
                Pair("subscription_type_id", subscriptionType?.subscriptionTypeId),
                Pair(
                    "subscription_type_name",
                    subscriptionType?.subscriptionTypeName?.capitalize()
                ),

                Pair("additional_days", subscriptionType?.additional_days),
                Pair("civil_id", it.civil_id),
                Pair("civil_id_type", it.civil_id_type),
                Pair("meat_source_price", subscriptionType?.meat_source_price),
                Pair(
                    "local_meat_source_available",
                    subscriptionType?.local_meat_source_available
                )

                )
        )
    }


    /**
     * Sends the meal plan, portion, subscription type and searched-restaurant arguments along with
     * searchText. A non-null list replaces restaurants and records appliedSearchText. Clearing the
     * search box afterwards fires the TextWatcher, which re-filters the new data with empty text.
     * A failure or a null list leaves the old restaurants in place.
     */
    suspend fun homeSubPlanApi() {
        try {
            val res = ApiService.getInstance().listRestaurantsAndPlans(arguments?.getString("meal_plan_id"),arguments?.getString("portion_id"),arguments?.getString("subscription_type_id_s"),searchText,arguments?.getString("search_restaurant_id"))
            val list = res.homeList
            if (list != null) {
                homeLoaded = true
                appliedSearchText = searchText
                restaurants.clear()
                restaurants.addAll(list)
                for (x in list) {
                    for(l in x.plans){
                        println("${x.name} ${l.name}  meattt  ${l.subscriptionType?.local_meat_source_available} ${l.subscriptionType?.meat_source_price}")
                    }
                }
                binding.searchEditText.setText("")

            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces the chips with the response list and hides the row when that list is empty.
     * Exceptions are caught here, so they never fail the parallel batch in apiCalls.
     */
    suspend fun listPlanType() {
        try {

            val b = binding

            val res = ApiService.getInstance().listPlanTypes()

                planTypes.clear()
                planTypes.addAll(res.plantypes)


                b.typeOfPlanRecyclerView?.adapter?.notifyDataSetChanged()
                b.typeOfPlanRecyclerView.visibility =
                    if (planTypes.isNotEmpty()) VISIBLE else GONE

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Collects everything the plan flow needs into one bundle, using the same price rule as
     * navigateToBannerPlan: price when discount_status is 1, oldPrice otherwise. Navigation throws
     * if noOfMeals or noOfSnacks is null. The next key names dateSelectionFragment as the
     * following destination.
     */
    fun navigateToPlanDishes(restaurant: Restaurant, plan: PlansItem) {
        FragmentNavigator.navigate(
            this,
            BundleUtils.fragmentBundleOf(
                this,
                Pair("additional_page", plan.additional_page),
                Pair("image", restaurant.image),
                Pair("image_2", restaurant.image_2),
                Pair("image_1", restaurant.image_1),
                Pair("plan_image", plan.planImage),
                Pair("restaurant_name", restaurant.name),
                Pair("restaurant_id", restaurant.restaurantId),
                Pair("fixed_status", plan.fixed_status),
                Pair("no_menu_status", plan.no_menu_status),
                Pair("plan_name", plan.name),
                Pair("plan_id", plan.planId),
                Pair("plan_cost", plan.subscriptionType?.price),
                Pair("snacks", plan.noOfSnacks),
                Pair("noOfMeals", plan.noOfMeals!!.toInt()),
                Pair("noOfSnacks", plan.noOfSnacks!!.toInt()),
                Pair("carb_portion", plan.carb_portion),
                Pair("side_portion", plan.side_portion),
                Pair("protein_portion", plan.protein_portion),
                Pair("portionList", plan.portions),
                Pair("discount_status", plan.subscriptionType?.discount_status),
                Pair("launch_date", plan.launchDate),
                Pair("launch_date_status", plan.launchDateStatus),
                Pair("show_portion", plan.show_portion),
                Pair("portion_id", plan.subscriptionType?.portion_id),
                Pair("portion_value", plan.subscriptionType?.portion_value),
                Pair(
                    "plan_cost",
                    if (plan.subscriptionType?.discount_status == "1") plan.subscriptionType?.price else plan.subscriptionType?.oldPrice,
                ),
                Pair("enable_medical_history", plan.enable_medical_history),
                Pair("enable_seasoning", plan.enable_seasoning),
                Pair("show_terms_condition", restaurant.show_terms_condition),
                Pair("show_friday_on_thursday", plan.show_friday_on_thursday),
                Pair("terms_conditions", restaurant.terms_conditions),
                Pair("next", R.id.dateSelectionFragment),
                Pair("is1Day", plan.subscriptionType?.subscriptionTypeId == "10"),
                Pair("subscription_type_id", plan.subscriptionType?.subscriptionTypeId),
                Pair(
                    "subscription_type_name",
                    plan.subscriptionType?.subscriptionTypeName?.capitalize()
                ),
                Pair("additional_days", plan.subscriptionType?.additional_days),
                Pair("civil_id", plan.civil_id),
                Pair("civil_id_type", plan.civil_id_type),
                Pair("meat_source_price", plan.subscriptionType?.meat_source_price),
                Pair(
                    "local_meat_source_available",
                    plan.subscriptionType?.local_meat_source_available
                )

                )
        )
    }



    /**
     * An empty result is padded with one blank BannersItem so the pager still has a page, which
     * means the list is never empty after this runs. The indicator's visibility set first is then
     * overwritten by the image-based checks below.
     */
    private fun updateBanners() {
        if (banners.isEmpty()) {
            binding.pageIndicatorView.visibility = View.INVISIBLE
            banners.add(BannersItem())
        } else {
            binding.pageIndicatorView?.visibility = View.VISIBLE
        }
        if(banners.isNotEmpty()) {
            // Returns to the first page so the current index stays valid after the list shrinks.
            binding.viewPager?.currentItem = 0
        }


        binding.viewPager?.adapter?.notifyDataSetChanged()
        binding.pageIndicatorView?.setCount(binding.viewPager?.adapter?.itemCount ?: 0)

        binding.viewPager.visibility = if (banners.any { !it.image.isNullOrBlank() }) {
            VISIBLE
        } else {
            GONE
        }
        binding.pageIndicatorView.visibility = if (banners.any { !it.image.isNullOrBlank() }) {
            VISIBLE
        } else {
            GONE
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        cachedValues.clear()
    }
    @SuppressLint("NotifyDataSetChanged")
    fun refreshRestaurantList() {
        val b = binding

        // Update only filter/search/sort data, adapter is bound once
        restaurantAdapter?.filterRestaurants(
            planType = selectedPlanType,
            toString = b.searchEditText.text.toString(),
            filter = sortLowToHigh,
            notifyData = true,
            subscriptionTypes = subscriptionTypes
        )
        b.sticky?.visibility = VISIBLE

    }

    private fun apiCalls(silent: Boolean) {

        // && binds tighter than ||, so a load runs when nothing is loading and either the fragment
        // is added and visible, plan types are still empty, or the call is silent. Example: a
        // hidden fragment that already has plan types skips a non-silent call.
        if ((isAdded && isVisible || planTypes.isEmpty()) && !isLoading || !isLoading && silent) {

        lifecycleScope.launch {

        // A second check inside the coroutine, for a call that passed the outer check while
        // another coroutine was already starting.
        if (isLoading) return@launch
        isLoading = true

        try {
            // show loader only if not swipe refresh and first load or search not applied yet
            if (binding.swipeRefresh?.isRefreshing == false &&
                (searchText != appliedSearchText || !initialLoadDone)
            ) {
                progressDialog?.show()
            }

            // Five loaders run as async children of this coroutine on the main dispatcher and
            // interleave only at suspension points, so the shared lists are changed from one
            // thread. Each loader catches its own exceptions, so awaitAll completes even when a
            // request fails.
            val functions = arrayOf(
                ::listPlanType,
                ::getBanners,
                ::refreshFavorite,
                ::homeSubPlanApi,
                ::consulationAndForceLogoutRefreshStatus,
            )

             functions.map { fn ->
                async {
                    fn()
                }
            }.awaitAll()


            // save cache async without blocking UI
            thread(block = CachePlanDataAction(this@HomeFragmentSubPlan))


            progressDialog?.dismiss()
            binding.swipeRefresh?.isRefreshing = false
            // isLoading is cleared before getActiveOrders, so a new batch may start while the
            // active orders are still loading.
            initialLoadDone = true
            isLoading  = false
            // Runs after the parallel batch finishes, not as part of it.
            getActiveOrders()

            thread(block = CachePlanDataAction(this@HomeFragmentSubPlan))


        } catch (e: Exception) {
            e.printStackTrace()
            // Even on failure the spinner is stopped and isLoading is cleared, so a later call can
            // retry. initialLoadDone stays false.
            try{
                progressDialog?.dismiss()
                binding.swipeRefresh?.isRefreshing = false
            } catch (e:Exception){
                e.printStackTrace()
            }
            isLoading  = false


        }

        }

        }

    }






    /**
     * Expects consultation_status and user_status as strings and stores the first of them. A
     * missing key or a response that is not a JsonObject throws, and the exception is caught here.
     * When user_status is 0 and a user with a non-blank customerId is stored, it logs out, opens
     * LoginActivity and finishes the activity. onSessionRefreshed runs on every path that does not
     * fail.
     */
    suspend fun consulationAndForceLogoutRefreshStatus() {

        try {
            val initialRes = ApiService.getInstance().getConsultationStatus() as JsonObject
            val consultationStatus = initialRes.get("consultation_status").asString
            val userStatus = initialRes.get("user_status").asString
            AppPrefs.saveString("consultation_status", consultationStatus)


            if (userStatus == "0") {
                val userData = AppPrefs.user
                if (userData != null) {
                    if (userData.customerId != null && userData.customerId!!.isNotBlank()) {
                        AppPrefs.logout()
                        navigationListener?.onSessionRefreshed()
                        startActivity(Intent(requireContext(), LoginActivity::class.java))
                        activity?.finish()
                    }

                }

            }
            navigationListener?.onSessionRefreshed()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * A plan whose fav is 1 is unfavorited, and any other value is favorited. On success, fav is
     * flipped both on the matching plan in restaurants (same restaurant, plan and subscription
     * type) and on the passed plan. Example: 1 becomes 0. Favorites are reloaded from the server
     * and the list is re-filtered whether or not the request succeeded.
     */
    fun onFavoriteClicked(res: Restaurant,plan: PlansItem) {
        lifecycleScope.launch {
            progressDialog?.show()

            try {

                val isFav = plan.fav == "1"

                val requestBody = buildRequestParams(
                    Pair("plan_id", plan.planId),
                    Pair("subscription_type_id", plan?.subscriptionType?.subscriptionTypeId)
                )

                val response = if (isFav) {
                    ApiService.getInstance().unfavPlan(requestBody)
                } else {
                    ApiService.getInstance().favPlan(requestBody)
                }

                val newStatus = if (plan.fav == "1") "0" else "1"
                val success = isStatusSuccess(response)

                if (success) {
                    restaurants.find { it.restaurantId == res.restaurantId }?.plans?.firstOrNull {
                        it.planId == plan.planId &&
                                it.subscriptionType?.subscriptionTypeId == plan.subscriptionType?.subscriptionTypeId
                    }?.apply {
                        fav = newStatus
                    }
                    plan.fav = newStatus
                }
                refreshFavorite()
                refreshRestaurantList()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            progressDialog?.dismiss()
        }
    }

    /**
     * For a logged-out user only the visibility is updated. A null response keeps the current
     * favorites, while a non-null one replaces them and a null fav_list leaves them empty.
     * rebuildPlans runs before the notify so the adapter works from the new favorites.
     */
    suspend fun refreshFavorite() {

        try {
            // Check if user is logged in
            val isLoggedIn = AppPrefs.isLoggedIn
            if (isLoggedIn) {
                val res = ApiService.getInstance().listFavouritePlans(arguments?.getString("meal_plan_id"),arguments?.getString("subscription_type_id_s"))
                res?.let {
                    favorites.clear()
                    it.fav_list?.let {
                        favorites.addAll(
                            it
                        )
                    }
                }
                (binding.favoritesRecyclerView?.adapter as? FavoritesAdapter)?.rebuildPlans()
                (binding.favoritesRecyclerView?.adapter as? FavoritesAdapter)?.notifyDataSetChanged()
            }
            updateFavoritesVisibility()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With animate false, the container's LayoutTransition is detached while visibility changes,
     * so they apply instantly, and then restored. Both views follow the adapter's itemCount, not
     * favorites.size.
     */
    fun updateFavoritesVisibility(animate: Boolean = true) {
        val layoutTransition = binding.kitchensLL.layoutTransition
        if (!animate) binding.kitchensLL.layoutTransition = null

        // Labels and RecyclerView
        binding.favoritesLabel.visibility =
            if ((binding.favoritesRecyclerView?.adapter?.itemCount ?: 0) > 0) VISIBLE else GONE
        binding.favoritesRecyclerView.visibility =
            if ((binding.favoritesRecyclerView?.adapter?.itemCount ?: 0) > 0) VISIBLE else GONE

        // Re-enable animations if disabled
        binding.kitchensLL.layoutTransition = layoutTransition

    }

    /**
     * Only for logged-in users. A non-null response replaces the list, and the adapter and label
     * are refreshed after every call that does not fail.
     */
    private suspend fun getActiveOrders() {
        try {
            if (!AppPrefs.isLoggedIn) return

            val res = ApiService.getInstance().getActivePlanDetails()
            res?.let {
                activeOrders.clear()
                activeOrders.addAll(it)
            }
            binding.activeOrders?.adapter?.notifyDataSetChanged()
            binding.activeOrdersLabel?.visibility = if(activeOrders.size>0)VISIBLE else GONE


        } catch (ee:Exception){
            ee.printStackTrace()
        }
    }

    /**
     * Written as JSON to the file cache and stored in the in-memory store under the same key. Gson
     * uses the property names as JSON keys, so renaming a property stops older cache files from
     * filling it.
     */
    data class Home2Cache(
        val planTypes: ArrayList<PlantypesItem>,
        val restaurants: ArrayList<Restaurant>,
        val favorites: ArrayList<Restaurant>,
        val banners: ArrayList<BannersItem>,
        val activeOrdersList: ArrayList<PlanDetailsItem>

    )

}
