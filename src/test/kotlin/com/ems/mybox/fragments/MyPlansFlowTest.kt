package com.ems.mybox.fragments

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.helpers.AppPrefs
import com.ems.mybox.R
import com.ems.mybox.model.AreasGov
import com.ems.mybox.model.ResponseLogin
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import start.FlowTest
import stubserver.BackendServer
import stubserver.Order
import stubserver.s
import java.time.LocalDate

class MyPlansFlowTest : FlowTest() {

    private fun paidPlan(planId: String = "1001", typeId: String = "1", start: LocalDate = LocalDate.now().plusDays(4)) =
        seedPaidPlan(server, planId, typeId, start)

    /**
     * A side menu item tapped; the menu closes as its animation ends, which needs frames drawn
     * (the drawer moves in computeScroll), so the host finishes it as the frames would.
     */
    private fun tapSideMenu(text: String) {
        host.tapText(text).settle(1500)
        host.openDrawer(false)
    }

    /** Launcher → main → side menu "My Orders": the plans screen. */
    private fun openMyPlans(): MyPlansFragment {
        host.launch().settle(3000)
        host.openDrawer()
        tapSideMenu(host.activity.getString(R.string.myOrders))
        return host.fragment() as MyPlansFragment
    }

    /**
     * The user's pull on a list: the refresh layout calls its listener once its spinner animation
     * ends, which needs drawing that the host does not run, so the host calls it as the end does.
     */
    private fun pullToRefresh(layout: SwipeRefreshLayout) {
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        layout.isRefreshing = true
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        host.settle()
    }

    private fun shown(text: String) = host.texts().any { it.contains(text) }

    private fun okAlert() = host.tap("button1").settle(1000)

    @Test
    fun myPlansPageOnScrollAndRefreshOnPull() {
        repeat(11) { paidPlan() }
        val fragment = openMyPlans()
        val list = fragment.binding.itemList
        assertEquals(10, list.adapter!!.itemCount)
        // Scrolling to the end asks for the next page.
        repeat(5) { list.scrollBy(0, 5000); host.settle(300) }
        host.settle(1000)
        assertEquals(11, list.adapter!!.itemCount)
        // A plan paid meanwhile shows after pulling the list down.
        val newer = paidPlan("1003", "2")
        list.scrollToPosition(0)
        host.settle()
        pullToRefresh(fragment.binding.refreshLayout!!)
        host.settle(1500)
        assertEquals(12, list.adapter!!.itemCount)
        assertTrue(shown(newer.randomOrderId))
    }

    @Test
    fun planDetailsShowAndSaveTheNote() {
        val order = paidPlan()
        openMyPlans()
        host.tap("details").settle(1500)
        assertEquals("MyPlansDetailsFragment", host.fragment()!!.javaClass.simpleName)
        assertTrue(shown("Green Bowl Kitchen"))
        assertTrue(shown("Block 2"))
        host.tap("editNote")
        host.type("allergies", "Peanuts")
        host.type("notes", "More rice")
        host.tap("saveNote").settle(1500)
        assertEquals("Peanuts", order.textAllergies)
        assertEquals("More rice", order.textLikes)
    }

    @Test
    fun pauseThenResumeReachesMyPlans() {
        val order = paidPlan()
        openMyPlans()
        val first = order.dates.first()
        host.tap("pauseResume").settle(1000)
        assertEquals("PauseResumeBottomSheetDialogFragment", host.fragment()!!.javaClass.simpleName)
        host.tap("done").settle(2000)
        assertEquals(first, order.pausedFrom)
        // The answer shows on my plans, whose card now offers resuming.
        assertTrue(shown("Your plan is paused from $first"))
        okAlert()
        assertTrue(shown(host.activity.getString(R.string.resume_subscription)))
        host.tap("pauseResume").settle(1000)
        host.tap("done").settle(2500)
        assertNull(order.pausedFrom)
        assertTrue(shown("Your plan resumes on"))
        okAlert()
        assertTrue(shown(host.activity.getString(R.string.pause_subscription)))
    }

    @Test
    fun rateAFinishedPlanOnHome() {
        val order = paidPlan(start = LocalDate.now().minusDays(40))
        host.launch().settle(3000)
        assertEquals("HomeOrderRatingBottomSheetDialogFragment", host.fragment()!!.javaClass.simpleName)
        touchRightEnd((host.fragment() as HomeOrderRatingBottomSheetDialogFragment).binding.ratingBar)
        host.tap("done").settle(1000)
        host.tapText(host.activity.getString(R.string.rating_confirm)).settle(1500)
        assertEquals(5.0, order.rating!!.toDouble(), 0.0)
        assertEquals("HomeFragmentMainPlan", host.fragment()!!.javaClass.simpleName)
    }

    @Test
    fun rateAFinishedPlanFromMyPlans() {
        val order = paidPlan(start = LocalDate.now().minusDays(40))
        host.launch().settle(3000)
        // The home screen's own rating sheet is closed unrated: it goes, the order noted as closed.
        repeat(20) { if (host.fragment() !is HomeOrderRatingBottomSheetDialogFragment) host.settle(500) }
        host.tap("close").settle()
        assertEquals("HomeFragmentMainPlan", host.fragment()!!.javaClass.simpleName)
        assertTrue(AppPrefs.preferences.getString("homeRateClosedIDS_2", "")!!.split(" ").contains(order.orderId))
        host.openDrawer()
        tapSideMenu(host.activity.getString(R.string.myOrders))
        // The finished plan's card opens on a tap, showing its buttons, and closes on the next.
        fun card() = host.tapText(host.texts().first { it.endsWith(order.randomOrderId) })
        fun detailsShown() = host.activity.findViewById<View>(R.id.detailsBig).isShown
        assertTrue(!detailsShown())
        card()
        assertTrue(detailsShown())
        card()
        assertTrue(!detailsShown())
        host.tap("ratingLL").settle(1000)
        assertEquals("RatingBottomSheetDialogFragment", host.fragment()!!.javaClass.simpleName)
        touchRightEnd((host.fragment() as RatingBottomSheetDialogFragment).binding.ratingBar)
        host.tap("done").settle(1500)
        assertEquals(5.0, order.rating!!.toDouble(), 0.0)
        assertTrue(shown("Thank you for rating your plan"))
        okAlert()
        assertEquals("MyPlansFragment", host.fragment()!!.javaClass.simpleName)
    }

    @Test
    fun editMenuOpensAnOpenDayForChanging() {
        val order = paidPlan()
        val day = order.dates.first()
        openMyPlans()
        host.tap("editMenu").settle(2000)
        assertEquals("DeliveryMenuEditFragment", host.fragment()!!.javaClass.simpleName)
        val weekday = day.dayOfWeek.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH)
        host.tapText("Day 1 - ($weekday)").settle(2000)
        // The day is open for changes: the meal screen gets its edit status, not its selection mark.
        val meals = host.fragment() as MealSelectionFragment
        assertEquals("1", meals.requireArguments().getString("editStatus"))
        assertTrue(shown("Oat porridge with berries"))
        // One meal changed for another of its course, saved, and the plan's menu sent.
        val adapter = meals.binding.recyclerView.adapter as app.ui.adapter.MealSelectionAdapter
        val items = adapter.items.filterIsInstance<com.ems.mybox.model.MenuItem>()
        val dropped = items.first { it.isSelectedInView && !it.isSnack }
        val taken = items.first { !it.isSelectedInView && it.seq == dropped.seq }
        tapInRow(meals.binding.recyclerView, dropped.recipeName!!, R.id.checkBox2)
        tapInRow(meals.binding.recyclerView, taken.recipeName!!, R.id.checkBox2)
        host.tap("actionButton").settle(1500)
        assertEquals("DeliveryMenuEditFragment", host.fragment()!!.javaClass.simpleName)
        host.tap("actionButton").settle(2500)
        val picked = order.picks[day]!!.map { it.recipeId }
        assertTrue(picked.toString(), taken.recipe_id in picked && dropped.recipe_id !in picked)
    }

    /** Taps the [id] view in the list row that shows [text], scrolling the list to it first. */
    private fun tapInRow(list: androidx.recyclerview.widget.RecyclerView, text: String, id: Int) {
        val adapter = list.adapter as app.ui.adapter.MealSelectionAdapter
        val position = adapter.items.indexOfFirst { it is com.ems.mybox.model.MenuItem && it.recipeName == text }
        list.scrollToPosition(position)
        host.settle(300)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        row.findViewById<View>(id).performClick()
        host.settle(300)
    }

    @Test
    fun changeThePlansDeliveryAddress() {
        val order = paidPlan()
        openMyPlans()
        host.tap("details").settle(1500)
        (host.fragment() as MyPlansDetailsFragment).binding.hintView.performClick()
        host.settle(2000)
        assertEquals("AddressFragment", host.fragment()!!.javaClass.simpleName)
        // The form shows the plan's address; the user completes it and moves the block.
        assertEquals("Block 2", (host.fragment() as AddressFragment).findViewCached<android.widget.TextView>(R.id.blockET)!!.text.toString())
        host.type("last_name_ET", "Ali").type("blockET", "Block 9")
        host.tap("done").settle(2500)
        assertEquals("Block 9", order.address!!.s("address_line_1"))
        assertEquals("Ali", order.address!!.s("lastname"))
        assertTrue(shown("The delivery address of your plan is changed"))
        okAlert()
        host.tap("details").settle(1500)
        assertTrue(shown("Block 9"))
    }

    @Test
    fun changeTheDeliveryAddressOfOneDate() {
        val order = paidPlan()
        val day = order.dates.first()
        val office = server.obj("address_id" to server.newId(), "customer_id" to order.customerId, "fullname" to "Sara", "lastname" to "Ali",
            "address_name" to "Office", "governate" to "Capital", "town" to "Sharq", "delivery_area_id" to "501", "area_id" to "2001",
            "delivery_governate_id" to "11", "address_line_1" to "Block 4", "address_line_2" to "Street 9", "house" to "3", "deleted" to "0")
        server.addresses[office.s("address_id")!!] = office
        openMyPlans()
        host.tap("editMenu").settle(2000)
        host.tap("editAddress").settle(2000)
        assertEquals("AddressFragment", host.fragment()!!.javaClass.simpleName)
        // The saved office address is chosen for that day.
        host.pick("addressSpinner", "Office").tap("done").settle(2500)
        assertEquals(office, order.addressByDate[day])
        assertEquals("Block 2", order.address!!.s("address_line_1"))
        assertTrue(shown("The address of $day is changed"))
        okAlert()
        assertEquals("DeliveryMenuEditFragment", host.fragment()!!.javaClass.simpleName)
    }

    @Test
    fun trackAnOrderAndCallItsSeller() {
        val order = paidPlan("1003", "1")
        openMyPlans()
        host.tap("trackOrder").settle(1500)
        assertEquals("WebView2Fragment", host.fragment()!!.javaClass.simpleName)
        val web = host.fragment()!!.requireView().findViewById<android.webkit.WebView>(R.id.webView)
        val url = org.robolectric.Shadows.shadowOf(web).lastLoadedUrl
        assertEquals("${server.baseUrl}track?order_id=${order.orderId}", url)
        // What the page shows (a WebView loads nothing here; the host reads the page the URL serves).
        assertTrue(java.net.URL(url).readText().contains("Order ${order.randomOrderId}"))
        host.back()
        // The seller's numbers; the call permission is granted.
        org.robolectric.Shadows.shadowOf(host.activity.application).grantPermissions(android.Manifest.permission.CALL_PHONE)
        host.tap("contactSeller")
        assertTrue(shown("+965 22250002"))
        val phoneId = host.activity.resources.getIdentifier("phone", "id", host.activity.packageName)
        val dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs().last { it.isShowing }
        (dialogs.window!!.decorView.findViewById<View>(phoneId).parent as View).performClick()
        val call = org.robolectric.Shadows.shadowOf(host.activity.application).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_CALL, call.action)
        assertEquals("tel:+965 22250002", call.data.toString().replace("\u202A", "").replace("\u202C", "").replace("%20", " "))
    }

    /** Nothing in the app opens the seller's page or the tracking map: they are opened with what the plan's details hold. */
    @Test
    fun anOrdersSellerPageAndTrackingMap() {
        val order = paidPlan()
        order.address!!.addProperty("latitude", "29.3759")
        order.address!!.addProperty("longitude", "47.9774")
        openMyPlans()
        host.tap("details").settle(1500)
        val nav = androidx.navigation.Navigation.findNavController(host.activity, R.id.navContainer)
        nav.navigate(R.id.contactSellerFragment, host.fragment()!!.requireArguments())
        host.settle(1000)
        assertTrue(shown("(Order No : #${order.randomOrderId})"))
        assertTrue(shown("Call :   22250001"))
        assertTrue(shown("Address :  Home, Capital, Sharq"))
        // The tracking map marks the order's address.
        nav.navigate(R.id.trackOrderFragment)
        host.settle(1000)
        assertEquals(R.id.trackOrderFragment, nav.currentDestination!!.id)
        var map: com.google.android.gms.maps.GoogleMap? = null
        (host.fragment() as com.google.android.gms.maps.SupportMapFragment).getMapAsync { map = it }
        host.settle()
        assertEquals(listOf(com.google.android.gms.maps.model.LatLng(29.3759, 47.9774)), map!!.markers.map { it.position })
    }

    /** A tap on the right end of a rating bar: five stars. */
    private fun touchRightEnd(bar: View) {
        val t = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.width - 2f, bar.height / 2f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, bar.width - 2f, bar.height / 2f, 0))
        host.settle()
    }
}

/**
 * Precondition of the plans jobs: Sara is logged in and holds a paid subscription of [planId] for
 * duration [typeId] from [start], with its customer menu (the chef's picks) and address, put
 * straight into the stand-in's store as its order routes keep them.
 */
fun seedPaidPlan(server: BackendServer, planId: String, typeId: String, start: LocalDate): Order {
    AppPrefs.saveLanguage(false)
    AppPrefs.saveString("delivery_area_id_", Gson().toJson(AreasGov("1", "شرق", "501", "Sharq", "2001")))
    val account = server.accounts["1001"]!!
    account.token = "token-sara"
    AppPrefs.saveToken(account.token)
    AppPrefs.saveUser(ResponseLogin(customerId = account.customerId, customerName = account.name, lastname = account.lastname,
        email = account.email, phonecode = account.phonecode, mobileNumber = account.mobile, login = "1"))
    val catalogue = server.catalogue
    val plan = catalogue.plan(planId)!!
    val type = catalogue.type(typeId)!!
    val order = Order(server.newId(), server.newId(), account.customerId, plan, type, catalogue.portionOf(plan, null),
        plan.s("meal_plan_id"), false, null, null)
    order.dates += catalogue.schedule(start, catalogue.menuDays(type), catalogue.offDays(plan, type, false))
    for (date in order.dates) order.picks[date] = server.menus.defaults(plan, date)
    order.saved = true
    val address = server.obj("address_id" to server.newId(), "customer_id" to account.customerId, "fullname" to "Sara",
        "address_name" to "Home", "governate" to "Capital", "town" to "Sharq", "delivery_area_id" to "501", "area_id" to "2001",
        "delivery_governate_id" to "11", "address_line_1" to "Block 2", "address_line_2" to "Street 5", "house" to "12", "deleted" to "0")
    server.addresses[address.s("address_id")!!] = address
    order.address = address
    order.booking = server.obj("address_id" to address.s("address_id"), "price" to "25.000", "start_time" to "06:00:00", "end_time" to "09:00:00")
    server.orders[order.orderId] = order
    server.markPaid(order.orderId)
    return order
}

/** The start command's precondition for scripts/my-plans.txt: a finished plan to rate and a running one. */
class MyPlansPrecondition : (BackendServer) -> Unit {
    override fun invoke(server: BackendServer) {
        seedPaidPlan(server, "1001", "1", LocalDate.now().minusDays(40))
        seedPaidPlan(server, "1003", "1", LocalDate.now().plusDays(4))
    }
}
