// Part of the backend stand-in (see BackendServer.kt): the user's saved addresses and the delivery address of an order or of one day.
package stubserver

import com.google.gson.JsonObject
import java.time.LocalDate

/** The form fields of an address that are stored, under the app's Address keys. */
private val addressFields = listOf(
    "address_name", "lastname", "country", "country_id", "area_id", "governate", "delivery_governate_id", "town",
    "delivery_area_id", "address_line_1", "address_line_2", "avenue", "house", "building", "flat", "floor", "postcode",
    "extra_direction", "whatsapp", "latitude", "longitude",
)

/** An address on one line, as the plan screens show it. */
fun addressText(a: JsonObject): String =
    listOf("address_name", "governate", "town", "address_line_1", "address_line_2", "avenue", "building", "house", "floor", "flat")
        .mapNotNull { a.s(it)?.takeIf { v -> v.isNotBlank() } }.joinToString(", ")

class AddressRoutes(private val s: BackendServer) {

    /** A new address from the form fields of the request, saved for the caller; or why it can't be. */
    private fun newAddress(c: BackendServer.Call, customerId: String): Any {
        val areaId = c.str("delivery_area_id")
        val known = s.catalogue.seed.objects("governorates").flatMap { it.objects("areas") }.any { it.s("delivery_area_id") == areaId }
        if (!known) return "Please choose your delivery area"
        if (c.str("name").isNullOrBlank()) return "Please enter your name"
        val address = s.obj(*addressFields.map { it to c.str(it) }.toTypedArray())
        address.addProperty("fullname", c.str("name"))
        address.addProperty("address_id", s.newId())
        address.addProperty("customer_id", customerId)
        address.addProperty("date", LocalDate.now().toString())
        address.addProperty("deleted", "0")
        s.addresses[address.s("address_id")!!] = address
        return address
    }

    private fun savedAddress(c: BackendServer.Call, customerId: String) =
        s.addresses[c.str("address_id")]?.takeIf { it.s("customer_id") == customerId && it.s("deleted") == "0" }

    /** The order day named by delivery_date when it can still change; or why not. */
    private fun openDay(c: BackendServer.Call, order: Order): Any {
        val date = c.str("delivery_date")?.takeIf { it.isNotBlank() }?.let { LocalDate.parse(it) }
        return when {
            date == null || date !in order.dates -> "This day is not part of the plan"
            !s.canChange(order, date) -> "This day can no longer be changed"
            else -> date
        }
    }

    private fun changed(order: Order, message: String) = s.ok("message" to message, "customer_menu_id" to order.customerMenuId)

    fun register() {
        s.route("getAddress") { c ->
            val account = c.account
            if (account == null) s.fail("Please log in again")
            else {
                // The order flow asks for the addresses of the delivery area it is in; a blank area asks for all.
                val area = c.str("delivery_area_id")
                val list = s.addresses.values.filter {
                    it.s("customer_id") == account.customerId && it.s("deleted") == "0" && (area.isNullOrBlank() || it.s("delivery_area_id") == area)
                }
                s.ok("message" to "", "data" to list, "address_count" to list.size)
            }
        }
        s.route("addAddress") { c ->
            val account = c.account
            if (account == null) s.fail("Please log in again")
            else when (val address = newAddress(c, account.customerId)) {
                is JsonObject -> s.ok("message" to "Your address is saved", "address_id" to address.s("address_id"))
                else -> s.fail(address.toString())
            }
        }
        s.route("deleteAddress") { c ->
            val account = c.account
            val address = account?.let { savedAddress(c, it.customerId) }
            if (address == null) s.fail("No such address")
            else {
                address.addProperty("deleted", "1")
                s.ok("message" to "Your address is deleted")
            }
        }
        s.route("editDeliveryAddressByDate") { c ->
            val order = c.order
            val day = order?.let { openDay(c, it) }
            val address = if (order != null && day is LocalDate) newAddress(c, order.customerId) else null
            when {
                order == null -> s.noOrder(c)
                day !is LocalDate -> s.fail(day.toString())
                address !is JsonObject -> s.fail(address.toString())
                else -> {
                    order.addressByDate[day] = address
                    changed(order, "The address of $day is changed")
                }
            }
        }
        s.route("changeDeliveryAddressByDate") { c ->
            val order = c.order
            val day = order?.let { openDay(c, it) }
            val address = order?.let { savedAddress(c, it.customerId) }
            when {
                order == null -> s.noOrder(c)
                day !is LocalDate -> s.fail(day.toString())
                address == null -> s.fail("Please choose a saved address")
                else -> {
                    order.addressByDate[day] = address
                    changed(order, "The address of $day is changed")
                }
            }
        }
        s.route("editOrderAddress") { c ->
            val order = c.order
            val address = order?.let { newAddress(c, it.customerId) }
            when {
                order == null -> s.noOrder(c)
                address !is JsonObject -> s.fail(address.toString())
                else -> {
                    order.address = address
                    changed(order, "The delivery address of your plan is changed")
                }
            }
        }
        s.route("changeDeliveryAddress") { c ->
            val order = c.order
            val address = order?.let { savedAddress(c, it.customerId) }
            when {
                order == null -> s.noOrder(c)
                address == null -> s.fail("Please choose a saved address")
                else -> {
                    order.address = address
                    changed(order, "The delivery address of your plan is changed")
                }
            }
        }
    }
}
