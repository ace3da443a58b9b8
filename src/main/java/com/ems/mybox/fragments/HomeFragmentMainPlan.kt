/*
 * Runs the home screen, which shows banners, meal plans and active orders, and, once a meal plan
 * is picked, that plan's subscription durations. The lists live in fragment fields that the
 * adapters also hold, so each load replaces their contents in place and then notifies the views.
 * onViewCreated first fills empty lists from an in-memory store or a JSON file named by
 * cacheFileName. homeAPIs then runs five loaders concurrently, writes a fresh cache and may open a
 * rating sheet. Picking a meal plan calls durationApi, which swaps the home section for the
 * duration section, and the back button reverses that before it finishes the activity.
 */
package com.ems.mybox.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import app.bundle.BundleUtils
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.helpers.buildRequestParams
import com.ems.mybox.R
import com.ems.mybox.activity.LoginActivity
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.BannerDetails
import com.ems.mybox.model.BannersItem
import com.ems.mybox.model.MealplansItem
import com.ems.mybox.model.PlanDetailsItem
import com.ems.mybox.model.ResponseMyPlan
import com.ems.mybox.model.Restaurant
import com.ems.mybox.model.SubscriptionMastersItem
import com.google.gson.Gson
import app.click.ClickDispatcher2
import app.click.ClickHandler
import app.click.ClickActionListener
import app.click.MultiClickListener
import app.databinding.HomeBinding
import app.helpers.AppPrefs
import app.helpers.addDivider
import app.helpers.setOnEditorAction
import app.navigation.FragmentNavigator
import app.listeners2.BaseScreenFragment2
import screens.RestaurantObserver
import app.listeners2.RestaurantViewModel
import screens.ViewClickListener
import app.network.ApiService
import app.support.DelegatingCallback
import app.ui.adapter.MultiClickListener as AdapterClickListener
import app.ui.adapter.BannersAdapter
import app.ui.adapter.DurationAdapter
import app.ui.adapter.MealPlanAdapter
import app.ui.adapter.BasketAdapter as PlanDetailsAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.concurrent.thread

class HomeFragmentMainPlan : BaseScreenFragment2() {

        /**
         * getScreenName returns this value.
         */
        private var title = "Home"
        override fun getScreenName(): String {
            return title
        }

        /**
         * Set in onCreate from the language flag, so each language reads and writes its own cache
         * entry. It is used both as the file name in filesDir and as the key in
         * AppApplication.keyValueStore.
         */
        lateinit var cacheFileName: String
        /**
         * Set in onCreateView. The load coroutines and refreshBanners read it after their network
         * calls.
         */
        lateinit var binding: HomeBinding
        private lateinit var viewModel: RestaurantViewModel
        private var mealPlanAdapter: MealPlanAdapter? = null
        /**
         * Set by durationApi only after the durations have loaded, so it stays at the previous
         * plan if that request fails.
         */
        @JvmField var selectedMealPlan : MealplansItem? = null

        /** Filter ids chosen on the filter screen, comma separated (set by FilterIdsCollector). */
        var selectedFilterIds: String? = null

        lateinit var durationAdapter: DurationAdapter
        @JvmField
        val subscrptionList = ArrayList<SubscriptionMastersItem>()
        /**
         * Backing list of the meal plan adapter. It belongs to the fragment, not the view, so it
         * survives a view recreation, and onViewCreated only restores the cache while it is empty.
         */
        val mealPlanList = ArrayList<MealplansItem>()
        private val bannerslist =  ArrayList<BannersItem>()
        @JvmField
        val activeOrders = ArrayList<PlanDetailsItem>()
        /**
         * Filled by homeRatingListAPI and read by showRatingBottomSheet after all loaders finish.
         * It is never cached to disk.
         */
        val ratingPlans = ArrayList<PlanDetailsItem>()
        /**
         * Index of the chosen duration. It is kept across view recreation and passed to the new
         * DurationAdapter, and durationApi resets it to 0 for each newly picked meal plan.
         */
        var selectedplanPostion = 0
        @JvmField
        var isPlanSelected = false
        @JvmField var selectedRestaurant: Restaurant? = null
        var isAlreadyLoad = false
        /**
         * Guard for homeAPIs. It is true from the start of a load until its coroutine ends, so
         * overlapping calls (onViewCreated followed by onResume, or pull to refresh) are dropped
         * rather than queued.
         */
        var isRunning = false

        /** Set when the search screen is opened from the search icon. */
        @JvmField
        var searchOpened = false



        /**
         * Copies the picked content into a new file in filesDir, named by the current time in
         * milliseconds. A null intent or URI returns without copying.
         */
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?){
            super.onActivityResult(requestCode, resultCode, data)
            Log.d(
                "onActivityResult",
                "onActivityResult() called with: requestCode = $requestCode, resultCode = $resultCode, data = $data"
            )

            // A result without a URI stops here, before any file is created.
            val uri = data?.data ?: return
            val tempFile = File(activity?.filesDir, System.currentTimeMillis().toString())

            val fos: FileOutputStream = tempFile.outputStream()


            // The !! throws if the resolver cannot open the URI. That throw is not caught here.
            val input = (requireActivity().contentResolver.openInputStream(uri))!!

            // The initial capacity is at least 8192, or the stream's available() estimate when
            // that is larger. The buffer still grows for longer content.
            val buffer: ByteArrayOutputStream = ByteArrayOutputStream(Math.max(8192, input.available()))

            var read:Int
            val data = ByteArray(8192)
            // read returns -1 at end of stream, which ends the loop. Each chunk of up to 8192
            // bytes is appended with its actual length, so a short last read adds no stray bytes.
            while (input.read(data).also { read = it } >= 0) {
                buffer.write(data, 0, read)
            }
            // The whole content is held in memory and then written to the file in one call.
            val byteArray = buffer.toByteArray()
            fos.write(byteArray)
            fos.close()
            input.close()


            tempFile.length()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            AppPrefs.saveUser(null)
            // The cache key is part of the name, so each key gets its own cache file. The same
            // string is the key in AppApplication.keyValueStore.
            cacheFileName="HomeCache_23_${AppPrefs.languageFlag}_prod"
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
        ): View {
            // The layoutInflater property of the fragment is used, not the inflater parameter.
            binding = HomeBinding.inflate(layoutInflater, container, false)
            return binding.root
        }


        override fun onResume() {
            super.onResume()
            // Also runs after onViewCreated. Because homeAPIs sets isRunning synchronously, this
            // call does nothing while the first load is still in progress.
            homeAPIs()
        }


        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Cleared on each view creation. It is set again below only by a deep link.
            selectedRestaurant = null

            val w = binding
            AppPrefs.saveUser(null)
            AppApplication.tempObjects.clear()
            viewModel = ViewModelProvider(requireActivity())[RestaurantViewModel::class.java]

            // The flag is removed as it is read, so only this one view creation skips setup. The
            // next time the view is created, listeners, adapters and loading run as usual.
            if (arguments?.getBoolean("silent", false) == true) {
                arguments?.remove("silent");
                return;
            }

            try {
                // Restoring only into empty lists avoids appending duplicates when the fragment
                // instance, and its lists, outlive the view.
                if (mealPlanList.size == 0){
                    // The in-memory copy written by homeAPIs is tried first. The JSON file is a
                    // fallback for a new process. A blank or missing file leaves the lists empty.
                    var prevobj = AppApplication.keyValueStore[cacheFileName] as? HomeCache

                    if (prevobj == null){
                        val cache = File(context?.filesDir, cacheFileName)
                        if(cache.exists()){
                            val readJsos = cache.readText()
                            if (readJsos.isNotBlank()){
                                prevobj = Gson().fromJson(readJsos, HomeCache::class.java)
                            }
                        }
                    }

                    // Each list is restored only if its cached field is non-null. A Gson parse
                    // failure is caught below and leaves the lists as they were.
                    if (prevobj != null){
                        prevobj.banners?.let { bannerslist.addAll(it) }
                        prevobj.mealPlans?.let { mealPlanList.addAll(it) }
                        prevobj.activeOrdersList?.let { activeOrders.addAll(it) }
                        prevobj.subscriptionTypeList?.let { subscrptionList.addAll(it) }
                    }
                }
            }catch (e: java.lang.Exception){e.printStackTrace()}


            val clickListener = ViewClickListener(this, 0)
            w.deliveringToLayout.setOnClickListener(clickListener)
            w.deliveringTo2Text.setOnClickListener(clickListener)
            w.deliveringTo3Icon.setOnClickListener(clickListener)
            w.deliveringTo2Text.text = AppPrefs.deliveryArea?.name
            w.viewAll.setOnClickListener(ClickDispatcher2( w, 17))
            w.basket.visibility = if (AppPrefs.isLoggedIn) View.VISIBLE else View.GONE
            // The adapter gets the bannerslist instance itself, so refreshBanners can change it
            // and call notifyDataSetChanged.
            w.viewPager.adapter = BannersAdapter(bannerslist) { banner ->
                if(banner.meal_plan_id?.toIntOrNull() != null && !(banner.meal_plan_id?.toIntOrNull() == 0) ){
                    lifecycleScope.launch {
                        try {
                            // Any failure of the details request, or a throw from
                            // navigateToPlanDetails (for example a null meal count), is caught and
                            // printed, and no navigation happens.
                            ApiService.getInstance().getPlanDetails(banner.planId, banner.subscription_type_id, banner.meal_plan_id).planDetails?.let {
                                navigateToPlanDetails(it, banner)
                            }
                        }catch (e: java.lang.Exception){e.printStackTrace()}
                    }
                }
            }

            w.pageIndicator.setCount(if(w.viewPager== null || w.viewPager.adapter == null ) 0 else w.viewPager.adapter!!.itemCount)

            // Auto-swipes the banners every 6 seconds while the pager is idle
            var bannerAutoSwipeJob : Job? = null
            // Updated by the callback below. ViewPager2 reports 0 for the idle state, and the
            // swipe job checks for that value.
            var scrollState = 0
            w.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {scrollState = state}

                override fun onPageSelected(position: Int) {
                    w.pageIndicator.setSelected(position)
                    // Each page change cancels the pending swipe, so only one timer runs at a time
                    // and a manual swipe restarts the 6 seconds.
                    bannerAutoSwipeJob?.cancel()
                    bannerAutoSwipeJob = lifecycleScope.launch {
                        try {
                            // If the user is still dragging when the delay ends, the job waits
                            // another 6 seconds, for at most 101 rounds.
                            for (loopIdx in 0..100){
                                delay(6000)
                                val totalAdapters = w.viewPager?.adapter?.itemCount ?: 0
                                if(scrollState == 0){
                                    // Wraps to the first page. For example, with 3 banners at
                                    // position 2, (2 + 1) % 3 = 0. The page change this triggers
                                    // starts the next timer. With no items, the modulo throws and
                                    // the catch ends the job.
                                    w.viewPager?.setCurrentItem((position + 1) % totalAdapters)
                                    break
                                }
                            }
                        }catch (e: java.lang.Exception){e.printStackTrace()}
                    }
                }
            })
            // Hides the pager and indicator when there are no banners, or when none of them has an
            // image.
            w.viewPager?.visibility = if(bannerslist.isEmpty() || bannerslist.all { it.image.isNullOrBlank() }) View.GONE else View.VISIBLE
            w.pageIndicator?.visibility = if(bannerslist.isEmpty() || bannerslist.all { it.image.isNullOrBlank() }) View.GONE else View.VISIBLE


            // Observe selected restaurant
            viewModel.restaurants.observe(viewLifecycleOwner, RestaurantObserver(this, w))


            // Restaurant passed in through a deep link
            arguments?.let { bundle ->
                bundle.getParcelable<Restaurant>("restaurant_deep_link")?.let { res->
                    arguments?.remove("restaurant_deep_link")
                    println("restaurant_deep_link $res")
                    selectedRestaurant = res
                    viewModel.restaurants.value = res
                }
            }


            // Clicking an active order opens myPlansFragment with that plan under the "plan" key.
            w.activeOrdersList.adapter = PlanDetailsAdapter(activeOrders) {
                findNavController().navigate(R.id.myPlansFragment, bundleOf(Pair("plan",it)))
            }
            w.activeOrdersLabel?.visibility = if (activeOrders.size>0) View.VISIBLE else View.GONE


            w.viewAll.visibility =if (mealPlanList.isNotEmpty()) View.VISIBLE else View.GONE


            w.homeSection1.visibility = if (isPlanSelected.not()) View.VISIBLE else View.GONE
            w.homeSection2.visibility = if (isPlanSelected) View.VISIBLE else View.GONE
            w.back.visibility = if (isPlanSelected.not()) View.INVISIBLE else View.VISIBLE
            w.menu.visibility = if (isPlanSelected) View.INVISIBLE else View.VISIBLE

            w.mealPlanList.layoutManager = GridLayoutManager(requireContext(), 2)
            // Picking a meal plan loads its durations in a coroutine. The position argument is not
            // used.
            mealPlanAdapter = MealPlanAdapter(mealPlanList) { mealPlan, position ->
                lifecycleScope.launch {
                    durationApi(mealPlan)
                }
            }
            w.mealPlanList.adapter = mealPlanAdapter

            w.bottomButton.setOnClickListener(ClickHandler(this, 14))
            w.filterContainer.setOnClickListener(ClickActionListener (this, 12))
            w.basket.setOnClickListener(ViewClickListener(this,  1))

            // Handle back button
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                // The first back press leaves the duration section and returns to the home
                // section. Only when no plan is selected does it disable itself and finish the
                // activity.
                if (isPlanSelected) {
                    isPlanSelected = false
                    w.homeSection1.visibility = if (isPlanSelected.not()) View.VISIBLE else View.GONE
                    w.homeSection2.visibility = if (isPlanSelected) View.VISIBLE else View.GONE
                    w.back.visibility = if (isPlanSelected.not()) View.INVISIBLE else View.VISIBLE
                    w.menu.visibility = if (isPlanSelected) View.INVISIBLE else View.VISIBLE

                    durationAdapter.notifyDataSetChanged()
                } else {
                    // Disabled before finish, so the dispatcher does not route a later back press
                    // to this callback.
                    isEnabled = false
                    requireActivity().finish()
                }
            }

            // Refresh layout
            w.swipeRefresh.setOnRefreshListener(DelegatingCallback(w, this))

            // Handle restaurant search in Search Tab
            w.searchInput.setOnEditorAction {
            }


            w.searchGlassIcon.setOnClickListener(MultiClickListener(w, 9))

            w.searchClearIcon.setOnClickListener(ClickHandler(w, 15))
            w.searchOpenerIcon.setOnClickListener(AdapterClickListener(this, w, 8))

            // Skipped when a deep-linked restaurant was set above. In that case the restaurant
            // reaches the screen through the view model observer.
            if (isAlreadyLoad.not() && selectedRestaurant == null){
                homeAPIs()
            }


            // Initialize durationAdapter with a simple callback function
            durationAdapter = DurationAdapter(subscrptionList, selectedplanPostion, { position ->
                // Remember the selected duration
                selectedplanPostion = position
                // The adapter's selection and the fragment's field are kept equal. The fragment
                // field outlives the view, so a recreated adapter restores the same choice.
                durationAdapter.selectedPosition = position
                durationAdapter.notifyDataSetChanged()
            })

            w.durationList.adapter = durationAdapter
            w.durationList.addDivider(R.drawable.digvider_14sdp)

        }







        companion object {
            /** Read by the click listeners; it carries no meaning beyond 0. */
            const val REQUEST_CODE = 0
            const val DEFAULT_INDEX = 0
            const val DEFAULT_VALUE = 0
        }

        /** Loads the home lists again (pull to refresh). */
        fun refresh() = homeAPIs()

        fun navigateToPlanDetails(mealplanDetails: BannerDetails, banner: BannersItem){

            // Picks the portion whose id matches the subscription type's portion_id. If none
            // matches, the portion id, value and cost below are null.
            val selectedPortion = mealplanDetails.portions?.find { it?.portionId == mealplanDetails?.subscriptionType?.portion_id }

            // Any value read with !! that is null, or a count that is not numeric, throws before
            // navigation. The banner click handler catches this.
            FragmentNavigator.navigate(
                this,
                BundleUtils.createBundle(
                    Pair("additional_page", mealplanDetails.additionalPage),
                    "image" to mealplanDetails.image,
                    "restaurant_name" to mealplanDetails.restaurantName,
                    "restaurant_id" to mealplanDetails.restaurant_id,
                    "fixed_status" to mealplanDetails.fixedStatus,
                    "no_menu_status" to mealplanDetails.no_menu_status,
                    "plan_name" to mealplanDetails.name,
                    "plan_id" to mealplanDetails.planId,
                    "snacks" to mealplanDetails.noOfSnacks,
                    "noOfMeals" to mealplanDetails.noOfMeals!!.toInt(),
                    "noOfSnacks" to mealplanDetails.noOfSnacks!!.toInt(),
                    "carb_portion" to mealplanDetails.carbPortion,
                    "side_portion" to mealplanDetails.sidePortion,
                    "launch_date" to mealplanDetails.launchDate,
                    "launch_date_status" to mealplanDetails.launchDateStatus,
                    "protein_portion" to mealplanDetails.proteinPortion,
                    "portionList" to mealplanDetails.portions,
                    "discount_status" to mealplanDetails.subscriptionType?.discount_status,
                    "show_portion" to mealplanDetails.showPortion,
                    "portion_id" to selectedPortion?.portionId,
                    "portion_value" to selectedPortion?.portionValue,
                    "plan_cost" to if(mealplanDetails?.subscriptionType?.discount_status == "1") selectedPortion?.price
                    else selectedPortion?.oldPrice,
                    "meal_plan_id" to banner.meal_plan_id,
                    "meal_plan_name" to mealplanDetails.meal_plan_name,
                    "image_1" to mealplanDetails.image_1,
                    "image_2" to mealplanDetails.image_2,
                    "image_base_plan" to mealplanDetails.image,
                    "enable_medical_history" to mealplanDetails.enable_medical_history,
                    "enable_seasoning" to mealplanDetails.enable_seasoning,
                    "show_friday_on_thursday" to mealplanDetails.show_friday_on_thursday,
                    "show_terms_condition" to mealplanDetails.show_terms_condition,
                    "terms_conditions" to mealplanDetails.terms_conditions,
                    "next" to R.id.dateSelectionFragment,
                    "is1Day" to (mealplanDetails.subscriptionType?.subscriptionTypeId == "10"),
                    "subscription_type_id" to mealplanDetails.subscriptionType?.subscriptionTypeId,
                    "subscription_type_name" to mealplanDetails.subscriptionType?.subscriptionTypeName?.capitalize(),
                    "additional_days" to mealplanDetails.subscriptionType?.additional_days,
                    "civil_id" to mealplanDetails.civil_id,
                    "civil_id_type" to mealplanDetails.civil_id_type,
                    "meat_source_price" to mealplanDetails.subscriptionType?.meat_source_price,
                    "local_meat_source_available" to mealplanDetails.subscriptionType?.local_meat_source_available,
                )
            )

        }

        /** Shows the home lists for [restaurant] (picked in the search or a deep link). */
        fun loadRestaurant(restaurant: Restaurant) {
            // Set before waiting, so the load that follows reads this restaurant.
            selectedRestaurant = restaurant
            // A load already running (the view's first one) reads no restaurant: this one follows it.
            lifecycleScope.launch {
                // Polls every 50 ms until the current load clears isRunning. Without the wait,
                // homeAPIs would return at once and this restaurant's lists would not load.
                while (isRunning) delay(50)
                homeAPIs()
            }
        }

        private fun homeAPIs(){
            if (isRunning.not()){
                // Set before launching, so a second call made on the same thread before the
                // coroutine starts is still rejected.
                isRunning = true
                lifecycleScope.launch {
                    try {
                        // The blocking dialog is shown only for a first load with nothing on
                        // screen. A pull to refresh has its own spinner, and cached meal plans
                        // stay visible.
                        if(!binding.swipeRefresh.isRefreshing && mealPlanList.isEmpty()) progressDialog?.show()
                        val apis = listOf(
                            ::getBanners,
                            ::mainPlanAPi,
                            ::getActiveOrders,
                            ::consulationAndForceLogoutRefreshStatus,
                            ::homeRatingListAPI
                        )

                        // lifecycleScope dispatches on the main thread, so the five loaders
                        // interleave at their suspension points instead of running in parallel
                        // threads. This keeps their list and view updates on the main thread.
                        val lis = apis.map {
                            async() {
                                it.invoke()
                            }


                        }
                        // Each loader catches its own exceptions, so one failed request does not
                        // cancel the others, and this waits for all five.
                        lis.awaitAll()

                        // Store the loaded lists in memory and on disk off the main thread
                        // HomeCache wraps copies of the screen's lists, taken on the main thread.
                        // The background thread serialises those copies.
                        val cacheObj = HomeCache(ArrayList(bannerslist), ArrayList(mealPlanList), ArrayList(activeOrders), ArrayList(subscrptionList))
                        // The snapshot is built before this line, so later in-place changes to the
                        // screen's lists cannot alter what is written.
                        thread {
                            try {
                                AppApplication.keyValueStore[cacheFileName] = cacheObj
                                val cache = File(context?.filesDir, cacheFileName)
                                cache.writeText(Gson().toJson(cacheObj))
                            }catch (e: Exception){e.printStackTrace()}
                        }

                        progressDialog?.dismiss()
                        binding?.swipeRefresh?.let { it.isRefreshing = false }

                        // Runs only after all loaders finish, so ratingPlans holds this load's
                        // result. It is skipped if anything above throws.
                        showRatingBottomSheet()

                        BasketFragment.saveCache(activity, false)
                    }catch (e: Exception){e.printStackTrace()}

                    // Reset outside the try, so a failed load still releases the guard for the
                    // next call and for loadRestaurant's wait.
                    isRunning = false

                }
            }
        }


        /**
         * Serialised with Gson both to the file and into keyValueStore. The fields are nullable
         * because a missing JSON field deserialises as null, and the restore code checks each one.
         */
        data class HomeCache(val banners: List<BannersItem>?, val mealPlans : List<MealplansItem>?, val activeOrdersList : List<PlanDetailsItem>?, val subscriptionTypeList : List<SubscriptionMastersItem>?)


        private suspend fun consulationAndForceLogoutRefreshStatus(){
            try {
                val it = ApiService.getInstance().getConsultationStatus()
                // A missing field makes get return null, and asString then throws. The catch below
                // skips the rest, including the logout check.
                val consultation_status = it.get("consultation_status").asString
                val user_status = it.get("user_status").asString
                AppPrefs.saveString("consultation_status", consultation_status)
                // The session is ended only when the server reports user_status "0" and a customer
                // id is stored. Logged-out users are never sent to login by this check.
                if (user_status == "0" && !AppPrefs.user?.customerId.isNullOrBlank()) {
                    AppPrefs.logout()
                    navigationListener?.onSessionRefreshed()
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                    activity?.finish()
                }
                // Runs for every response parsed without error, so on the logout path the listener
                // is called a second time.
                navigationListener?.onSessionRefreshed()

            }catch (e: java.lang.Exception){
                e.printStackTrace()
            }
        }


        private suspend fun durationApi(mealPlan: MealplansItem){
            try {
                progressDialog?.show()
                // Missing restaurant or meal plan ids are sent as "0".
                val it = ApiService.getInstance().listSubscriptionTypes(selectedRestaurant?.restaurantId ?: "0", mealPlan.mealPlanId ?: "0")
                // The list is replaced only on a non-null response. Otherwise the previous plan's
                // durations stay in place.
                if (it != null) {
                    subscrptionList.clear()
                    it.subscriptionMasters?.let { subscrptionList.addAll(it) }
                }
                durationAdapter.notifyDataSetChanged()
                progressDialog?.dismiss()
                selectedplanPostion = 0
                durationAdapter.selectedPosition = 0
                // The switch to the duration section happens only after the request returns. If
                // the request fails, the catch below closes the dialog and the home section stays
                // visible.
                isPlanSelected = true
                binding.homeSection1.visibility = if (isPlanSelected.not()) View.VISIBLE else View.GONE
                binding.homeSection2.visibility = if (isPlanSelected) View.VISIBLE else View.GONE
                binding.back.visibility = if (isPlanSelected.not()) View.INVISIBLE else View.VISIBLE
                binding.menu.visibility = if (isPlanSelected) View.INVISIBLE else View.VISIBLE
                durationAdapter.notifyDataSetChanged()
                selectedMealPlan = mealPlan
            }catch (e: java.lang.Exception){
                progressDialog?.dismiss()
                e.printStackTrace()
            }
        }


        private suspend fun mainPlanAPi(){
            try {
                // With no selected restaurant, "0" is sent in place of the id.
                val it =  ApiService.getInstance().listHomeMealPlans(if(selectedRestaurant?.restaurantId == null) "0" else selectedRestaurant?.restaurantId!!)
                // The list is replaced only when the response carries meal plans. A null list
                // keeps the current or cached plans.
                it.mealplans?.let {
                    mealPlanList.clear()
                    mealPlanList.addAll(it)
                    mealPlanAdapter?.filterItems(true)
                }
                binding.viewAll.visibility = if (mealPlanList.isNotEmpty()) View.VISIBLE else View.GONE

            }catch (e: java.lang.Exception){
                e.printStackTrace()
            }
        }

        private suspend fun getActiveOrders(){
            try {
                // Logged-out users skip the request, which leaves any cached active orders in the
                // list.
                if (AppPrefs.isLoggedIn.not()) return
                // A null response keeps the old list, but the adapter is still notified and the
                // label updated.
                ApiService.getInstance().getActivePlanDetails()?.let {
                    activeOrders.clear()
                    activeOrders.addAll(it)

                }
                binding.activeOrdersList?.adapter?.notifyDataSetChanged()
                binding.activeOrdersLabel?.visibility = if (activeOrders.size>0) View.VISIBLE else View.GONE
            }catch (e: java.lang.Exception){
                e.printStackTrace()
            }
        }

        private suspend fun getBanners(){
            try {
                val r =  ApiService.getInstance().listBanners("")
                // Replaced only when the response has a banner list. refreshBanners then adds a
                // placeholder if that list is empty.
                r.banners?.let {
                    bannerslist.clear()
                    bannerslist.addAll(it)
                    refreshBanners()
                }
            }catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        private suspend fun homeRatingListAPI(){
            try {
                // When logged out, ratingPlans keeps whatever it held before, so
                // showRatingBottomSheet can still offer those plans.
                if (AppPrefs.isLoggedIn.not()) return
                val planResponseJson = ApiService.getInstance().getMyPlan(buildRequestParams())
                val planResponse = ResponseMyPlan.parseFromJson(planResponseJson)

                // Cleared before the !!, so a null response or null planDetails throws into the
                // catch and leaves the list empty. Null entries are dropped.
                ratingPlans.clear()
                ratingPlans.addAll(planResponse?.planDetails!!.filterNotNull())
            }catch (e: Exception){e.printStackTrace()}
        }

        private fun showRatingBottomSheet(){
            try {
                val cl = arrayListOf<String>()
                // Dismissed order ids are stored as one space-separated string, and a missing
                // preference means none are dismissed.
                AppPrefs.preferences.getString("homeRateClosedIDS_2", null)?.split(" ")?.let { cl.addAll(it) }
                // Keeps plans whose orderId is not in the dismissed list. For example, with "12
                // 15" stored and order ids 12 and 20, only order 20 remains and is offered.
                val mp = ratingPlans.filter { plan ->  cl.find { plan.orderId == it} == null }
                mp.firstOrNull()?.let {
                    // The result listener is registered before navigating so the sheet's
                    // "onResult" result has a receiver. Its body is empty.
                    setFragmentResultListener("onResult") { k, b ->
                    }
                    findNavController().navigate(R.id.homeOrderRatingBottomSheetDialogFragment,
                        bundleOf(
                            "plan_id" to it.planId,
                            "restaurant_name" to it.restaurantName,
                            "plan_name" to it.cplanName,
                            "order_id" to it.orderId,
                            "rate" to "4",
                        ))
                }
            }catch (e: java.lang.Exception){
                e.printStackTrace()
            }
        }

        private fun refreshBanners() {
            val w = binding!!
            // With no banners, one empty BannersItem is added so the pager has a page. The
            // indicator is hidden in that case.
            if (bannerslist.isEmpty()) {
                w.pageIndicator.visibility=View.INVISIBLE
                bannerslist.add(BannersItem())
            } else w.pageIndicator?.visibility= View.VISIBLE

            if (bannerslist.isNotEmpty()) {
                // Returns to the first page, because the new list may be shorter than the current
                // position.
                w.viewPager?.currentItem= 0
            }
            w.viewPager?.adapter?.notifyDataSetChanged()
            // The indicator count follows the adapter, which includes the placeholder when one was
            // added.
            w.pageIndicator?.setCount(w.viewPager?.adapter?.itemCount ?: 0)
            // The final visibility of both views depends only on whether some banner has a
            // non-blank image. This overrides the indicator setting made above.
            w.viewPager?.visibility = if(bannerslist.any { it.image.isNullOrBlank().not() }) View.VISIBLE else View.GONE
            w.pageIndicator?.visibility = if(bannerslist.any { it.image.isNullOrBlank().not() }) View.VISIBLE else View.GONE
        }
    }
