// Part of the backend stand-in (see BackendServer.kt): info pages, notifications, consultations and their payment, contact-us messages and seller requests.
package stubserver

import com.google.gson.JsonObject
import java.time.LocalDateTime

class InfoRoutes(private val s: BackendServer) {
    private val catalogue get() = s.catalogue
    /** Contact-us messages and seller requests, as sent. */
    private val messages = ArrayList<JsonObject>()
    private val sellerRequests = ArrayList<JsonObject>()

    /** The first of [keys] left blank in the request, or null. */
    private fun missing(c: BackendServer.Call, vararg keys: String) = keys.firstOrNull { c.str(it).isNullOrBlank() }

    /** A copy of what the user typed ([keys]), stamped with who and when. */
    private fun record(c: BackendServer.Call, vararg keys: String) =
        s.obj("customer_id" to c.account?.customerId, "date" to LocalDateTime.now().toString(), *keys.map { it to c.str(it) }.toTypedArray())

    fun register() {
        s.route("getMoreInformation") { c ->
            s.ok("information_list" to catalogue.seed.objects("information").map {
                s.obj("information_id" to it.s("information_id"), "title" to c.text(it, "title"), "description" to c.text(it, "description"), "image" to it.s("image"))
            })
        }
        s.route("getInformationDetail") { c ->
            val page = catalogue.find("information", "information_id", c.str("information_id"))
            if (page == null) s.fail("No such page") else s.ok("content" to c.text(page, "content"))
        }
        s.route("getNotifications") { c ->
            val account = c.account
            if (account == null) s.fail("Please log in again")
            else s.ok("message" to "", "notifications" to catalogue.seed.objects("notifications")
                .filter { it.s("customer_id") == account.customerId }.sortedByDescending { it.s("date_added") }
                .map { s.obj("notification_id" to it.s("notification_id"), "date_added" to it.s("date_added"), "message" to c.text(it, "message")) })
        }
        s.route("listConsultations") { c ->
            s.ok("message" to "", "consultation_description" to catalogue.seed.s("consultation_description"),
                "consultations" to catalogue.seed.objects("consultations").map {
                    s.obj("consultation_id" to it.s("consultation_id"), "consultant_name" to c.text(it, "consultant_name"),
                        "designation" to c.text(it, "designation"), "fld_name" to c.text(it, "fld_name"), "fld_bio" to it.s("fld_bio"),
                        "fld_description" to it.s("fld_description"), "price" to it.s("price"), "image" to it.s("image"),
                        "consultant_image" to it.s("consultant_image"))
                })
        }
        s.route("payConsultation") { c ->
            val account = c.account
            val consultation = catalogue.find("consultations", "consultation_id", c.str("consultation_id"))
            when {
                account == null -> s.fail("Please log in again")
                consultation == null -> s.fail("This consultation is not available")
                else -> {
                    val id = s.newId()
                    s.bookings[id] = s.obj("booking_id" to id, "customer_id" to account.customerId, "consultation_id" to consultation.s("consultation_id"),
                        "price" to consultation.s("price"), "name" to consultation.s("fld_name"), "date" to LocalDateTime.now().toString())
                    s.ok("message" to "Please pay to confirm your booking", "booking_id" to id)
                }
            }
        }
        s.route("contactUs") { c ->
            val blank = missing(c, "name", "email_id", "phone_no", "message")
            if (blank != null) s.fail("Please fill in all the fields")
            else {
                messages += record(c, "name", "email_id", "phone_no", "message")
                s.ok("message" to "Thank you, we will get back to you soon")
            }
        }
        s.route("getSellerRequestMasters") { c ->
            val masters = catalogue.seed["seller_masters"].asJsonObject
            fun list(key: String) = masters.objects(key).map { s.obj("name" to c.text(it), "value" to it.s("value")) }
            s.ok("message" to "", "business" to list("business"), "deliver" to list("deliver"), "locations" to list("locations"))
        }
        s.route("addSellerRequest") { c ->
            val keys = arrayOf("restaurant_name", "building_number", "street", "block", "area", "governorate", "deliver", "locations",
                "business_type", "first_name", "last_name", "email", "mobile_no")
            if (missing(c, "restaurant_name", "first_name", "email", "mobile_no") != null) s.fail("Please fill in all the fields")
            else {
                sellerRequests += record(c, *keys)
                s.ok("message" to "Thank you, our team will contact you")
            }
        }
    }
}
