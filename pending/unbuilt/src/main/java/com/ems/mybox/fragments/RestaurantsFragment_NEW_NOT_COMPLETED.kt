/*
 * Shows a restaurant list in a RecyclerView with sticky headers, driven by an activity-scoped
 * RestaurantViewModel that other screens share. When the view is created it binds the layout,
 * reads the page, list type and layout type from the view model's list key, picks a title, builds
 * the recycler view and asks the view model to load one list mode. A header click in the adapter
 * starts a delayed smooth scroll to that header's position. init must run initAll before
 * initObserver, because initObserver reads type and the layout manager that initAll sets. apiCalls
 * starts its requests at the same time, as child coroutines of lifecycleScope.
 */
package com.ems.mybox.fragments

import app.ui.adapter.RestaurantAdapter
import app.databinding.SwipeListBinding
import android.graphics.PointF
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.RequiresApi
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.ems.mybox.R
import com.ems.mybox.model.PlansItem
import com.ems.mybox.model.Restaurant
import com.ems.mybox.views.StickyHeadersLinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RestaurantsFragment_NEW_NOT_COMPLETED : Fragment(R.layout.fragment_restaurants) {

    private lateinit var binding: SwipeListBinding

    private lateinit var recyclerView: RecyclerView

    /**
     * The layout manager is typed to RestaurantAdapter, and initObserver casts its adapter back to
     * that type.
     */
    private lateinit var linearLayoutManager: StickyHeadersLinearLayoutManager<RestaurantAdapter>


    private lateinit var restaurantAdapter: RestaurantAdapter

    @Inject
    internal lateinit var app: MyBoxApp

    @Inject
    internal lateinit var customerRepository: CustomerRepository

    /**
     * This is set in initAll only when the list key's type matches one of the two names it checks.
     */
    private lateinit var type: String

    private lateinit var layoutType: String

    @Inject
    internal lateinit var api: ApiInterface

    @Inject
    internal lateinit var navigationVM: NavigationViewModel

    /**
     * This view model belongs to the fragment alone, while restaurantVM and configVM are shared
     * with the host activity.
     */
    private val logoutVM by viewModels<LogoutViewModel>()


    // SharedVm
    private val restaurantVM by activityViewModels<RestaurantViewModel>()

    private val configVM by activityViewModels<ConfigViewModel>()


    /**
     * It is lazy because requireActivity throws until the fragment is attached, so globals is
     * built on first use.
     */
    private val global by lazy {
        globals(requireActivity())
    }

    private var banners: List<String> = emptyList()


    private lateinit var defaultItems: MutableList<TitleValueModel>


    private var page: Int = 1


    private var isFromSave = false

    /**
     * init and the code it calls use API N features, so the requirement carries over from here.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding
        binding = SwipeListBinding.bind(view)

        // init
        init(savedInstanceState)


    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun init(savedInstanceState: Bundle?) {

        // init
        initAll()

        initObserver()

        initClick()


    }


    // init all views Click
    private fun initAll() {


        // A key with no page gives page 1.
        this.page = restaurantVM.restaurantListKey.getPage() ?: 1


        // Passing true to equals ignores case, so "favoritelist" also matches, and a name matching
        // neither branch leaves type unassigned.
        restaurantVM.restaurantListKey.getType().let { typeName ->

            when {
                // favorite list
                typeName.equals(
                    "FavoriteList",
                    true
                ) -> this.type = AppCommonMethodService.getFavoriteTypeString()
                // watchlist
                typeName.equals(
                    "WatchList",
                    true
                ) -> this.type = AppCommonMethodService.getWishlistTypeString()
            }
        }

        // If the key gives no layout type, the screen falls back to the category mode.
        this.layoutType = restaurantVM.restaurantListKey.getLayoutType() ?: "category"


        // The value is lowercased, so "Distance" also matches, and "category" or any unknown value
        // keeps the layout's default title.
        when (this.layoutType.lowercase()) {
            "distance" -> {
                binding.restaurantTitle.text = getString(R.string.fav_near_by_final)
            }

            "famous" -> {
                binding.restaurantTitle.text = getString(R.string.fav_famous_final)
            }

            "favorite" -> {
                binding.restaurantTitle.text = getString(R.string.fav_your_favorite_final)
            }

            // special major deal
            "special" -> {
                binding.restaurantTitle.text = getString(R.string.main_title_special_major_deal)
            }
        }

        // RecyclerView Initialize
        initRecyclerview()

        // The same lowercased value picks the load mode, and any unmatched value, including the
        // default "category", loads the category list with zero coordinates.
        when (this.layoutType.lowercase()) {
            "special" -> {
                restaurantVM.setRestaurantsType(type, "special", 0.0, 0.0, true)
            }

            "distance" -> {
                // Only the distance mode reads a location: the pair's first and second values go
                // into the two slots that the other modes fill with 0.0.
                var pair = CoroutineUtils.getCurrentLocation()
                restaurantVM.setRestaurantsType(type, "distance", pair.first, pair.second, true)
            }

            "famous" -> {
                restaurantVM.setRestaurantsType(type, "famous", 0.0, 0.0, true)
            }

            "favorite" -> {
                restaurantVM.setRestaurantsType(type, "favorite", 0.0, 0.0, true)
            }

            else -> {
                restaurantVM.setRestaurantsType(type, "category", 0.0, 0.0, true)
            }
        }


    }


    // Runs every list request in its own coroutine
    private fun apiCalls() {
        // Each request runs as a child of the outer coroutine, so the requests overlap, all are
        // cancelled with the view's lifecycle, and a child that throws cancels the others.
        lifecycleScope.launch {
            listOf(
                ::listPlanType,
                ::getBanners,
                ::refreshFavorite,
                ::homeSubPlanApi,
                ::consulationAndForceLogoutRefreshStatus
            ).forEach { apiCall ->
                launch { apiCall() }
            }
        }
    }


    private fun initRecyclerview() {

        //  RecyclerView Layout and Adapter Initialize
        recyclerView = binding.itemList

        // Each override logs and then hands off to LinearSmoothScroller, so scrolling keeps the
        // default behaviour, and one instance is reused with its target reset on every header
        // click.
        val smoothScroller = object : LinearSmoothScroller(requireContext()) {
            override fun onTargetFound(
                targetView: View,
                state: RecyclerView.State,
                action: RecyclerView.SmoothScroller.Action
            ) {
                super.onTargetFound(targetView, state, action)
                Log.d(
                    "TAG",
                    "LinearSmoothScroller onTargetFound() called with: targetView = $targetView, state = $state, action = $action"
                )
            }

            override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int
            ): Int {
                Log.d(
                    "TAG",
                    "LinearSmoothScroller calculateDtToFit() called with: viewStart = $viewStart, viewEnd = $viewEnd, boxStart = $boxStart, boxEnd = $boxEnd, snapPreference = $snapPreference"
                )
                return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference)
            }

            override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
                Log.d(
                    "TAG",
                    "LinearSmoothScroller calculateDyToMakeVisible() called with: view = $view, snapPreference = $snapPreference"
                )
                val dy = super.calculateDyToMakeVisible(view, snapPreference)
                println("LinearSmoothScroller Dy $dy")
                return dy
            }

            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                return super.computeScrollVectorForPosition(targetPosition)
            }
        }

        // Header click scrolls smoothly to the given position
        restaurantAdapter = RestaurantAdapter(
            ::onClickPlan,
            ::onFavoriteClicked,
            ::onInfoClick
        ) { _, position, _ ->
            smoothScroller.targetPosition = position
            // The scroll is posted to the recycler view's queue and starts 200 ms after the click.
            recyclerView.postDelayed({ linearLayoutManager.startSmoothScroll(smoothScroller) }, 200L)
        }

        // The layout manager and the adapter are set together, and initObserver later reads the
        // adapter back through this manager.
        linearLayoutManager = StickyHeadersLinearLayoutManager<RestaurantAdapter>(requireContext())
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = restaurantAdapter

        var tag = "TAG"
        // The observer only logs adapter changes and does not change the list.
        restaurantAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {}

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                Log.d(tag, "onItemRangeChanged() called with: positionStart = $positionStart, itemCount = $itemCount")
            }

            // The payload variant calls the two-argument version first, so a payload change writes
            // both log lines.
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                onItemRangeChanged(positionStart, itemCount)
                Log.d(
                    tag,
                    "onItemRangeChanged() called with: positionStart = $positionStart, itemCount = $itemCount, payload = $payload"
                )
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                Log.d(tag, "onItemRangeInserted() called with: positionStart = $positionStart, itemCount = $itemCount")
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                Log.d(tag, "onItemRangeRemoved() called with: positionStart = $positionStart, itemCount = $itemCount")
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                Log.d(
                    tag,
                    "onItemRangeMoved() called with: fromPosition = $fromPosition, toPosition = $toPosition, itemCount = $itemCount"
                )
            }

            override fun onStateRestorationPolicyChanged() {
                Log.d(tag, "onStateRestorationPolicyChanged() called")
            }
        })

        val defaultItemAnimator = recyclerView.itemAnimator

        // For header and filter/sort holders, a change animation reuses the same view holder,
        // while other holders without a payload get the default cross-fade between old and new
        // views.
        val reusableItemAnimator = object : DefaultItemAnimator() {
            override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
                return (viewHolder is RestaurantAdapter.HeaderViewHolder
                        || viewHolder is RestaurantAdapter.FilterSortViewHolder)
            }
        }

        recyclerView.itemAnimator = defaultItemAnimator
        // The later assignment replaces the earlier one, so reusableItemAnimator is the animator
        // in use.
        recyclerView.itemAnimator = reusableItemAnimator


    }


    // Shows the plan info popup; it closes on tap outside, close button or back press


    private fun initObserver() {

        // The favourite flag depends on type as set in initAll.
        val isFavoriteTypeList = AppCommonMethodService.isFavoriteTypeList(type)

        // The cast only works after initRecyclerview has attached restaurantAdapter, and it
        // reaches the footer adapter to pass the flag on.
        @Suppress("UNCHECKED_CAST")
        (linearLayoutManager.getAdapter() as RestaurantAdapter)
            .getFooterAdapter()
            .setFavoriteTypeList(isFavoriteTypeList)

        // This starts the adapter with a new empty mutable list.
        restaurantAdapter.mData = mutableListOf()
    }


}
