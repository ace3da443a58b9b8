/*
 * Part of the backend stand-in (see BackendServer.kt): accounts, sign-up and login, OTP codes,
 * password reset, the user's profile and status, the user's allergies and health data, and the
 * app's settings and version.
 */
package stubserver

import com.google.gson.JsonObject
import stubserver.BackendServer.Account
import java.util.UUID

class AccountRoutes(private val s: BackendServer) {
    private val allergies get() = s.allergies
    private val healthRecords get() = s.healthRecords

    private fun login(account: Account, message: String) = s.ok(
        "message" to message,
        "token" to account.token,
        "customer_id" to account.customerId,
        "customer_name" to account.name,
        "lastname" to account.lastname,
        "email" to account.email,
        "phonecode" to account.phonecode,
        "mobile_number" to account.mobile,
        "login" to "1",
    )

    private fun signIn(account: Account, message: String) =
        login(account.also { it.token = UUID.randomUUID().toString() }, message)

    /** The phone number a request names, as +digits: the app may send the code with "+" or bidi marks. */
    private fun phoneKey(c: BackendServer.Call) = "+" + "${c.str("phonecode")}${c.str("mobile_number")}".filter { it.isDigit() }

    private fun byPhone(c: BackendServer.Call) =
        s.accounts.values.firstOrNull { "+${it.phonecode}${it.mobile}" == phoneKey(c) }

    /** Checks and uses up the OTP that was sent to [to]. */
    private fun otpMatches(to: String, otp: String?) = otp != null && s.otps[to] == otp && s.otps.remove(to) != null

    fun register() {
        seedAccounts()
        s.route("login") { c ->
            val account = byPhone(c)
            when {
                account == null -> s.fail("No account with this mobile number")
                account.password != c.str("password") -> s.fail("Wrong password")
                else -> signIn(account, "Logged in")
            }
        }
        s.route("validateUser") { c ->
            // Sign-up and phone change both send a code to the new number first.
            if (byPhone(c) != null) s.fail("This mobile number is already registered")
            else {
                s.sendOtp(phoneKey(c))
                s.ok("message" to "A code was sent to ${phoneKey(c)}")
            }
        }
        s.route("register") { c ->
            when {
                !otpMatches(phoneKey(c), c.str("otp")) -> s.fail("Wrong code")
                byPhone(c) != null -> s.fail("This mobile number is already registered")
                else -> {
                    val account = Account(s.newId(), c.str("name"), c.str("lastname"), c.str("email"),
                        c.str("phonecode"), c.str("mobile_number"), c.str("password"))
                    s.accounts[account.customerId] = account
                    signIn(account, "Registered")
                }
            }
        }
        s.route("getOtpSocialRegistration") { c ->
            if (byPhone(c) != null) s.fail("This mobile number is already registered")
            else {
                s.sendOtp(phoneKey(c))
                s.ok("message" to "A code was sent to ${phoneKey(c)}")
            }
        }
        s.route("updatePhone") { c ->
            val account = c.account ?: c.str("social_id")?.let { id -> s.accounts.values.firstOrNull { it.socialId == id } }
            when {
                account == null -> s.fail("Please log in again")
                !otpMatches(phoneKey(c), c.str("otp")) -> s.fail("Wrong code")
                else -> {
                    account.phonecode = c.str("phonecode")
                    account.mobile = c.str("mobile_number")
                    login(account, "Mobile number updated")
                }
            }
        }
        s.route("socialLogin") { c ->
            val account = s.accounts.values.firstOrNull { it.socialId != null && it.socialId == c.str("social_id") }
            if (account == null) s.ok("login" to "0", "message" to "Not registered")
            else signIn(account, "Logged in")
        }
        s.route("socialRegister") { c ->
            val account = Account(s.newId(), c.str("name"), c.str("lastname"), c.str("email"),
                null, null, null, socialId = c.str("social_id"))
            s.accounts[account.customerId] = account
            signIn(account, "Registered")
        }
        s.route("forgotPassword") { c ->
            if (c.str("type") == "2") {
                val email = c.str("email")
                if (s.accounts.values.none { it.email.equals(email, true) }) s.fail("No account with this e-mail")
                else s.ok("message" to "A code was sent to $email").also { s.sendOtp(email!!.lowercase()) }
            } else {
                if (byPhone(c) == null) s.fail("No account with this mobile number")
                else s.ok("message" to "A code was sent to ${phoneKey(c)}").also { s.sendOtp(phoneKey(c)) }
            }
        }
        s.route("validateForgotOtp") { c ->
            val email = c.str("email")?.lowercase()
            val account = if (c.str("type") == "2") s.accounts.values.firstOrNull { it.email.equals(email, true) } else byPhone(c)
            val to = if (c.str("type") == "2") email.orEmpty() else phoneKey(c)
            if (account == null || !otpMatches(to, c.str("otp"))) s.fail("Wrong code")
            else {
                account.token = UUID.randomUUID().toString()
                s.ok("token" to account.token, "customer_id" to account.customerId)
            }
        }
        s.route("changePassword") { c ->
            val account = c.account
            when {
                account == null || account.customerId != c.str("customer_id") -> s.fail("Please log in again")
                // The profile's change asks for the old password; the reset after an OTP (no old_password) doesn't.
                c.params.has("old_password") && account.password != c.str("old_password") -> s.fail("Your old password is wrong")
                c.str("password").isNullOrBlank() -> s.fail("Please enter a new password")
                else -> {
                    account.password = c.str("password")
                    s.ok("message" to "Your password was changed")
                }
            }
        }
        s.route("getUserInfo") { c ->
            val account = c.account
            if (account == null) s.fail("Please log in again") else login(account, "")
        }
        s.route("getProfileBasic") { c ->
            val account = c.account
            if (account == null) s.fail("Please log in again")
            else s.ok("customer_id" to account.customerId, "name" to account.name, "lastname" to account.lastname,
                "email" to account.email, "phonecode" to account.phonecode, "mobile_number" to account.mobile,
                "allergies" to allergies[account.customerId].orEmpty())
        }
        s.route("updateUserInfo") { c ->
            val account = c.account
            val other = byPhone(c)
            when {
                account == null -> s.fail("Please log in again")
                c.str("name").isNullOrBlank() -> s.fail("Please enter your name")
                other != null && other !== account -> s.fail("This mobile number is already registered")
                else -> {
                    account.name = c.str("name")
                    account.lastname = c.str("lastname")
                    account.email = c.str("email")
                    account.phonecode = c.str("phonecode")
                    account.mobile = c.str("mobile_number")
                    s.ok("message" to "Your profile is updated")
                }
            }
        }
        s.route("deleteAccount") { c ->
            val account = c.account
            if (account == null) s.fail("Please log in again")
            else {
                s.accounts.remove(account.customerId)
                s.ok("message" to "Your account is deleted")
            }
        }
        s.route("addAllergies") { c ->
            val account = c.account
            val text = c.str("allergies")?.trim()
            when {
                account == null -> s.fail("Please log in again")
                text.isNullOrEmpty() -> s.fail("Please enter your allergies")
                else -> {
                    // The same text sent again (the page's Continue after its dialog) keeps its one entry.
                    val list = allergies.getOrPut(account.customerId) { mutableListOf() }
                    val id = list.firstOrNull { it.s("name") == text }?.s("allergies_id")
                        ?: s.newId().also { list += s.obj("allergies_id" to it, "name" to text, "plan_allergy_status" to "0") }
                    s.ok("message" to "Saved", "customer_allergies_id" to id)
                }
            }
        }
        s.route("addMedicalHistory") { c ->
            val account = c.account
            if (account == null) s.fail("Please log in again")
            else {
                val id = s.newId()
                healthRecords.getOrPut(account.customerId) { mutableListOf() } += c.params.deepCopy().apply { addProperty("customer_medical_history_id", id) }
                s.ok("message" to "Saved", "customer_medical_history_id" to id)
            }
        }
        s.route("addAdditionalData") { c ->
            val account = c.account
            when {
                account == null -> s.fail("Please log in again")
                listOf("weight", "height").any { c.str(it)?.toDoubleOrNull() == null } -> s.fail("Please enter your weight and height")
                else -> {
                    val id = s.newId()
                    healthRecords.getOrPut(account.customerId) { mutableListOf() } += c.params.deepCopy().apply { addProperty("additional_data_id", id) }
                    s.ok("message" to "Saved", "additional_data_id" to id)
                }
            }
        }
        s.route("getConsultationStatus") { c ->
            s.ok("consultation_status" to s.seed["settings"].asJsonObject["consultation_status"],
                "user_status" to (c.account?.status ?: "1"))
        }
        s.route("getFreshdeskTag") { s.ok("fresh_desk_tag" to s.seed["settings"].asJsonObject["fresh_desk_tag"]) }
        s.route("getVersionDetails") {
            val settings = s.seed["settings"].asJsonObject
            s.ok("version_details" to settings["version_details"], "maintenance" to settings["maintenance"])
        }
    }

    private fun seedAccounts() {
        for (json in s.seed["accounts"].asJsonArray) {
            val a = json.asJsonObject
            fun f(name: String) = a[name]?.asString
            val account = Account(f("customer_id")!!, f("name"), f("lastname"), f("email"),
                f("phonecode"), f("mobile_number"), f("password"), f("social_id"))
            s.accounts[account.customerId] = account
        }
    }
}
