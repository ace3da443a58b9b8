// Part of the backend stand-in (see BackendServer.kt): the payment gateway's web pages that PaymentFragment loads.
package stubserver

/**
 * The app opens restaurant/payment_menu (an order) or restaurant/consultation_payment_transaction
 * (a consultation) in a WebView. Paying leads to a result page whose address carries one of the
 * app's markers ("tapsucces", "payment-beta-consultation"); the app reads its body: "StatusCode=0"
 * paid, "StatusCode=5" failed. Payment is billing: the result is paid only for an id that a test
 * marked with BackendServer.markPaid.
 */
class PaymentPages(private val s: BackendServer) {

    private fun escape(text: String?) = text.orEmpty().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    private fun page(title: String, body: String) = BackendServer.Page(
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">" +
            "<title>${escape(title)}</title></head><body><h2>${escape(title)}</h2>$body</body></html>"
    )

    /** The page that asks to pay [amount] for [what]; its link goes to the result page [result]. */
    private fun payPage(what: String, amount: String?, method: String?, result: String) = page(
        "Payment",
        "<p>${escape(what)}</p><p>Amount: <b>${escape(amount)} KD</b></p><p>Method: ${escape(method)}</p>" +
            "<p><a id=\"pay\" href=\"${escape(result)}\">Pay now</a></p>"
    )

    private fun resultPage(id: String?) =
        if (id != null && id in s.paid) page("Payment received", "<p>Result: StatusCode=0</p><p>Reference $id</p>")
        else page("Payment not completed", "<p>Result: StatusCode=5</p><p>The payment was not completed.</p>")

    fun register() {
        s.route("restaurant/payment_menu") { c ->
            val order = s.orders[c.str("order_id")]
            if (order == null) page("Payment", "<p>No such order.</p>")
            else payPage(
                "Order ${order.randomOrderId}: ${order.plan.s("name")}, ${order.type.s("name")}",
                order.booking.s("price") ?: s.catalogue.price(order.plan, order.type, order.portionId).first,
                c.str("PaymentMethodCode"),
                "tapsuccess?order_id=${order.orderId}",
            )
        }
        s.route("restaurant/tapsuccess") { c -> resultPage(c.str("order_id")) }
        s.route("restaurant/consultation_payment_transaction") { c ->
            val booking = s.bookings[c.str("booking_id")]
            if (booking == null) page("Payment", "<p>No such booking.</p>")
            else payPage("Consultation: ${booking.s("name")}", booking.s("price"), "KNET / card",
                "payment-beta-consultation?booking_id=${booking.s("booking_id")}")
        }
        s.route("restaurant/payment-beta-consultation") { c -> resultPage(c.str("booking_id")) }
    }
}
