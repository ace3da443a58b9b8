/*
 * Drives the account screens end to end through the FlowTest host: each test launches the app,
 * taps and types by view id or shown text, lets the host settle, then checks the current screen,
 * what AppPrefs saved and what the test server recorded. The helpers chain: toLogin fixes English
 * and lands on the login screen, logIn fills the seeded phone and a password, and googleSignsIn
 * registers a canned result for Google's sign-in activity before its button is tapped. Dialogs are
 * answered through the platform ids button1 (positive) and button2 (negative).
 */
package com.ems.mybox.activity

import android.app.Activity
import android.app.Instrumentation
import android.content.Intent
import app.helpers.AppPrefs
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowBiometricPrompt
import start.FlowTest

/** Language, sign-up, login and account recovery, each job from the launcher. */
class AccountFlowTest : FlowTest() {

    /**
     * Joined into one string so it can serve as the failure message of the contains checks,
     * showing every text on screen when the expected one is not there.
     */
    private fun texts() = host.texts().joinToString(" | ")

    /** The login screen of an English app. */
    private fun toLogin() {
        // Saving a language first makes the launch skip the language screen; without it the
        // launcher opens LanguageActivity, as the first test shows.
        AppPrefs.saveLanguage(false)
        host.launch().settle(3000)
        assertEquals("LoginActivity", screen())
    }

    /**
     * The phone belongs to seeded account 1001 and "secret1" is its password, so the default call
     * logs in; a different password, as in the wrong-password test, is refused.
     */
    private fun logIn(password: String = "secret1") {
        host.type("phoneET", "55512345").type("passwordET", password).tap("login").settle(1000)
    }

    /** Google's sign-in screen, played by the host: it hands back a signed-in Google account. */
    private fun googleSignsIn(id: String = "g-77") {
        // When the app starts this activity for a result, the host answers RESULT_OK with the
        // account under the "googleSignInAccount" extra; the id passed in becomes the server
        // account's socialId. Set once in the Google test, the answer serves both of its sign-ins.
        host.answers["com.google.android.gms.auth.api.signin.internal.SignInHubActivity"] = {
            Instrumentation.ActivityResult(Activity.RESULT_OK, Intent().putExtra("googleSignInAccount",
                GoogleSignInAccount.zaa(id, "id-token", "gina@example.com", "Gina", "Gina", "G", null, 0L, "obf", HashSet<Scope>())))
        }
    }

    @Test
    fun chooseLanguage_thenSwitchInTheMenu() {
        // With no language saved the launch stops on the language screen; picking Arabic sets
        // languageFlag and moves on to login.
        host.launch().settle(3000)
        assertEquals("LanguageActivity", screen())
        host.tap("arabic").settle(500)
        assertEquals("LoginActivity", screen())
        assertTrue(AppPrefs.languageFlag)
        host.tap("register").settle(300)
        // The sign-up screen shows its consent line in Arabic, so the choice reached the screens
        // opened afterwards.
        assertTrue(texts(), texts().contains("بالتسجيل أوافق على"))
        host.back().tap("skip").settle(2000)
        assertEquals("MainActivity", screen())
        (host.activity as MainActivity).binding.contentBinding.action.rootLayout.performClick()
        host.settle(2000)
        assertEquals("MainActivity", screen())
        assertEquals(false, AppPrefs.languageFlag)
    }

    @Test
    fun logInWithPhoneAndPassword() {
        toLogin()
        logIn()
        host.tap("button2").settle(2000) // no biometric login
        assertEquals("MainActivity", screen())
        // The customer id and token saved locally must match those the server holds for account
        // 1001.
        assertEquals("1001", AppPrefs.user?.customerId)
        assertEquals(server.accounts["1001"]!!.token, AppPrefs.preferences.getString("token", null))
    }

    @Test
    fun logIn_emptyFieldsAndWrongPasswordAreAnswered() {
        toLogin()
        // With both fields empty only the phone error is shown, so the phone is checked before the
        // password; neither message needs a settle.
        host.tap("login")
        assertTrue(texts(), texts().contains("Please enter a valid phone number"))
        host.type("phoneET", "55512345").tap("login")
        assertTrue(texts(), texts().contains("Please enter a password"))
        // These answers come back in a dialog after a settle; button1 closes it before the next
        // try with an unknown phone.
        host.type("passwordET", "nope").tap("login").settle(800)
        assertTrue(texts(), texts().startsWith("Wrong password"))
        host.tap("button1").type("phoneET", "55500000").type("passwordET", "secret1").tap("login").settle(800)
        assertTrue(texts(), texts().startsWith("No account with this mobile number"))
        assertEquals("LoginActivity", screen())
        // Neither failed attempt saves a user.
        assertNull(AppPrefs.user)
    }

    @Test
    fun signInWithGoogle_registersThenLogsIn() {
        toLogin()
        googleSignsIn()
        // button1 confirms the dialog the Google tap brings up; the button2 that follows declines
        // biometric login.
        host.tap("loginWithGoogleButton").tap("button1").settle(1500)
        host.tap("button2").settle(2000)
        assertEquals("MainActivity", screen())
        // single fails unless exactly one account carries the Google id, so the first sign-in
        // registered one.
        val account = server.accounts.values.single { it.socialId == "g-77" }
        assertEquals("Gina", account.name)
        assertEquals(account.customerId, AppPrefs.user?.customerId)
        // The next time the same Google user signs in, the login branch is taken.
        AppPrefs.logout()
        host.launch().settle(3000)
        // The same id now finds its account: no second account is made and the saved customer id
        // is the same.
        host.tap("loginWithGoogleButton").tap("button1").settle(2000)
        assertEquals("MainActivity", screen())
        assertEquals(1, server.accounts.values.count { it.socialId == "g-77" })
        assertEquals(account.customerId, AppPrefs.user?.customerId)
    }

    @Test
    fun biometricEnrolmentAfterLogin_thenBiometricLogin() {
        toLogin()
        logIn()
        host.tap("button1").settle(2000) // yes to biometric login
        assertEquals("MainActivity", screen())
        // Accepting biometric login stores the customer id under "bio_customerId".
        assertEquals("1001", AppPrefs.preferences.getString("bio_customerId", null))
        AppPrefs.logout()
        host.launch().settle(3000)
        logIn() // the password again: biometric login stays on, with the new token
        /** Logged out, the app launched again: the fingerprint login. */
        fun biometricLogin() {
            AppPrefs.logout()
            host.launch().settle(3000)
            host.tap("bioMetric").settle(300)
            // The Robolectric shadow completes the pending biometric prompt as a successful
            // authentication.
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            host.settle(2000)
        }
        biometricLogin()
        assertEquals("MainActivity", screen())
        assertEquals("Sara", AppPrefs.user?.customerName)
        // A token the server has since replaced (a login elsewhere) logs no one in.
        server.accounts["1001"]!!.token = "elsewhere"
        biometricLogin()
        assertEquals("LoginActivity", screen())
        assertTrue(texts(), texts().contains("Please log in again"))
    }

    @Test
    fun loginHelpOpensSupport_skipOpensMain() {
        toLogin()
        host.settle(1000).tap("help") // the support link comes with the settings
        // host.outside records intents sent out of the app; single also checks that the help tap
        // started exactly one.
        assertEquals("https://support.example/help", host.outside.single().dataString)
        host.tap("skip").settle(2000)
        assertEquals("MainActivity", screen())
        // Skipping stores isLoginSkipped, the flag the shell tests set to open MainActivity with
        // no user.
        assertTrue(AppPrefs.preferences.getBoolean("isLoginSkipped", false))
    }

    @Test
    fun signUp_withConsents_thenOtp() {
        toLogin()
        host.tap("register")
        host.type("nameET", "Omar").type("lastNameET", "Z").type("email", "omar@example.com")
            .type("phoneET", "55599999").type("passwordET", "pw1")
        host.tap("register").settle(800)
        // All three consents must be ticked: with none, registration stops at a dialog that
        // button1 closes.
        assertTrue(texts(), texts().startsWith("Please agree to the terms and conditions"))
        host.tap("button1").tap("agreeTerms").tap("agreePrivacy").tap("agreeAllergy").tap("register").settle(1000)
        assertEquals("OTPActivity", screen())
        // The server files each generated code under the full number with its dialling prefix,
        // which the test reads back to type the right code.
        host.type("otp_view", server.otps["+96555599999"]!!).tap("submit").settle(1500)
        host.tap("button2").settle(2000)
        assertEquals("MainActivity", screen())
        val account = server.accounts.values.single { it.mobile == "55599999" }
        assertEquals("Omar", account.name)
        // The server holds the password just as it was typed.
        assertEquals("pw1", account.password)
        assertEquals(account.customerId, AppPrefs.user?.customerId)
    }

    @Test
    fun otp_shortAndWrongCodesAreRefused() {
        toLogin()
        host.tap("forgotPassword").type("phoneET", "55512345").tap("send").settle(1000)
        // Five digits are refused at once: the message is there without a settle.
        host.type("otp_view", "12345").tap("submit")
        assertTrue(texts(), texts().startsWith("Please enter the OTP"))
        // Six digits pass the length check and are answered "Wrong code" after a settle; the
        // screen stays on OTPActivity.
        host.tap("button1").type("otp_view", "000000").tap("submit").settle(800)
        assertTrue(texts(), texts().startsWith("Wrong code"))
        assertEquals("OTPActivity", screen())
    }

    @Test
    fun forgotPasswordByPhone_thenLogInWithTheNewOne() {
        toLogin()
        host.tap("forgotPassword").type("phoneET", "55512345").tap("send").settle(1000)
        host.type("otp_view", server.otps["+96555512345"]!!).tap("submit").settle(1000)
        assertEquals("ChangePasswordAfterForgotOTPActivity", screen())
        // The mismatch is caught on the screen itself, with no settle; retyping only the
        // confirmation is then enough.
        host.type("newPassword", "fresh2").type("confirmPassword", "fresh3").tap("changePassword")
        assertTrue(texts(), texts().contains("Passwords do not match"))
        host.type("confirmPassword", "fresh2").tap("changePassword").settle(1000)
        // button1 closes the success dialog, which returns to the login screen.
        host.tap("button1").settle(1000)
        assertEquals("LoginActivity", screen())
        // The server now holds the new password, and logging in with it reaches MainActivity.
        assertEquals("fresh2", server.accounts["1001"]!!.password)
        logIn("fresh2")
        host.tap("button2").settle(2000)
        assertEquals("MainActivity", screen())
    }

    @Test
    fun forgotPasswordByEmail_thenChangeIt() {
        toLogin()
        // sendToEmail switches recovery to an email address, and the code is then filed under that
        // address instead of a phone number.
        host.tap("forgotPassword").tap("sendToEmail").type("email", "sara@example.com").tap("send").settle(1000)
        assertTrue(texts(), texts().contains("sara@example.com"))
        host.type("otp_view", server.otps["sara@example.com"]!!).tap("submit").settle(1000)
        host.type("newPassword", "mail4").type("confirmPassword", "mail4").tap("changePassword").settle(1000)
        host.tap("button1").settle(1000)
        assertEquals("LoginActivity", screen())
        assertEquals("mail4", server.accounts["1001"]!!.password)
    }
}
