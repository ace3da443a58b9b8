/*
 * Checks MainActivity's shell: the fragment it starts on, what the navigateTo extra and each side
 * menu entry open, logout, the language switch and back presses. signedInWithArea writes the
 * signed-in state straight into AppPrefs and the server, skipping the login screens; start then
 * launches and waits for the first fragment. main, shown and drawerOpen read the current activity,
 * fragment and drawer, so they belong after start.
 */
package com.ems.mybox.activity

import android.content.Intent
import android.view.Gravity
import android.view.View
import app.helpers.AppPrefs
import com.ems.mybox.R
import com.ems.mybox.model.ResponseLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import start.FlowTest

/** The main shell — its start destination, the side menu and what each item opens, back. */
class MainShellFlowTest : FlowTest() {

    /** Sara (seeded) signed in, English, delivering to Capital / Sharq. */
    private fun signedInWithArea() {
        // The same token goes on the server account, in the saved user and as the saved token, so
        // all three agree.
        AppPrefs.saveLanguage(false)
        server.accounts["1001"]!!.token = "t"
        AppPrefs.saveUser(ResponseLogin(customerId = "1001", token = "t", customerName = "Sara"))
        AppPrefs.saveToken("t")
        // A saved governate and area mark the delivery area as chosen; without the area the shell
        // opens DeliveryAreaFragment first, as the first test shows.
        AppPrefs.saveString("delivery_governate_id_", """{"governate_id":"1","delivery_governate_id":"11","name":"Capital","country_id":"114"}""")
        AppPrefs.saveString("delivery_area_id_", """{"governate_id":"1","area_id":"2001","delivery_area_id":"501","name":"Sharq","country_id":"114"}""")
    }

    /** Launches the app and lets the splash route to the main shell. */
    private fun start() {
        host.launch().settle(3000)
        // Polls until a fragment is shown: waited++ < 20 allows at most 20 settles of 500, ten
        // seconds on top of the launch's 3000, and the loop ends as soon as host.fragment() is
        // non-null.
        var waited = 0
        while (host.fragment() == null && waited++ < 20) host.settle(500)
    }

    /**
     * The cast throws if the current screen is not MainActivity, so any check through main also
     * asserts that.
     */
    private val main get() = host.activity as MainActivity
    private fun drawerOpen() = main.binding.drawerLayout.isDrawerOpen(Gravity.START)
    private fun shown() = host.fragment()!!.javaClass.simpleName

    private fun openMenu() {
        host.tap("menu").settle(600)
        assertTrue("the side menu opens", drawerOpen())
    }

    @Test
    fun navigateToExtraPicksTheStartDestinationOnceAnAreaIsSaved() {
        signedInWithArea()
        start()
        assertEquals("HomeFragmentMainPlan", shown())
        // Delivered to the running MainActivity as a new intent, with the destination id in the
        // navigateTo extra.
        host.newIntent(Intent(main, MainActivity::class.java).putExtra("navigateTo", R.id.notificationsFragment)).settle(1500)
        assertEquals("NotificationsFragment", shown())
        // Without a saved area the delivery area screen comes first, whatever the extra says.
        AppPrefs.saveString("delivery_area_id_", "")
        host.newIntent(Intent(main, MainActivity::class.java).putExtra("navigateTo", R.id.notificationsFragment)).settle(1500)
        assertEquals("DeliveryAreaFragment", shown())
    }

    @Test
    fun sideMenuOpensEachDestination() {
        signedInWithArea()
        // Consultations are open (the server's consultation status, as home saves it).
        AppPrefs.saveString("consultation_status", "1")
        start()
        assertEquals("HomeFragmentMainPlan", shown())
        // Each pair is a menu text and the fragment class it must open; every round opens the
        // menu, taps, checks, closes and backs out, so each entry starts from home.
        for ((item, screen) in listOf(
            "My Orders" to "MyPlansFragment", "Notifications" to "NotificationsFragment",
            "Calories Calculator" to "BMIWebView2Fragment", "Settings & Info" to "SettingsAndInfoFragment",
            "User Guide" to "UserGuideMainFragment", "Consultation" to "ConsultationFragment", "Sara" to "MyProfileFragment",
        )) {
            openMenu()
            host.tapText(item).settle(1500)
            // The menu text is the assertion message, naming the entry that failed.
            assertEquals(item, screen, shown())
            // The profile row only opens its screen (ClickDispatcher2 k3); the menu items also close the menu.
            if (item == "Sara") { if (drawerOpen()) host.back().settle(600) }
            else assertFalse("the side menu closes after $item", drawerOpen())
            // One back from each destination returns to home, so each is pushed over the start
            // destination.
            host.back().settle(800)
            assertEquals("back from $item", "HomeFragmentMainPlan", shown())
        }
        // FAQ is checked after the loop, without the way back.
        openMenu()
        host.tapText("FAQ").settle(1500)
        assertEquals("WebView1Fragment", shown())
    }

    @Test
    fun shareSendsTheAppLinkAndKeepsTheMenuOpen() {
        signedInWithArea()
        start()
        openMenu()
        host.tapText("Share the App").settle(600)
        // single checks that the share tap started exactly one outside intent, a chooser wrapping
        // the send intent under EXTRA_INTENT.
        val chooser = host.outside.single()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://"))
        // Unlike the menu items, sharing leaves the drawer open.
        assertTrue(drawerOpen())
    }

    @Test
    fun logoutAsksFirstThenOpensLogin() {
        signedInWithArea()
        start()
        openMenu()
        host.tapText("Logout").settle(600)
        // button2 cancels the confirmation: still logged in and still in MainActivity.
        host.tap("button2").settle(600)
        assertEquals("MainActivity", screen())
        assertTrue(AppPrefs.isLoggedIn)
        // No openMenu here: the drawer is still open after the cancel, so Logout can be tapped
        // again.
        host.tapText("Logout").settle(600)
        host.tap("button1").settle(1500)
        assertEquals("LoginActivity", screen())
        // The confirmed logout clears the saved user and opens LoginActivity.
        assertNull(AppPrefs.user)
    }

    @Test
    fun loggedOutMenuHidesAccountItemsAndLoginOpensLogin() {
        AppPrefs.saveLanguage(false)
        // Login skipped and no user saved, with only an area saved: the shell opens for a guest.
        AppPrefs.saveLoginSkipped(true)
        AppPrefs.saveString("delivery_area_id_", """{"governate_id":"1","area_id":"2001","delivery_area_id":"501","name":"Sharq"}""")
        start()
        openMenu()
        val texts = host.texts()
        // Account entries are absent from the menu's texts, and its Login entry opens
        // LoginActivity.
        assertFalse(texts.contains("My Orders"))
        assertFalse(texts.contains("Notifications"))
        host.tapText("Login").settle(1500)
        assertEquals("LoginActivity", screen())
    }

    @Test
    fun languageSwitchRestartsTheShellInArabic() {
        signedInWithArea()
        start()
        openMenu()
        (main.findViewById<View>(R.id.languageImage).parent as View).performClick()
        host.settle(3000)
        assertTrue(AppPrefs.languageFlag)
        assertEquals("MainActivity", screen())
        // After the switch the drawer sits on the right and the shell is back on home.
        assertEquals(Gravity.RIGHT, main.drawerGravity)
        assertEquals("HomeFragmentMainPlan", shown())
    }

    @Test
    fun backClosesTheMenuThenLeavesFromHome() {
        signedInWithArea()
        start()
        openMenu()
        // The first back only closes the drawer; the second, from home, finishes the activity.
        host.back().settle(600)
        assertFalse(drawerOpen())
        assertEquals("HomeFragmentMainPlan", shown())
        host.back().settle(600)
        assertTrue(main.isFinishing)
    }
}
