/*
 * Drives the app through its home and browsing screens end to end, checking which fragment is
 * shown, which texts appear and what AppPrefs or the server holds afterwards. Each test seeds
 * state before launching: signedIn stores Sara's user and token, areaSaved stores a delivery
 * governorate and area, and paidOrder puts paid orders into the server's order map. start then
 * launches and waits for a first fragment, after which the test taps, types and reads texts
 * through host. browse, before and shown are shared checks for the plans screen and for list
 * order.
 */
package com.ems.mybox.fragments

import android.view.View
import app.helpers.AppPrefs
import com.ems.mybox.R
import com.ems.mybox.model.ResponseLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.FlowTest
import stubserver.Order
import stubserver.s
import stubserver.strings
import java.time.LocalDate

/** The delivery area, home, browsing plans by restaurant, favourites, filters, a plan's pages, notifications. */
class HomeBrowsingFlowTest : FlowTest() {

    private fun signedIn() {
        AppPrefs.saveLanguage(false)
        // The account's token is set to the same "t" that AppPrefs saves below, so requests
        // carrying the saved token match account 1001.
        server.accounts["1001"]!!.token = "t"
        AppPrefs.saveUser(ResponseLogin(customerId = "1001", token = "t", customerName = "Sara"))
        AppPrefs.saveToken("t")
    }

    /** Capital / Sharq, as the delivery-area screen saves it. */
    private fun areaSaved() {
        // AppPrefs.deliveryGovernate and deliveryArea read these JSON strings back. The first test
        // checks governateId and areaId there after a pick, and home shows the area's name, here
        // Sharq.
        AppPrefs.saveString("delivery_governate_id_", """{"governate_id":"1","delivery_governate_id":"11","name":"Capital","country_id":"114"}""")
        AppPrefs.saveString("delivery_area_id_", """{"governate_id":"1","area_id":"2001","delivery_area_id":"501","name":"Sharq","country_id":"114"}""")
    }

    /** Launches the app and lets the splash route to the main shell. */
    private fun start() {
        // After the 3 s launch settle, this waits up to 20 more rounds of 500 ms (10 s) for any
        // fragment, then 1.5 s more for that first screen to load.
        host.launch().settle(3000)
        var waited = 0
        while (host.fragment() == null && waited++ < 20) host.settle(500)
        host.settle(1500)
    }

    /**
     * Fails with a null pointer error if no fragment is shown; tests compare the simple class name
     * with a string.
     */
    private fun shown() = host.fragment()!!.javaClass.simpleName
    private fun view(id: Int): View = host.activity.findViewById(id)

    /** A paid order of Sara's for plan [planId], delivering on [dates]. */
    private fun paidOrder(planId: String, vararg dates: LocalDate): Order {
        val plan = server.catalogue.plan(planId)!!
        // Takes the plan's first subscription type and first portion; the remaining arguments are
        // passed by position as they stand.
        val order = Order(server.newId(), server.newId(), "1001", plan, server.catalogue.type(plan.strings("subscription_types").first())!!,
            plan.strings("portions").first(), plan.s("meal_plan_id"), false, null, null)
        // The home test gives plan 1001 tomorrow and the day after, and plan 1004 two past days.
        // It expects an active-orders label and the rating sheet.
        order.dates += dates
        order.saved = true
        order.address = server.obj("address_name" to "Home", "delivery_area_id" to "501", "area" to "Sharq", "block" to "2", "street" to "Gulf Road")
        // The order is stored under its orderId first, then marked paid by that same id.
        server.orders[order.orderId] = order
        server.markPaid(order.orderId)
        return order
    }

    @Test
    fun chooseDeliveryAreaSavesItAndOpensHome() {
        signedIn()
        start()
        // No area is saved in this test, so start lands on the delivery-area screen rather than
        // home.
        assertEquals("DeliveryAreaFragment", shown())
        host.tap("submit_button")
        // Submitting before a governorate is picked shows this message; back closes it before the
        // next pick.
        assertTrue(host.texts().contains("Please select a governorate"))
        host.back()
        host.pick("governerate", "Hawalli").settle(1500)
        host.tap("submit_button")
        assertTrue(host.texts().contains("Please select an area"))
        host.back()
        host.pick("area", "Salmiya").settle(500)
        host.tap("submit_button").settle(2500)
        assertEquals("HomeFragmentMainPlan", shown())
        // Picking Hawalli and Salmiya leaves governateId "2" and areaId "2011" in AppPrefs.
        assertEquals("2", AppPrefs.deliveryGovernate!!.governateId)
        assertEquals("2011", AppPrefs.deliveryArea!!.areaId)
        assertTrue(host.texts().contains("Salmiya"))
    }

    @Test
    fun homeShowsPlansBannersActiveOrdersAndAsksForARating() {
        signedIn()
        areaSaved()
        // Dates are relative to today, so the active and finished orders keep their roles whenever
        // the test runs.
        val today = LocalDate.now()
        paidOrder("1001", today.plusDays(1), today.plusDays(2))
        paidOrder("1004", today.minusDays(3), today.minusDays(2))
        start()
        val texts = host.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Sharq", "Keto", "Weight Loss")))
        assertEquals(View.VISIBLE, view(R.id.viewPager).visibility)
        assertEquals(View.VISIBLE, view(R.id.activeOrdersLabel).visibility)
        assertTrue(texts.toString(), texts.contains("Keto Classic"))
        // The rating sheet is on top straight after launch, over home.
        assertEquals("HomeOrderRatingBottomSheetDialogFragment", shown())
        // Confirm asks once more; turned (the screen recreated), that question closes and the rating stays.
        host.tap("done").settle(500)
        assertEquals("ConfirmRatingBottomSheetDialogFragment", shown())
        // Rotating recreates the screen; the helper below then lists every fragment again.
        host.rotate().settle(2000)
        // Recurses into each fragment's child manager, so a sheet held at any depth appears in the
        // flat list of names.
        fun sheets(fm: androidx.fragment.app.FragmentManager): List<String> =
            fm.fragments.flatMap { listOf(it.javaClass.simpleName) + sheets(it.childFragmentManager) }
        val after = sheets((host.activity as androidx.fragment.app.FragmentActivity).supportFragmentManager)
        assertTrue(after.toString(), "HomeOrderRatingBottomSheetDialogFragment" in after && "ConfirmRatingBottomSheetDialogFragment" !in after)
    }

    @Test
    fun bannerOpensItsPlanAtThePortionPage() {
        signedIn()
        areaSaved()
        start()
        // The first banner: Keto Classic, whose flags ask for the portion first.
        ((view(R.id.viewPager) as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup).getChildAt(0).performClick()
        host.settle(2000)
        assertEquals("PortionAndContainsFragment", shown())
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Keto Classic", "Regular", "Large")))
    }

    @Test
    fun bannersOnThePlanListsHandThePlanItsRestaurantsTerms() {
        signedIn()
        areaSaved()
        start()
        browse("Keto")
        fun firstBannersTerms(): String? {
            ((view(R.id.viewPager) as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup).getChildAt(0).performClick()
            host.settle(2000)
            // Throws if the opened fragment has no arguments; the terms travel under
            // "terms_conditions".
            return host.fragment()!!.arguments!!.getString("terms_conditions")
        }
        // Both the home banners and the restaurants list must hand over this same text.
        val terms = "Menus change weekly. Pauses need 48 hours' notice."
        assertEquals(terms, firstBannersTerms())
        host.back().settle(1500)
        host.tap("goToMealSelection").settle(2000)
        assertEquals("RestaurantsFragment_NEW_NOT_COMPLETED", shown())
        assertEquals(terms, firstBannersTerms())
    }

    @Test
    fun notificationsListTheAccountsMessagesNewestFirst() {
        signedIn()
        areaSaved()
        start()
        host.tap("menu").settle(600)
        host.tapText("Notifications").settle(2000)
        assertEquals("NotificationsFragment", shown())
        val texts = host.texts()
        val newer = texts.indexOf("Keto Classic is 10% off for four weeks.")
        val older = texts.indexOf("Welcome to Mybox! Choose your first meal plan.")
        // indexOf gives -1 for a missing text, so newer >= 0 and older > newer require both
        // messages to be present with the newer one first.
        assertTrue(texts.toString(), newer >= 0 && older > newer)
    }

    /** From home: the meal plan [mealPlan], its first duration, Continue: the restaurants and plans. */
    private fun browse(mealPlan: String, duration: String? = null) {
        host.tapText(mealPlan).settle(1500)
        // With no duration given, the first duration stays chosen.
        if (duration != null) host.tapText(duration).settle(300)
        host.tap("done").settle(3000)
        // Every caller continues from the plans screen, so a wrong screen fails here.
        assertEquals("HomeFragmentSubPlan", shown())
    }

    /**
     * True only when both texts are present and first comes earlier. If first is missing, -1 is
     * outside the range; if second is missing, 0 until -1 is empty.
     */
    private fun before(first: String, second: String) = host.texts().let { it.indexOf(first) in 0 until it.indexOf(second) }

    @Test
    fun restaurantsAndPlansByPlanTypeWithSearchAndSort() {
        signedIn()
        areaSaved()
        start()
        browse("Weight Loss")
        // Printed output only; nothing asserts on it.
        println("SUB " + host.describe())
        assertTrue(host.texts().containsAll(listOf("Green Bowl Kitchen", "Daily Fresh", "Vegetarian")))
        // Tapping the Vegetarian type hides Green Bowl Kitchen. The second tap clears the type, so
        // the search below runs over every restaurant.
        host.tapText("Vegetarian").settle(800)
        println("TYPE " + host.describe())
        assertTrue(host.texts().contains("Daily Fresh"))
        assertTrue(!host.texts().contains("Green Bowl Kitchen"))
        host.tapText("Vegetarian").settle(800)
        host.type("searchEditText", "green").settle(800)
        println("SEARCH " + host.describe())
        assertTrue(host.texts().contains("Green Bowl Kitchen"))
        assertTrue(!host.texts().contains("Daily Fresh"))
        host.tap("searchClear").settle(800)
        host.back().settle(1000)
        browse("Muscle Gain", "1 Week")
        host.tapText("Protein Lab").settle(800)
        println("EXPAND " + host.describe())
        assertTrue(host.texts().contains("Muscle Gain | 1 Week"))
        host.tap("sortBy").settle(500)
        // The first sort tap's order is read off the screen instead of assumed. For example, if
        // Muscle Builder shows above Build Your Box, it is lowFirst and must move below after the
        // second tap.
        val lowFirst = if (before("Muscle Builder", "Build Your Box")) "Muscle Builder" else "Build Your Box"
        val highFirst = if (lowFirst == "Muscle Builder") "Build Your Box" else "Muscle Builder"
        host.tap("sortBy").settle(500)
        println("SORT " + host.describe())
        assertTrue(host.texts().contains("Price: High to Low"))
        assertTrue(before(highFirst, lowFirst))
        // The restaurants list (the icon by the chosen plan): its filter, duration filter, basket,
        // and "go to the meals?" back to the plans.
        host.tap("goToMealSelection").settle(2000)
        assertEquals("RestaurantsFragment_NEW_NOT_COMPLETED", shown())
        host.tap("filter").settle(1500)
        assertEquals("FilterFragment", shown())
        host.back().settle(1500)
        // The duration filter opens as a navigation destination, so it is checked by destination
        // id rather than by shown().
        val nav = androidx.navigation.Navigation.findNavController(host.activity, R.id.navContainer)
        host.tap("durationFilter").settle(1000)
        assertEquals(R.id.durationFilterBSF, nav.currentDestination!!.id)
        host.back().settle(500)
        host.tap("basket").settle(1500)
        assertEquals("BasketFragment", shown())
        host.back().settle(1500)
        host.tap("goToMealSelection").settle()
        // The question appears in a dialog; button1 is its positive button, which goes back to the
        // plans.
        assertTrue(host.texts().contains(host.activity.getString(R.string.goToMealsQn)))
        host.tap("button1").settle(1500)
        assertEquals("HomeFragmentSubPlan", shown())
        // The plans' basket icon opens the basket.
        host.tap("basket").settle(1500)
        assertEquals("BasketFragment", shown())
    }

    @Test
    fun favouriteAndUnfavouriteAPlan() {
        signedIn()
        areaSaved()
        start()
        browse("Keto")
        host.tapText("Green Bowl Kitchen").settle(800)
        host.tap("favorite").settle(1500)
        println("FAV " + host.describe())
        // The favourites list shows once the plan is favourited, and the same tap makes it gone
        // again.
        assertEquals(View.VISIBLE, view(R.id.favoritesRecyclerView).visibility)
        host.tap("favorite").settle(1500)
        println("UNFAV " + host.describe())
        assertEquals(View.GONE, view(R.id.favoritesRecyclerView).visibility)
    }

    @Test
    fun searchARestaurantAndHomeShowsItsPlans() {
        signedIn()
        areaSaved()
        start()
        host.tap("searchOpener").settle(800)
        assertEquals("SearchResultFragment", shown())
        host.type("searchEditText", "Protein").settle(1500)
        println("RESULTS " + host.describe())
        host.tapText("Protein Lab").settle(2500)
        println("PICKED " + host.describe())
        assertEquals("HomeFragmentMainPlan", shown())
        assertTrue(host.texts().containsAll(listOf("Protein Lab", "Muscle Gain")))
        // After a search pick, home lists only the chosen restaurant's meal plans, so another
        // restaurant's Keto is absent.
        assertTrue(!host.texts().contains("Keto"))
    }

    @Test
    fun filterGroupsAndValuesFromTheServer() {
        signedIn()
        areaSaved()
        start()
        host.tap("filter").settle(1500)
        assertEquals("FilterFragment", shown())
        assertTrue(host.texts().containsAll(listOf("Diet", "Calories")))
        host.tapText("Diet").settle(800)
        assertEquals("Filter2Fragment", shown())
        assertTrue(host.texts().containsAll(listOf("Keto", "Vegetarian", "High protein")))
        host.tapText("Vegetarian").settle(300)
        // Apply on the values screen returns to the groups; apply there returns home.
        host.tap("applyyyy").settle(800)
        assertEquals("FilterFragment", shown())
        host.tap("applyyyy").settle(1500)
        assertEquals("HomeFragmentMainPlan", shown())
        // The choice comes back to home (no request of the code sends it to the server) ...
        assertEquals("2", (host.fragment() as HomeFragmentMainPlan).selectedFilterIds)
        // ... and the filter screen opens with it marked.
        host.tap("filter").settle(1500)
        host.tapText("Diet").settle(800)
        // Index 1 is Vegetarian's row, the second value listed under Diet.
        assertTrue(((host.fragment() as Filter2Fragment).binding.itemList.adapter as app.ui.adapter.FilterAdapter).selectedStates.get(1))
    }

    @Test
    fun durationFilterNarrowsThePlans() {
        signedIn()
        areaSaved()
        start()
        browse("Muscle Gain", "1 Week")
        host.tapText("Protein Lab").settle(800)
        assertTrue(host.texts().containsAll(listOf("5 days", "6 days")))
        host.tap("durationFilter").settle(1000)
        println("DFILTER " + host.describe())
        host.tapText("6 days").settle(300)
        // Done closes the duration filter and returns to the plans, now limited to 6-day plans.
        host.tap("done").settle(2000)
        println("DFILTERED " + host.describe())
        assertEquals("HomeFragmentSubPlan", shown())
        assertTrue(host.texts().contains("6 days"))
        assertTrue(!host.texts().contains("5 days"))
    }

    @Test
    fun aPlansDishesAndInfo() {
        signedIn()
        areaSaved()
        start()
        browse("Weight Loss")
        host.tapText("Daily Fresh").settle(800)
        println("EXP " + host.describe())
        host.tapText("Info").settle(800)
        println("INFO " + host.describe())
        // The info shows as an overlay on the same screen, which back hides without leaving it.
        assertEquals(View.VISIBLE, view(R.id.infoDialog).visibility)
        host.back().settle(500)
        assertEquals(View.GONE, view(R.id.infoDialog).visibility)
        host.tapText("View Dishes").settle(1500)
        println("DISHES " + host.describe())
        assertEquals("DishesFragment", shown())
        assertTrue(host.texts().contains("Vegetarian Fixed Box"))
        // The same on the restaurants list: the info in the list's popup, which back closes, and the eye.
        host.back().settle(1500)
        host.tap("goToMealSelection").settle(2000)
        host.tapText("Daily Fresh").settle(800)
        host.tap("info").settle(500)
        // The info popup lives in the emptyState part of the restaurants list's binding.
        val popup = (host.fragment() as RestaurantsFragment_NEW_NOT_COMPLETED).binding.emptyState
        assertEquals(View.VISIBLE, popup.infoRoot.visibility)
        assertEquals("Vegetarian Fixed Box", popup.infoTitle.text.toString())
        assertEquals("The same vegetarian lunch, salad and dinner every day.", popup.infoText.text.toString())
        host.back().settle(500)
        assertEquals(View.GONE, popup.infoRoot.visibility)
        assertEquals("RestaurantsFragment_NEW_NOT_COMPLETED", shown())
        host.tap("eye").settle(1500)
        assertEquals("DishesFragment", shown())
        // An exact list: the dishes screen shows only the plan's title and its one dish.
        assertEquals(listOf("Vegetarian Fixed Box", "Vegetable lasagna"), host.texts())
    }
}
