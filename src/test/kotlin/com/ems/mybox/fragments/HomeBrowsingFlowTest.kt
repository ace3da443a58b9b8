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

/** Issue 8, jobs 2-9: the delivery area, home, browsing plans by restaurant, favourites, filters, a plan's pages, notifications. */
class HomeBrowsingFlowTest : FlowTest() {

    private fun signedIn() {
        AppPrefs.saveLanguage(false)
        server.accounts["1001"]!!.token = "t"
        AppPrefs.saveUser(ResponseLogin(customerId = "1001", token = "t", customerName = "Sara"))
        AppPrefs.saveToken("t")
    }

    /** Capital / Sharq, as the delivery-area screen saves it. */
    private fun areaSaved() {
        AppPrefs.saveString("delivery_governate_id_", """{"governate_id":"1","delivery_governate_id":"11","name":"Capital","country_id":"114"}""")
        AppPrefs.saveString("delivery_area_id_", """{"governate_id":"1","area_id":"2001","delivery_area_id":"501","name":"Sharq","country_id":"114"}""")
    }

    /** Launches the app and lets the splash route to the main shell. */
    private fun start() {
        host.launch().settle(3000)
        var waited = 0
        while (host.fragment() == null && waited++ < 20) host.settle(500)
        host.settle(1500)
    }

    private fun shown() = host.fragment()!!.javaClass.simpleName
    private fun view(id: Int): View = host.activity.findViewById(id)

    /** A paid order of Sara's for plan [planId], delivering on [dates]. */
    private fun paidOrder(planId: String, vararg dates: LocalDate): Order {
        val plan = server.catalogue.plan(planId)!!
        val order = Order(server.newId(), server.newId(), "1001", plan, server.catalogue.type(plan.strings("subscription_types").first())!!,
            plan.strings("portions").first(), plan.s("meal_plan_id"), false, null, null)
        order.dates += dates
        order.saved = true
        server.orders[order.orderId] = order
        server.markPaid(order.orderId)
        return order
    }

    @Test
    fun chooseDeliveryAreaSavesItAndOpensHome() {
        signedIn()
        start()
        assertEquals("DeliveryAreaFragment", shown())
        host.tap("submit_button")
        assertTrue(host.texts().contains("Please select a governorate"))
        host.back()
        host.choose("governerate", 2).settle(1500)
        host.tap("submit_button")
        assertTrue(host.texts().contains("Please select an area"))
        host.back()
        host.choose("area", 1).settle(500)
        host.tap("submit_button").settle(2500)
        assertEquals("HomeFragmentMainPlan", shown())
        assertEquals("2", AppPrefs.deliveryGovernate!!.governateId)
        assertEquals("2011", AppPrefs.deliveryArea!!.areaId)
        assertTrue(host.texts().contains("Salmiya"))
    }

    @Test
    fun homeShowsPlansBannersActiveOrdersAndAsksForARating() {
        signedIn()
        areaSaved()
        val today = LocalDate.now()
        paidOrder("1001", today.plusDays(1), today.plusDays(2))
        paidOrder("1004", today.minusDays(3), today.minusDays(2))
        start()
        val texts = host.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Sharq", "Keto", "Weight Loss")))
        assertEquals(View.VISIBLE, view(R.id.viewPager).visibility)
        assertEquals(View.VISIBLE, view(R.id.activeOrdersLabel).visibility)
        assertEquals("HomeOrderRatingBottomSheetDialogFragment", shown())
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
        assertTrue(texts.toString(), newer >= 0 && older > newer)
    }
}
