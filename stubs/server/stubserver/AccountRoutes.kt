/*
 * Part of the backend stand-in (see BackendServer.kt): accounts, sign-up and login, OTP codes,
 * password reset, the user's profile and status, and the app's settings and version.
 */
package stubserver

import stubserver.BackendServer.Account
import java.util.UUID

class AccountRoutes(private val s: BackendServer) {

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

    private fun phoneKey(c: BackendServer.Call) = "+${c.str("phonecode")}${c.str("mobile_number")}"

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
                    signIn(account, "Mobile number updated")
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
            if (account == null || account.customerId != c.str("customer_id")) s.fail("Please log in again")
            else {
                account.password = c.str("password")
                s.ok("message" to "Your password was changed")
            }
        }
        s.route("getUserInfo") { c ->
            val account = c.account
            if (account == null) s.fail("Please log in again") else login(account, "")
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
