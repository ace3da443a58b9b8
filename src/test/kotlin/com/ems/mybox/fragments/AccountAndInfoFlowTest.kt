/*
 * Runs the account, settings, info, contact, seller, consultation and calculator screens from a
 * signed-in start, reaching them through the side menu or, where the app has no entry, straight
 * through the navigation controller. Each test types and taps through the host, then checks both
 * the screen and what the test server recorded: account fields, addresses, messages, seller
 * requests and bookings. shown, error and webView read the current fragment or activity, so they
 * reflect whatever screen the last settle left.
 */
package com.ems.mybox.fragments

import android.webkit.WebView
import androidx.navigation.Navigation
import app.helpers.AppPrefs
import com.ems.mybox.R
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import start.FlowTest
import stubserver.s

/**
 * The account screens (profile, addresses, password), the settings and info pages,
 * contact us, become a seller, consultations and the calorie calculator, run from the launcher
 * against the backend stand-in.
 */
class AccountAndInfoFlowTest : FlowTest() {

    /** Opens the side menu from home and taps its entry [item]. */
    private fun menu(item: String) {
        host.tap("menu").tap(item).settle(1500)
    }

    /**
     * Null when no fragment is shown, so a name check then fails instead of throwing.
     */
    private fun shown(): String? = host.fragment()?.javaClass?.simpleName

    /**
     * Finds the TextInputLayout by its id name at run time through getIdentifier and gives its
     * error text, null when none is set.
     */
    private fun error(layout: String): CharSequence? =
        host.activity.findViewById<TextInputLayout>(host.activity.resources.getIdentifier(layout, "id", host.activity.packageName)).error

    /**
     * requireView throws if the current fragment has no view.
     */
    private fun webView(): WebView = host.fragment()!!.requireView().findViewById(R.id.webView)

    @Test
    fun profileShowsTheAccountAndSavesAnEdit() {
        startSignedIn()
        menu("Sara")
        assertEquals("MyProfileFragment", shown())
        // The profile shows first and last name, the dialling prefix and the number apart, and the
        // email.
        assertTrue(host.texts().containsAll(listOf("Sara", "Ali", "+965", "55512345", "sara@example.com", "Edit Profile")))

        // editProfile is tapped twice: once to open the fields for editing, once after typing to
        // save.
        host.tap("editProfile").type("firstName", "Sarah").type("email", "sarah@example.com").tap("editProfile").settle(1000)
        assertEquals("Your profile is updated", host.texts().first())
        // button1 closes the confirmation, which leads back to home.
        host.tap("button1").settle(1000)

        // The server record and the locally saved user both carry the new name.
        assertEquals("Sarah" to "sarah@example.com", sara.name to sara.email)
        assertEquals("Sarah", AppPrefs.user!!.customerName)
        assertEquals("HomeFragmentMainPlan", shown())
    }

    @Test
    fun deletingTheAccountSignsOutToLogin() {
        startSignedIn()
        menu("Sara")
        host.tap("deleteAccount")
        // button1 confirms: the account leaves the server's map, the saved user is cleared and
        // LoginActivity opens.
        host.tap("button1").settle(1500)

        assertEquals("LoginActivity", screen())
        assertFalse("1001" in server.accounts)
        assertNull(AppPrefs.user)
    }

    @Test
    fun profileEditWithABadEmailIsNotSent() {
        startSignedIn()
        menu("Sara")
        host.tap("editProfile").type("email", "sarah@").tap("editProfile").settle(1000)

        // The email is refused on the screen: the server keeps the old one and the form stays
        // open.
        assertEquals("Please enter a valid email", error("emailTIL"))
        assertEquals("sara@example.com", sara.email)
        assertEquals("MyProfileFragment", shown())
    }

    @Test
    fun addressesListEditIntoANewOneAndDelete() {
        // Put on the server directly, so the list has one address without going through the order
        // flow.
        val home = saveAddress(server.obj("address_name" to "Home", "fullname" to "Sara", "lastname" to "Ali", "governate" to "Capital",
            "town" to "Sharq", "delivery_governate_id" to "11", "delivery_area_id" to "501", "address_line_1" to "Block 2",
            "address_line_2" to "Street 5", "house" to "12", "country_id" to "114", "area_id" to "2001"))
        startSignedIn()
        menu("Settings & Info")
        host.tap("My Address").settle(1000)
        assertTrue(host.texts().containsAll(listOf("Home", "Block 2, Street 5, 12, Capital, Sharq")))

        // Editing opens the address in its form; changed, it is saved as a new address.
        host.tap("edit").settle(1000)
        assertEquals("AddressFragment", shown())
        // Only the name and street change; done sends the form and button1 closes the dialog that
        // follows.
        host.type("addressNameET", "Office").type("streetET", "Street 9").tap("done").settle(1000)
        host.tap("button1").settle(1500)
        assertEquals("MyAddressFragment", shown())
        // The edit did not overwrite: both addresses of the customer are saved and not deleted,
        // the new one with the changed street.
        val saved = server.addresses.values.filter { it.s("customer_id") == "1001" && it.s("deleted") == "0" }
        assertEquals(listOf("Home", "Office"), saved.map { it.s("address_name") })
        assertEquals("Street 9", saved[1].s("address_line_2"))
        assertTrue(host.texts().containsAll(listOf("Home", "Office")))

        // Deleting asks first.
        host.tap("delete").tap("button1").settle(1500)
        assertEquals("1", server.addresses.getValue(home).s("deleted"))
        assertFalse("Home" in host.texts())
        assertTrue("Office" in host.texts())
    }

    /** Saves [address] for Sara on the server, as the order flow would have; gives its id. */
    private fun saveAddress(address: com.google.gson.JsonObject): String {
        val id = server.newId()
        address.addProperty("address_id", id)
        address.addProperty("customer_id", "1001")
        address.addProperty("deleted", "0")
        server.addresses[id] = address
        return id
    }

    @Test
    fun changePassword() {
        startSignedIn()
        menu("Settings & Info")
        host.tap("Change Password").settle(500)
        host.type("oldPassword", "secret1").type("newPassword", "secret2").type("confirmPassword", "secret2")
            .tap("changePassword").settle(1000)
        assertEquals("Your password was changed", host.texts().first())
        host.tap("button1")

        // The server holds the new password, and closing the dialog leaves the settings page on
        // screen.
        assertEquals("secret2", sara.password)
        assertEquals("SettingsAndInfoFragment", shown())
    }

    @Test
    fun changePasswordChecksTheFieldsAndTheOldPassword() {
        startSignedIn()
        menu("Settings & Info")
        host.tap("Change Password").settle(500)
        // With every field empty, the old-password error is the one shown.
        host.tap("changePassword")
        assertEquals("Please enter your old password", error("oldPasswordTIL"))
        // A confirmation unlike the new password is refused on the screen, before the old one is
        // checked.
        host.type("oldPassword", "secret1").type("newPassword", "secret2").type("confirmPassword", "secret3").tap("changePassword")
        assertEquals("Passwords do not match", error("confirmPasswordTIL"))

        // Now only the old password is wrong: the refusal comes in a dialog after a settle, the
        // seeded password stays and the screen stays open.
        host.type("oldPassword", "wrong").type("confirmPassword", "secret2").tap("changePassword").settle(1000)
        assertEquals("Your old password is wrong", host.texts().first())
        host.tap("button1")
        assertEquals("secret1", sara.password)
        assertEquals("ChangePasswordFragment", shown())
    }

    @Test
    fun settingsOpenTheInfoPagesWithTheServersText() {
        startSignedIn()
        menu("FAQ")
        assertEquals("WebView1Fragment", shown())
        assertTrue("FAQ" in host.texts())
        // The page's HTML goes through loadDataWithBaseURL, which the shadow records, so the
        // server's FAQ text is read from there.
        assertTrue(shadowOf(webView()).lastLoadDataWithBaseURL.data.contains("Can I pause my plan?"))

        menu("Settings & Info")
        assertTrue(host.texts().containsAll(listOf("My Account", "My Address", "Change Password", "Terms & Policy", "Privacy Policy", "Version : 1.8.3")))
        // Each settings row opens the same web view fragment, titled with the row and filled with
        // that page's text from the server; back returns to settings for the next row.
        for ((row, text) in listOf("Terms & Policy" to "Orders are confirmed once paid", "Privacy Policy" to "We keep your details",
                "About Us" to "We bring meal plans")) {
            host.tap(row).settle(1000)
            assertEquals("WebView1Fragment", shown())
            assertTrue(row in host.texts())
            assertTrue(row, shadowOf(webView()).lastLoadDataWithBaseURL.data.contains(text))
            host.back()
        }

        // About the app (no entry leads to it in the app): its list comes from the server, a row opens its page.
        Navigation.findNavController(host.activity, R.id.navContainer).navigate(R.id.aboutTheAppFragment)
        host.settle(1500)
        assertTrue(host.texts().containsAll(listOf("About us", "FAQ", "Terms and conditions", "Privacy policy")))
        host.tap("Terms and conditions").settle(1000)
        assertEquals("InformationDetailFragment", shown())
        assertTrue(shadowOf(webView()).lastLoadDataWithBaseURL.data.contains("Changes need 48 hours' notice"))
    }

    @Test
    fun contactUsSendsTheMessage() {
        startSignedIn()
        menu("Settings & Info")
        host.tap("Email Us").settle(500)
        // The form comes filled with the account's full name and email.
        assertTrue(host.texts().containsAll(listOf("Sara Ali", "sara@example.com")))
        // An empty message shows messageError and sends nothing.
        host.tap("send")
        assertEquals(0, server.messages.size)
        assertTrue(host.activity.findViewById<android.view.View>(R.id.messageError).isShown)

        host.type("message", "Can I change my delivery time?").tap("send").settle(1000)
        assertEquals("Thank you, we will get back to you soon", host.texts().first())
        host.tap("button1")
        val sent = server.messages.single()
        assertEquals(listOf("Sara Ali", "sara@example.com", "Can I change my delivery time?"), listOf(sent.s("name"), sent.s("email_id"), sent.s("message")))
        // Only letters, digits, spaces and "+" are kept before comparing, so other characters
        // around the number do not matter.
        assertEquals("+965 55512345", sent.s("phone_no")!!.filter { it.isLetterOrDigit() || it == ' ' || it == '+' })
        assertEquals("SettingsAndInfoFragment", shown())
    }

    @Test
    fun becomeASellerSendsTheRequest() {
        startSignedIn()
        menu("Settings & Info")
        host.tap("Become a Seller").settle(1000)
        host.type("resturantNameET", "Green Bowl").type("first_name_ET", "Omar").type("lastNameET", "Saleh")
            .type("emailET", "omar@example.com").tap("continueButton")
        // With no mobile number the form is refused on the screen and no request reaches the
        // server.
        assertEquals("Please enter your mobile number", error("mobileTIL"))
        assertEquals(0, server.sellerRequests.size)

        // The user picks "Yes" (delivers) and "Home kitchen" (business type) in two of the three pickers.
        val form = (host.fragment() as BecomeASellerFragment).binding
        form.secondaryPicker.spinner.setSelection(1)
        form.locationPicker.spinner.setSelection(2)
        host.type("mobileET", "55500011")
        host.tap("continueButton").settle(1000)
        assertEquals("Thank you, our team will contact you", host.texts().first())
        host.tap("button1")
        val request = server.sellerRequests.single()
        // Spinner positions 1 and 2 come back as deliver "1" and business_type "2", next to the
        // typed fields.
        assertEquals(listOf("Green Bowl", "Omar", "Saleh", "omar@example.com", "55500011", "1", "2"),
            listOf("restaurant_name", "first_name", "last_name", "email", "mobile_no", "deliver", "business_type").map { request.s(it) })
        assertEquals("SettingsAndInfoFragment", shown())
    }

    /** Opens the consultations from the side menu, the first one, and books it: the payment page opens. */
    private fun bookFirstConsultation(): String {
        startSignedIn()
        menu("Consultation")
        assertTrue(host.texts().containsAll(listOf("Diet plan review", "Training nutrition")))
        host.tap("Diet plan review").settle(1000)
        assertEquals("ConsultationDetailsFragment", shown())
        assertTrue(host.texts().containsAll(listOf("Dr. Noura Al-Saleh", "Clinical dietitian")))
        host.tap("done").settle(1500)
        assertEquals("PaymentFragment", shown())
        // Tapping done books at once: the server has exactly one booking, for consultation "1" and
        // customer 1001, before any payment.
        val booking = server.bookings.values.single()
        assertEquals("1" to "1001", booking.s("consultation_id") to booking.s("customer_id"))
        val page = shadowOf(host.fragment()!!.requireView().findViewById<WebView>(R.id.web)).lastLoadedUrl
        // The payment web view loads the server's transaction page with the new booking id as its
        // query; that id is what the helper returns.
        assertEquals("http://127.0.0.1:8089/restaurant/consultation_payment_transaction?booking_id=${booking.s("booking_id")}", page)
        return booking.s("booking_id")!!
    }

    @Test
    fun aPaidConsultationEndsOnTheThanksScreen() {
        val booking = bookFirstConsultation()
        // Marking the booking paid before pay leads to the thanks screen, which quotes the booking
        // id after "#".
        server.markPaid(booking)
        host.tap("pay").settle(1000)
        assertEquals("ThanksConsultationFragment", shown())
        assertTrue(host.texts().any { it.contains("#$booking") })
        host.tap("home").settle(1500)
        assertEquals("HomeFragmentMainPlan", shown())
    }

    @Test
    fun anUnpaidConsultationEndsOnTheFailureScreen() {
        bookFirstConsultation()
        // Without markPaid the same pay tap ends on OrderFailedFragment.
        host.tap("pay").settle(1000)
        assertEquals("OrderFailedFragment", shown())
        // The gateway's answer was read ("StatusCode=5"): no "no response" alert.
        assertFalse(host.texts().any { it.startsWith("No response from Payment Gateway") })
    }

    @Test
    fun calorieCalculatorShowsBmiStateAndCalories() {
        startSignedIn()
        // The side menu's calculator entry is the BMI web page.
        menu("Calories Calculator")
        assertEquals("BMIWebView2Fragment", shown())
        assertTrue("Calories Calculator" in host.texts())
        // The BMI page is an outside address, checked by its prefix only.
        assertTrue(shadowOf(webView()).lastLoadedUrl.startsWith("https://assets.nhs.uk/tools/bmi/"))

        // The calculator screen itself has no entry in the app: opened directly.
        Navigation.findNavController(host.activity, R.id.navContainer).navigate(R.id.calortCalculatorFragment)
        host.settle(500)
        // Everything but the gender is filled, so calculate stops at a dialog asking for it.
        host.type("weight", "70").type("height", "175").type("age", "30").pick("spinner", "Moderately active (exercise 3–5 days a week)").tap("calculate")
        assertEquals("Please select your gender", host.texts().first())
        // button1 closes it; with male picked the result screen opens.
        host.tap("button1").tap("male").tap("calculate").settle(500)

        assertEquals("CalortCalculatorResultFragment", shown())
        // 70 kg at 175 cm: BMI 22.86, normal; BMR 1695.67 x 1.55 (moderately active) = 2628.
        assertTrue(host.texts().containsAll(listOf("Body Mass Index (BMI) 22.86", "Normal weight")))
        // A partial match: 1695.67 x 1.55 is 2628.29, shown as 2628 Kcal.
        assertTrue(host.texts().any { it.contains("2628 Kcal") })
    }
}
