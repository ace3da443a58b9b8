/*
 * Stand-in for the app's backend server, which can't be had here. A small working replacement:
 * the JDK's HttpServer on 127.0.0.1 with Gson, answering the paths of app.network.ApiService with
 * the JSON shapes the model classes read. Its state lives in memory, seeded from stubs/seed.json
 * (countries, governorates and areas, restaurants, plans, menus, banners, info pages...). It does
 * the work for real: accounts with passwords, OTP codes made per request and printed to its log in
 * place of an SMS, tokens checked, subscriptions and addresses stored and read back. Payment is
 * billing: a payment stays unpaid unless a test's own call marks it paid.
 */
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap

class BackendServer(private val port: Int = 8089, seedFile: File = File("stubs/seed.json")) {

    /** One request: its parameters (query, form fields and JSON body merged) and the caller. */
    inner class Call(val path: String, val params: JsonObject) {
        fun str(name: String): String? =
            params.get(name)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

        /** The signed-in account named by the request's token, or null. */
        val account: Account? get() = str("token")?.let { token -> accounts.values.firstOrNull { it.token == token } }

        /** The caller's order named by order_id or customer_menu_id, or null. */
        val order: Order? get() {
            val customerId = account?.customerId ?: return null
            val orderId = str("order_id")?.takeIf { it.isNotBlank() }
            val menuId = str("customer_menu_id")?.takeIf { it.isNotBlank() }
            return orders.values.firstOrNull { it.customerId == customerId && (it.orderId == orderId || it.customerMenuId == menuId) }
        }

        /** language_id "2" asks for Arabic. */
        val arabic: Boolean get() = str("language_id") == "2"

        /** A seeded text in the request's language: [key]_ar for Arabic when the seed has it, else [key]. */
        fun text(o: JsonObject?, key: String = "name"): String? = o?.let { (if (arabic) it.s("${key}_ar") else null) ?: it.s(key) }
    }

    /** A reply that is a web page (the payment pages) rather than JSON. */
    class Page(val html: String)

    class Account(
        var customerId: String,
        var name: String?,
        var lastname: String?,
        var email: String?,
        var phonecode: String?,
        var mobile: String?,
        var password: String?,
        var socialId: String? = null,
        var token: String? = null,
        var status: String = "1",
    )

    val gson = Gson()
    val seed: JsonObject = JsonParser.parseString(seedFile.readText()).asJsonObject
    val accounts = LinkedHashMap<String, Account>()
    val catalogue = Catalogue(seed)
    /** Orders (subscriptions) by order_id, made by the ordering flow. */
    val orders = LinkedHashMap<String, Order>()
    /** Order and consultation-booking ids that a test marked paid; every other payment stays unpaid. */
    val paid: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Saved addresses by address_id, each carrying its customer_id. */
    val addresses = LinkedHashMap<String, JsonObject>()
    /** Consultation bookings by booking_id. */
    val bookings = LinkedHashMap<String, JsonObject>()
    /** Contact-us messages and seller requests, as sent. */
    val messages = ArrayList<JsonObject>()
    val sellerRequests = ArrayList<JsonObject>()
    /** Allergies each customer typed in ({allergies_id, name}), and the health forms they sent, by customer_id. */
    val allergies = HashMap<String, MutableList<JsonObject>>()
    val healthRecords = HashMap<String, MutableList<JsonObject>>()
    val menus = Menus(this)
    /** OTP codes handed out, by the phone or email they were sent to. */
    val otps = HashMap<String, String>()
    // Above the seeded ids, so a new account or order never takes a seeded one.
    private var nextId = 5000
    private val routes = HashMap<String, (Call) -> Any>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    fun newId(): String = (++nextId).toString()

    /** This server's address, for the pages it serves (the app's api_base_url names the same). */
    val baseUrl get() = "http://127.0.0.1:$port/"

    fun route(path: String, handler: (Call) -> Any) {
        routes[path] = handler
    }

    /** A new six-digit code for [to], printed to the log in place of an SMS or an e-mail. */
    fun sendOtp(to: String): String {
        val code = (100000 + (Math.random() * 900000).toInt()).toString()
        otps[to] = code
        println("[backend] OTP for $to: $code")
        return code
    }

    /**
     * Test hook: marks the order (order_id) or consultation booking (booking_id) paid, as the
     * payment gateway would. Nothing the app can call does this.
     */
    fun markPaid(id: String) {
        paid += id
    }

    /** An unpaid order can change every day; a paid one only the days past the cutoff. */
    fun canChange(order: Order, date: LocalDate) = order.orderId !in paid || catalogue.deliveryStatus(date) == "0"

    /** The reply when the request names no order of the caller. */
    fun noOrder(c: Call) = fail(if (c.account == null) "Please log in again" else "No such order")

    fun ok(vararg fields: Pair<String, Any?>): JsonObject = reply("200", *fields)

    fun fail(message: String, vararg fields: Pair<String, Any?>): JsonObject = reply("201", "message" to message, *fields)

    private fun reply(status: String, vararg fields: Pair<String, Any?>): JsonObject = obj("status" to status, *fields)

    /** A JSON object of [fields]; null values are left out. */
    fun obj(vararg fields: Pair<String, Any?>): JsonObject {
        val json = JsonObject()
        for ((key, value) in fields) if (value != null) json.add(key, if (value is JsonElement) value else gson.toJsonTree(value))
        return json
    }

    init {
        AccountRoutes(this).register()
        CatalogueRoutes(this).register()
        OrderRoutes(this).register()
        PlanRoutes(this).register()
        AddressRoutes(this).register()
        InfoRoutes(this).register()
        PaymentPages(this).register()
    }

    fun start(): BackendServer {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
        println("[backend] listening on http://127.0.0.1:$port/")
        return this
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        val params = JsonObject()
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        parseForm(exchange.requestURI.rawQuery, params)
        if (body.trimStart().startsWith("{")) {
            JsonParser.parseString(body).asJsonObject.entrySet().forEach { (k, v) -> params.add(k, v) }
        } else {
            parseForm(body, params)
        }
        val handler = routes[path]
        val (code, answer) = try {
            if (handler == null) 404 to fail("Unknown path $path") else 200 to handler(Call(path, params))
        } catch (e: Exception) {
            e.printStackTrace()
            500 to fail(e.toString())
        }
        println("[backend] ${exchange.requestMethod} /$path -> $code")
        val bytes = (if (answer is Page) answer.html else gson.toJson(answer)).toByteArray()
        exchange.responseHeaders.add("Content-Type", if (answer is Page) "text/html; charset=utf-8" else "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun parseForm(text: String?, into: JsonObject) {
        text?.split('&')?.filter { it.contains('=') }?.forEach {
            val (k, v) = it.split('=', limit = 2)
            into.addProperty(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"))
        }
    }
}
