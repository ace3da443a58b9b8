/*
 * Walks account screens end to end through FlowTest's host, which launches the app or a given
 * intent, types into and taps views by id name and lets pending work run in settle, against a stub
 * server whose seed, accounts and sent OTPs the tests read and change. Each test asserts the
 * screen reached, screen() naming the current activity's class, and the server's or AppPrefs'
 * state afterwards; tests that change the seed or VersionHelper's process-wide flags restore them
 * in finally, so a failed assertion does not carry into later tests.
 */
package com.ems.mybox.activity

import android.app.Activity
import android.app.Instrumentation
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.helpers.AppPrefs
import com.ems.mybox.R
import com.ems.mybox.model.VersionHelper
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import start.FlowTest

/** Account, the second part: policy pages, social sign-up completion, phone update, app state. */
class AccountFlow2Test : FlowTest() {

    /**
     * Passed as the assertion message, so a failure prints every text the host found on screen.
     */
    private fun texts() = host.texts().joinToString(" | ")

    /**
     * With a language saved the launch lands on login; once the preferences are cleared it lands
     * on LanguageActivity instead, as the push test shows.
     */
    private fun toLogin() {
        AppPrefs.saveLanguage(false)
        host.launch().settle(3000)
        assertEquals("LoginActivity", screen())
    }

    /** Signs up with Google from the login screen (the host plays Google's screen): an account with no phone. */
    private fun googleUser() {
        // host.answers returns this result for the named activity instead of running it, so
        // Google's sign-in hub answers RESULT_OK with an account in the googleSignInAccount extra;
        // its id g-9 is how the later tests find that account on the server.
        host.answers["com.google.android.gms.auth.api.signin.internal.SignInHubActivity"] = {
            Instrumentation.ActivityResult(Activity.RESULT_OK, Intent().putExtra("googleSignInAccount",
                GoogleSignInAccount.zaa("g-9", "id-token", "gina@example.com", "Gina", "Gina", "G", null, 0L, "obf", HashSet<Scope>())))
        }
        toLogin()
        // button1 and button2 are the platform ids of a dialog's positive and negative buttons.
        host.tap("loginWithGoogleButton").tap("button1").settle(1500).tap("button2").settle(2000)
        assertEquals("MainActivity", screen())
    }

    /**
     * The version state lives in the process, which a device starts afresh and these tests share:
     * lets the checks still on their way answer, then clears it.
     */
    private fun appStateReset() {
        // Settling first matters: a version check answering after the reset would set the flags
        // again.
        host.settle(1000)
        VersionHelper.MAINTENANCE = null
        VersionHelper.MAINTANACE_PAGE_IS_SHOWING = false
        VersionHelper.VERSION_FORCE_LOCK = false
        VersionHelper.VERSION_DIALOG_SHOWING = false
    }

    private fun pageShown(): String {
        // Reads the HTML last handed to loadDataWithBaseURL on webView through Robolectric's
        // shadow; orEmpty makes a page never loaded an empty string, so the contains checks fail
        // with a message instead of throwing.
        val web = host.activity.findViewById<WebView>(R.id.webView)
        return shadowOf(web).lastLoadDataWithBaseURL?.data.orEmpty()
    }

    @Test
    fun policyPagesOpenFromSignUp() {
        toLogin()
        host.tap("register").tapLink("agreeTermsTextView").settle(800)
        assertEquals("SingleFragmentActivity", screen())
        assertTrue(texts(), texts().contains(host.activity.getString(R.string.terms_and_policy)))
        assertTrue(pageShown(), pageShown().contains("Orders are confirmed once paid"))
        // Each back returns to the sign-up screen, so every policy link is opened from
        // RegisterActivity, which the last check confirms.
        host.back().tapLink("agreePrivacyTextView").settle(800)
        assertTrue(pageShown(), pageShown().contains("We keep your details only"))
        host.back().tapLink("agreeAllergyTextView").settle(800)
        assertTrue(pageShown(), pageShown().contains("can't rule out traces"))
        host.back()
        assertEquals("RegisterActivity", screen())
    }

    @Test
    fun socialSignUpCompletion_addsThePhone() {
        googleUser()
        // Nothing in the app starts this screen; it is opened as a Google sign-up would.
        host.open(Intent(host.activity, SocialLoginActivity::class.java).putExtra("social_id", "g-9")
            .putExtra("givenName", "Gina").putExtra("email", "gina@example.com").putExtra("displayName", "Gina"))
        host.type("phoneET", "55577777").tap("register").settle(500)
        assertTrue(texts(), texts().startsWith("Please agree to the terms and conditions"))
        // Registering before ticking the three agreements only shows a dialog, which button1
        // closes before they are ticked.
        host.tap("button1").tap("agreeTerms").tap("agreePrivacy").tap("agreeAllergy").tap("register").settle(1000)
        assertEquals("OTPActivity", screen())
        // server.otps is keyed by a plus sign, the 965 phone code and the number; the code typed
        // is the one the server sent.
        host.type("otp_view", server.otps["+96555577777"]!!).tap("submit").settle(1500)
        assertEquals("SocialLoginActivity", screen())
        // single fails unless exactly one server account has social id g-9, so this also proves no
        // second account was made.
        assertEquals("55577777", server.accounts.values.single { it.socialId == "g-9" }.mobile)
        assertEquals("55577777", AppPrefs.user?.mobileNumber)
    }

    @Test
    fun phoneUpdateBeforeTheFirstOrder() {
        googleUser()
        // Opened as the address step of the first order opens it for a user with no phone.
        host.open(Intent(host.activity, PhoneUpdateActivity::class.java).putExtra("isSocial", true)
            .putExtra("fireBasePhone", "").putExtra("msg", R.string.enterOTPmsg))
        // 55512345 belongs to the seeded account the login tests use, so this first try is refused
        // as already registered.
        host.type("phoneET", "55512345").tap("agreeTerms").tap("agreePrivacy").tap("agreeAllergy").tap("register").settle(800)
        assertTrue(texts(), texts().startsWith("This mobile number is already registered"))
        host.tap("button1").type("phoneET", "55566666").tap("register").settle(1000)
        assertEquals("OTPActivity", screen())
        host.type("otp_view", server.otps["+96555566666"]!!).tap("submit").settle(1500)
        // Unlike the social sign-up completion, which stays on SocialLoginActivity, this flow ends
        // on the main screen.
        assertEquals("MainActivity", screen())
        assertEquals("55566666", server.accounts.values.single { it.socialId == "g-9" }.mobile)
    }

    @Test
    fun maintenanceMode() {
        // The seed object is changed in place, so the server serves maintenance status 1 from here
        // until the finally block puts status 0 back.
        val settings = server.seed["settings"].asJsonObject
        settings.add("maintenance", JsonParser.parseString("""{"status": "1", "text": "Back at noon"}"""))
        try {
            AppPrefs.saveLanguage(false)
            host.launch().settle(4000)
            assertEquals("MaintenanceActivity", screen())
            assertTrue(texts(), texts().contains("Back at noon"))
        } finally {
            settings.add("maintenance", JsonParser.parseString("""{"status": "0", "text": ""}"""))
            appStateReset()
        }
    }

    @Test
    fun forcedUpdate_opensTheStore() {
        val version = server.seed["settings"].asJsonObject["version_details"].asJsonObject
        // A version above the one served before, with update_type 1, brings the update dialog; its
        // button1 leaves the app, and host.outside records the intent that was sent.
        version.addProperty("version", "1.9.0")
        version.addProperty("update_type", "1")
        try {
            AppPrefs.saveLanguage(false)
            host.launch().settle(4000)
            assertTrue(texts(), texts().contains("A new version is available"))
            host.tap("button1")
            assertEquals("https://store.example/mybox", host.outside.last().dataString)
        } finally {
            version.addProperty("version", "1.8.3")
            appStateReset()
        }
    }

    @Test
    fun disabledAccountIsLoggedOutOnTheNextStart() {
        toLogin()
        host.type("phoneET", "55512345").type("passwordET", "secret1").tap("login").settle(1000).tap("button2").settle(2000)
        assertEquals("MainActivity", screen())
        // Disabling the account on the server alone is enough: on the new intent the app goes to
        // login and drops the saved user.
        server.accounts["1001"]!!.status = "0"
        // The app is opened again (a notification, the launcher): the running main screen gets the new intent.
        host.newIntent(Intent(host.activity, MainActivity::class.java)).settle(1000)
        assertEquals("LoginActivity", screen())
        assertNull(AppPrefs.user)
    }

    @Test
    fun shopLinkOpensTheRestaurant() {
        AppPrefs.saveLanguage(false)
        AppPrefs.saveLoginSkipped(true)
        // With login skipped and no delivery area saved, the link's id is only kept on the main
        // screen's intent.
        host.launch(Uri.parse("https://shop.example/?id=1")).settle(3000)
        assertEquals("MainActivity", screen())
        assertEquals("1", host.activity.intent.getStringExtra("deep_link_restaurant_id"))
        // With a delivery area chosen (saved as the area screen saves it), the link opens the kitchen.
        AppPrefs.saveString("delivery_governate_id_", """{"governate_id": "1", "delivery_governate_id": "11", "name": "Capital"}""")
        AppPrefs.saveString("delivery_area_id_", """{"area_id": "2001", "delivery_area_id": "501", "name": "Sharq"}""")
        // With the area saved, a link sets navigateTo to the home destination and adds
        // restaurant_deep_link.
        host.launch(Uri.parse("https://shop.example/?id=101")).settle(3000)
        assertEquals("MainActivity", screen())
        assertEquals(R.id.homeFragment, host.activity.intent.getIntExtra("navigateTo", 0))
        assertTrue(host.activity.intent.hasExtra("restaurant_deep_link"))
    }

    @Test
    fun dynamicLinkStartsTheApp() {
        AppPrefs.saveLanguage(false)
        host.launch(Uri.parse("https://links.example/?link=https://shop.example/offer")).settle(3000)
        assertEquals("LoginActivity", screen())
    }

    @Test
    fun pushMessages_clearTheAppsDataAndRefreshTheConfig() {
        toLogin()
        host.type("phoneET", "55512345").type("passwordET", "secret1").tap("login").settle(1000).tap("button2").settle(2000)
        // A device creates the manifest's content providers at process start (WorkManager's set-up among them).
        org.robolectric.Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.ems.mybox.androidx-startup")
        val service = org.robolectric.Robolectric.buildService(com.ems.mybox.service.service.MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(com.google.firebase.messaging.RemoteMessage("fcm", mapOf("CONFIG_STATE" to "1"), null))
        val work = androidx.work.WorkManager.getInstance(ApplicationProvider.getApplicationContext())
        host.settle(500)
        val refresh = work.getWorkInfosByTag(com.ems.mybox.remoteConfig.WorkerRemoteConfig::class.java.name).get()
        println("### work $refresh")
        assertEquals(1, refresh.size)
        service.onMessageReceived(com.google.firebase.messaging.RemoteMessage("fcm", mapOf("FORCE_CLEAR_PREFERENCE" to "1"), null))
        // FORCE_CLEAR_PREFERENCE drops the saved user at once, and the saved language too, since
        // the next launch asks for a language again.
        assertNull(AppPrefs.user)
        host.launch().settle(3000)
        assertEquals("LanguageActivity", screen())
    }

    @Test
    fun userGuideFromTheMenu() {
        AppPrefs.saveLanguage(false)
        AppPrefs.saveLoginSkipped(true)
        host.launch().settle(4000)
        host.openDrawer()
        host.settle(500).tapText("User Guide").settle(1000)
        assertEquals("UserGuideMainFragment", host.fragment()?.javaClass?.simpleName)
        host.tapText("How to Register").settle(1000)
        assertEquals("UserGuideSubFragment", host.fragment()?.javaClass?.simpleName)
        // The How to Register guide has three pages in its ViewPager2, and skip returns to the
        // guide list fragment.
        assertEquals(3, host.activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewpager).adapter?.itemCount)
        host.tap("skip").settle(500)
        assertEquals("UserGuideMainFragment", host.fragment()?.javaClass?.simpleName)
    }
}
