/*
 * Drives the plan-ordering flow end to end in Robolectric, against the backend server and the
 * `host` driver that `FlowTest` provides. Each test seeds server data or preferences and launches
 * the app through `openPlan`. It then moves through the screens with taps and `settle` pauses. At
 * each step it checks the current fragment's class name and arguments, and at the end it checks
 * what the server recorded: orders, picks, addresses, health records and booking fields. The
 * helpers must run in order: `openPlan`, `toDeliveryMenu`, then `toAddressForm` or `toSummary`,
 * then `placeOrder`. Each one asserts the fragment it should land on, so a broken step fails
 * inside that helper. The top-level `phoneAt` function and the precondition class set up
 * Robolectric's location shadows for the map-address path.
 */
package com.ems.mybox.fragments

import app.helpers.AppPrefs
import com.ems.mybox.model.ResponseLogin
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import start.FlowTest
import stubserver.objects
import java.time.LocalDate

/** Ordering a plan, from the start date to the payment, each job from the launcher on. */
class OrderFlowTest : FlowTest() {

    /**
     * Gives the simple class name of the host's current fragment, or null when none is shown.
     * Tests compare it with plain strings, so renaming a fragment class breaks those assertions
     * rather than the compile.
     */
    private fun fragment() = host.fragment()?.javaClass?.simpleName

    /**
     * Reads through the untyped `Bundle.get`, so a value compares equal only when the fragment
     * stored it with the same type, e.g. the `String` "now" or the `Double` latitude.
     */
    private fun arg(name: String) = host.fragment()?.arguments?.get(name)

    /**
     * The strings currently on screen. Callers match them with exact equality (`contains`,
     * `containsAll`), so spacing and any surrounding characters must match exactly.
     */
    private fun texts() = host.texts()

    /** Lets the app work until [text] shows (at most 10 s of waiting for the stand-in's answers). */
    private fun waitFor(text: String) {
        // The deadline is 10 000 ms from now; each loop pass spends 200 ms in `settle`, so at most
        // about 50 passes run.
        val end = System.currentTimeMillis() + 10_000
        // On timeout the loop just ends and the method returns normally. The caller's next tap or
        // assertion is what reports a text that never appeared.
        while (text !in texts() && System.currentTimeMillis() < end) host.settle(200)
    }

    /**
     * A signed-in user with a delivery area (and, with [savedAddress], one saved address there)
     * launches the app, picks Keto and [duration] on home, then Green Bowl Kitchen's Keto Classic.
     * Unless [orderPages], the plans are sold without the order pages (portion, medical history,
     * body data, seasoning), as a plan without their flags is.
     */
    private fun openPlan(
        duration: String = "1 Week", savedAddress: Boolean = true,
        mealPlan: String = "Keto", restaurant: String = "Green Bowl Kitchen", plan: String = "Keto Classic",
        orderPages: Boolean = false,
    ) {
        // Sets all four flags to "0" on every seeded plan, not only the one picked. This must
        // happen before `host.launch()` so that the app reads the changed plans.
        if (!orderPages) for (seeded in server.catalogue.plans)
            for (flag in listOf("show_portion", "enable_medical_history", "additional_page", "enable_seasoning")) seeded.addProperty(flag, "0")
        // Takes the first account in the map's iteration order, so which user signs in depends on
        // how the server seeds its accounts.
        val account = server.accounts.values.first()
        // Gives the server account the same token that is written to the preferences just below,
        // so the requests the app sends carry the token this account holds.
        account.token = "tok-order"
        AppPrefs.saveLanguage(false)
        AppPrefs.saveUser(ResponseLogin(customerId = account.customerId, token = "tok-order", mobileNumber = account.mobile))
        AppPrefs.saveToken("tok-order")
        // The delivery governorate and area are stored as JSON strings. Their ids 11 and 501 match
        // the saved address below, and "501" is the `delivery_area_id` later asserted on addresses
        // saved by the Emirates and UK forms.
        AppPrefs.saveString("delivery_governate_id_", """{"governate_id":"1","delivery_governate_id":"11","name":"Capital","country_id":"114"}""")
        AppPrefs.saveString("delivery_area_id_", """{"governate_id":"1","delivery_area_id":"501","name":"Sharq","area_id":"2001","country_id":"114"}""")
        if (savedAddress) {
            // The saved address is built from a literal. Its `customer_id` is then set to the
            // signed-in account so it belongs to this user. It is stored under "9001", its own
            // `address_id`, which the form tests compare against to tell a new address from this
            // one.
            val address = JsonParser.parseString(
                """{"address_id":"9001","address_name":"Home","fullname":"Sara","lastname":"Ali","country_id":"114","governate":"Capital",
                "delivery_governate_id":"11","delivery_area_id":"501","area_id":"2001","town":"Sharq","address_line_1":"Block 3",
                "address_line_2":"Street 12","house":"7","latitude":"29.37","longitude":"47.98","date":"2026-01-01","deleted":"0"}"""
            ).asJsonObject
            address.addProperty("customer_id", account.customerId)
            server.addresses["9001"] = address
        }
        // Launch comes only after all seeding, so the first screens read the flags, preferences
        // and address set above.
        host.launch()
        waitFor(mealPlan)
        // Chooses the meal plan and the duration on home, then confirms with Done. The long settle
        // lets the restaurant list load before `waitFor` polls for it.
        host.tapText(mealPlan).tapText(duration).tap("done").settle(2000)
        waitFor(restaurant)
        host.tapText(restaurant).settle(1000)
        host.tapText(plan).settle(2000)
        // A plan with order pages opens on its portion page first; otherwise the flow starts on
        // date selection.
        assertEquals(if (orderPages) "PortionAndContainsFragment" else "DateSelectionFragment", fragment())
    }

    /** From the date selection: the first date, meals now; the delivery menu's days. */
    private fun toDeliveryMenu() {
        // Done accepts the date already selected, and "now" picks meals immediately, which opens
        // the delivery menu.
        host.tap("done").tap("now").settle(2000)
        assertEquals("DeliveryMenuFragment", fragment())
    }

    /** From the delivery menu: Done, the saved address on the map page: the address form. */
    private fun toAddressForm() {
        host.tap("done").settle(2000)
        savedAddressOnTheMap()
    }

    /** On the address map page: the saved address, Next: the address form. */
    private fun savedAddressOnTheMap() {
        // Needs `openPlan` with `savedAddress` true, since it picks the address named "Home" from
        // the spinner.
        host.pick("addressSpinner", "Home").tap("next").settle(1000)
        assertEquals("AddressFragment", fragment())
    }

    /** From the delivery menu: the address form, and its Done. */
    private fun toSummary() {
        toAddressForm()
        host.tap("done").settle(2000)
        assertEquals("SummaryFragment", fragment())
    }

    /** Agrees to the terms, picks KNET and checks out, confirming the restaurant's note; the payment page opens. */
    private fun placeOrder() {
        waitFor("KNET")
        // Selects the payment method first, then ticks the terms and FAQ boxes that checkout
        // requires.
        host.tapText("KNET").tap("agreeTOC").tap("agreeFAQ")
        // The restaurant's own terms show only where it has them.
        if (host.activity.findViewById<android.view.View>(com.ems.mybox.R.id.agreeDietCare).isShown) host.tap("agreeDietCare")
        host.tap("placeOrder")
        // The confirmation dialog shows before anything is sent. `button1` is the dialog's
        // positive button, which confirms and opens the payment page.
        assertTrue(texts().contains("Please check your order before paying."))
        host.tap("button1").settle(2000)
        assertEquals("PaymentFragment", fragment())
    }

    /** On the meal selection: ticks the second meal under each sequence's header and adds one; gives the recipes ticked. */
    private fun pickSecondOfEachSequence(): List<String?> {
        // Both the view and the adapter are looked up at call time, so this works on whichever
        // meal selection screen is current.
        val list = host.activity.findViewById<androidx.recyclerview.widget.RecyclerView>(com.ems.mybox.R.id.recyclerView)
        val adapter = list.adapter as app.ui.adapter.MealSelectionAdapter
        // Items form a flat list in which each `Seq` header is followed by its meal rows. With a
        // header at 0, the rows are 1 and 2, and row 2 (`header + 2`) is the second meal. Each
        // sequence must therefore have at least two meals.
        return adapter.items.indices.filter { adapter.items[it] is com.ems.mybox.model.Seq }.map { header ->
            list.scrollToPosition(header + 2)
            host.settle(200)
            // Ticks the meal and then raises its count with `plusQty`. The lambda's result, that
            // row's `recipe_id`, builds the returned list in header order.
            list.findViewHolderForAdapterPosition(header + 2)!!.itemView.findViewById<android.view.View>(com.ems.mybox.R.id.checkBox2).performClick()
            host.settle(200)
            list.findViewHolderForAdapterPosition(header + 2)!!.itemView.findViewById<android.view.View>(com.ems.mybox.R.id.plusQty).performClick()
            host.settle(200)
            (adapter.items[header + 2] as com.ems.mybox.model.MenuItem).recipe_id
        }
    }

    @Test
    fun startDateChosenWithMealsNowOpensTheDeliveryMenuFromThatDate() {
        openPlan()
        // Uses the first on-screen text mentioning Monday, which is a date cell in the picker.
        val monday = texts().first { it.contains("Monday") }
        host.tapText(monday).tap("done")
        // After Done, the start-choice dialog offers Skip, Now and Later.
        assertTrue(texts().containsAll(listOf("Skip", "Now", "Later")))
        host.tap("now").settle(2000)
        assertEquals("DeliveryMenuFragment", fragment())
        assertEquals("now", arg("whenMealSelect"))
        // `start_date` is an ISO date string, and parsing it confirms the menu starts on the
        // Monday tapped.
        assertEquals("MONDAY", LocalDate.parse(arg("start_date") as String).dayOfWeek.toString())
    }

    @Test
    fun fridayOnThursdaySwitchGoesWithTheDatesAndTheOrder() {
        openPlan(mealPlan = "Healthy Living", restaurant = "Daily Fresh", plan = "Balanced Day")
        // The switch is toggled on date selection, before Done, and is expected to reach the
        // menu's arguments as "1".
        host.tap("friday_on_thursdaySwitch").settle(1000)
        toDeliveryMenu()
        assertEquals("1", arg("friday_on_thursday"))
        host.tap("done").settle(2000)
        // Done on the menu creates the order. `single()` also checks that exactly one order
        // exists.
        assertTrue(server.orders.values.single().fridayOnThursday)
    }

    @Test
    fun skippingTheMealsGoesStraightToTheAddress() {
        openPlan()
        host.tap("done").tap("skip").settle(2000)
        // With Skip, the shown fragment may be a child of `AddressMapFragment`. The elvis operator
        // falls back to the fragment's own name when it has no parent.
        assertEquals("AddressMapFragment", host.fragment()?.parentFragment?.javaClass?.simpleName ?: fragment())
        assertEquals("skip", host.fragment()?.parentFragment?.arguments?.getString("whenMealSelect"))
    }

    @Test
    fun deliveryMenuShowsThePlanDaysAndItsDoneSavesTheSubscription() {
        openPlan()
        toDeliveryMenu()
        val start = LocalDate.parse(arg("start_date") as String)
        val days = texts().filter { it.startsWith("Day ") }
        // A one-week plan lists five delivery days, numbered from 1.
        assertEquals(listOf("Day 1", "Day 2", "Day 3", "Day 4", "Day 5"), days)
        // A day tapped opens its meals; those picked come back to the menu and are saved with it.
        host.tapText("Day 2").settle(2000)
        assertEquals("MealSelectionFragment", fragment())
        // Picks the second meal of each sequence for Day 2, and `actionButton` returns to the menu
        // with them.
        val picked = pickSecondOfEachSequence()
        host.tap("actionButton").settle(2000)
        assertEquals("DeliveryMenuFragment", fragment())
        host.tap("done").settle(2000)
        val order = server.orders.values.single()
        // The saved order starts on the menu's `start_date`.
        assertEquals(start, order.dates.first())
        assertEquals(5, order.dates.size)
        assertTrue(order.saved)
        // `dates[1]` is Day 2. Its stored picks must list the same recipes in the same order as
        // they were ticked.
        assertEquals(picked, order.picks[order.dates[1]]!!.map { it.recipeId })
    }

    @Test
    fun monthPlanPagesThroughEveryWeekOfTheDeliveryMenuToTheSummary() {
        openPlan(duration = "4 Weeks")
        toDeliveryMenu()
        val start = LocalDate.parse(arg("start_date") as String)
        val pages = mutableListOf<Pair<String?, List<String>>>()
        // The cap of 6 pages stops the loop even if the next button never hides; five pages are
        // expected.
        while (pages.size < 6) {
            val binding = (host.fragment() as DeliveryMenuFragment).binding
            pages += binding.pageNumberText.text.toString() to texts().filter { it.startsWith("Day ") }
            // The next button hides on the last page, which ends the walk.
            if (!binding.nextButton.isShown) break
            host.tap("next").settle(1000)
        }
        // 22 menu days (20 and 2 added), five a week: five pages of their days in turn.
        assertEquals((1..5).map { "$it/5" }, pages.map { it.first })
        // Joining the pages in order must give Day 1 to Day 22 with no gap or repeat.
        assertEquals((1..22).map { "Day $it" }, pages.flatMap { it.second })
        toSummary()
        val order = server.orders.values.single()
        assertEquals(22, order.dates.size)
        // At the summary, `start_date` and `end_date` must equal the first and last order dates as
        // ISO strings.
        assertEquals(listOf(start, order.dates.last()).map { it.toString() }, listOf(arg("start_date"), arg("end_date")))
    }

    @Test
    fun oneDayPlanPicksThatDaysMealsAndSavesTheDay() {
        openPlan(duration = "1 Day", mealPlan = "Healthy Living", restaurant = "Daily Fresh", plan = "Balanced Day")
        // A one-day plan skips the delivery menu and opens the meal selection directly.
        host.tap("done").tap("now").settle(2000)
        assertEquals("MealSelectionFragment", fragment())
        // The whole text list is the failure message, so a missing meal shows what was on screen.
        assertTrue(texts().toString(), texts().contains("Egg white omelette"))
        val picked = pickSecondOfEachSequence()
        host.tap("actionButton").settle(2000)
        // The save reaches the server asynchronously, so this polls up to 25 × 200 ms while no
        // order has picks. It stops early once one has.
        repeat(25) { if (server.orders.values.all { it.picks.isEmpty() }) host.settle(200) }
        // `single()` twice: exactly one order, holding picks for exactly one day, in tick order.
        assertEquals(picked, server.orders.values.single().picks.values.single().map { it.recipeId })
    }

    @Test
    fun savedAddressFillsTheFormAndLeadsToTheSummary() {
        openPlan()
        toDeliveryMenu()
        toAddressForm()
        // Every field of the saved address is filled into the form.
        assertTrue(texts().containsAll(listOf("Home", "Sara", "Ali", "Block 3", "Street 12", "7")))
        host.tap("done").settle(2000)
        assertEquals("SummaryFragment", fragment())
        // The summary's `address_id` argument must name a server address that has the same first
        // line.
        assertEquals("Block 3", server.addresses[arg("address_id")]?.get("address_line_1")?.asString)
        assertTrue(texts().contains("Block 3"))
    }

    @Test
    fun userWithoutSavedAddressTapsTheMapAndTheTypedAddressReachesTheSummary() {
        // The location is set before launch, so the map page can move to it when it opens.
        phoneAt(SHARQ)
        openPlan(savedAddress = false)
        toDeliveryMenu()
        host.tap("done").settle(2000)
        // The map page is the parent of the shown fragment, and its `marker` is read directly.
        val page = host.fragment()!!.parentFragment as AddressMapFragment
        // A tap on the map area marks the position under it: near the phone's location, where the camera went.
        host.tap("mapFragment")
        val position = page.marker!!.position
        // The marked position must lie within 0.001 degrees of the phone's location on both axes.
        assertTrue(position.toString(), Math.abs(position.latitude - SHARQ.first) < 0.001 && Math.abs(position.longitude - SHARQ.second) < 0.001)
        host.tap("next").settle(1000)
        assertEquals("AddressFragment", fragment())
        // The position is passed to the form as `Double` arguments, compared as a pair.
        assertEquals(position.latitude to position.longitude, arg("latitude") to arg("longitude"))
        // Fills every required field except the block, so the next Done is refused for the block
        // alone.
        for ((id, text) in listOf("addressNameET" to "Flat", "first_name_ET" to "Sara", "last_name_ET" to "Ali", "streetET" to "Street 4", "houseET" to "11"))
            host.type(id, text)
        // Done with the block empty is refused.
        host.tap("done").settle(1000)
        assertEquals("AddressFragment", fragment())
        // The refusal text is compared with the string resource, so it holds for whichever
        // language the resource resolves to.
        assertTrue(texts().contains(host.activity.getString(com.ems.mybox.R.string.pleaseEnterBlock)))
        host.type("blockET", "Block 6").tap("done").settle(2000)
        assertEquals("SummaryFragment", fragment())
        assertTrue(texts().toString(), texts().contains("Block 6"))
        val saved = server.addresses[arg("address_id")]!!
        // The latitude is saved with five decimals and is formatted here in English so the
        // separator is a dot. For example, 29.3759 becomes "29.37590".
        assertEquals(listOf(sara.customerId, "Capital", "Sharq", "Block 6", "Street 4", "%.5f".format(java.util.Locale.ENGLISH, position.latitude)),
            listOf("customer_id", "governate", "town", "address_line_1", "address_line_2", "latitude").map { saved.get(it).asString })
    }

    @Test
    fun emiratesFormSavesTheChangedAddressForTheOrder() {
        // The backend gives the delivery country the Emirates form's code (ui_code 3).
        server.catalogue.seed.objects("countries").first().addProperty("ui_code", "3")
        openPlan()
        toDeliveryMenu()
        toAddressForm()
        // The Emirates form: street, house and building, no block.
        val form = host.fragment()!!.requireView()
        // On this form the block field is absent from the view tree, not merely hidden.
        assertTrue(form.findViewById<android.view.View>(com.ems.mybox.R.id.blockET) == null)
        assertTrue(texts().containsAll(listOf("Home", "Sara", "Ali", "Street 12", "7")))
        host.type("streetET", "Street 8").type("buildingET", "Tower 2")
        host.tap("done").settle(2000)
        assertEquals("SummaryFragment", fragment())
        val saved = server.addresses[arg("address_id")]!!
        // Editing the saved address stores a new one; the summary's `address_id` is not the seeded
        // "9001".
        assertFalse(saved.get("address_id").asString == "9001")
        assertEquals(listOf("Street 8", "Tower 2", "501"), listOf("address_line_2", "building", "delivery_area_id").map { saved.get(it).asString })
    }

    @Test
    fun ukFormClearedFromTheSavedAddressSavesANewOne() {
        // The backend gives the delivery country the UK form's code (ui_code 1): post code and town.
        server.catalogue.seed.objects("countries").first().addProperty("ui_code", "1")
        openPlan()
        toDeliveryMenu()
        toAddressForm()
        assertTrue(texts().containsAll(listOf("Home", "Sara", "Block 3", "Sharq")))
        // The bin beside the address name drops the saved address: an empty form for a new one.
        val name = host.fragment()!!.requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(com.ems.mybox.R.id.addressNameTIL)
        // Depth-first search for the first visible `CheckableImageButton` inside the name field's
        // layout, which is where its end icon sits. It yields null if there is none.
        fun bin(v: android.view.View): android.view.View? = (v as? com.google.android.material.internal.CheckableImageButton)?.takeIf { it.isShown }
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { bin(g.getChildAt(it)) } }
        bin(name)!!.performClick()
        // Settles with the host's default wait, letting the form clear before its text is checked.
        host.settle()
        assertFalse(texts().contains("Block 3"))
        // On this form `blockET` holds the street line, and post code, flat and town have their
        // own fields.
        for ((id, text) in listOf("addressNameET" to "Flat", "post_codeET" to "SW1A 1AA", "flatET" to "4",
                "first_name_ET" to "Sara", "last_name_ET" to "Ali", "blockET" to "10 Downing St", "townET" to "London")) host.type(id, text)
        host.tap("done").settle(2000)
        assertEquals("SummaryFragment", fragment())
        val saved = server.addresses[arg("address_id")]!!
        assertFalse(saved.get("address_id").asString == "9001")
        // The new address keeps the delivery area chosen in the preferences ("501"), whatever is
        // typed.
        assertEquals(listOf("SW1A 1AA", "London", "501"), listOf("postcode", "town", "delivery_area_id").map { saved.get(it).asString })
    }

    @Test
    fun snackAndPromoCodeChangeTheSummaryTotal() {
        openPlan()
        toDeliveryMenu()
        toSummary()
        assertTrue(texts().contains("\u202a35.000 KD\u202a"))
        assertTrue("terms in the app's language", texts().any { it.startsWith("I Confirm and Accept") })
        host.tap("snackButton").tap("checkBox3").tap("done").settle(1000)
        // Adding the snack takes the total from 35.000 to 36.250, 1.250 more.
        assertTrue(texts().toString(), texts().contains("\u202a36.250 KD\u202a"))
        host.tap("discountCodeButton").type("editTextCoupenCode", "WELCOME10").tap("applyButton").settle(1000)
        // The code lowers 36.250 to 32.750, 3.500 less.
        assertTrue(texts().toString(), texts().contains("\u202a32.750 KD\u202a"))
        // The same button, now Remove, drops the code.
        host.tap("discountCodeButton").settle(1500)
        assertTrue(texts().toString(), texts().contains("\u202a36.250 KD\u202a"))
    }

    @Test
    fun unpaidOrderEndsOnTheFailedScreen() {
        openPlan()
        toDeliveryMenu()
        toSummary()
        placeOrder()
        val order = server.orders.values.single()
        assertEquals("Block 3", order.address?.get("address_line_1")?.asString)
        // The order was never marked paid on the server, so Pay leads to the failed screen. The
        // next check also rules out a no-response error there.
        host.tap("pay").settle(1000)
        assertEquals("OrderFailedFragment", fragment())
        assertFalse(texts().toString(), texts().any { it.startsWith("No response") })
        host.tap("backToSummary").settle(1000)
        assertEquals("SummaryFragment", fragment())
    }

    @Test
    fun paidOrderEndsOnTheThanksScreen() {
        openPlan()
        toDeliveryMenu()
        toSummary()
        placeOrder()
        // Marked paid before Pay is tapped, so the app's check finds it paid. The thanks text
        // holds "MB" followed by the order id.
        server.markPaid(server.orders.values.single().orderId)
        host.tap("pay").settle(2000)
        assertEquals("ThanksFragment", fragment())
        assertTrue(texts().toString(), texts().any { it.contains("MB" + server.orders.values.single().orderId) })
    }

    @Test
    fun paymentMethodsShowWhenThereAreNoContactMethods() {
        // An empty `preffered_delivery` array is set before launch, with the key spelled as the
        // settings hold it.
        server.catalogue.settings["tax_and_delivery"].asJsonObject.add("preffered_delivery", com.google.gson.JsonArray())
        openPlan()
        toDeliveryMenu()
        toSummary()
        waitFor("KNET")
        assertTrue(texts().toString(), "KNET" in texts())
    }

    @Test
    fun backOnTheSummaryAfterAFailedPaymentLeavesIt() {
        openPlan()
        toDeliveryMenu()
        toSummary()
        placeOrder()
        host.tap("pay").settle(1000)
        host.tap("backToSummary").settle(1000)
        // Back from the summary reached again after a failed payment goes to the address form, not
        // to the failed screen.
        host.back()
        assertEquals("AddressFragment", fragment())
    }

    @Test
    fun savedOrderWaitsInTheBasketAndItsReviewLeadsToTheBasketSummary() {
        openPlan()
        toDeliveryMenu()
        host.tap("done").settle(2000)
        // Four back steps return from the address page to the main plan home.
        repeat(4) { host.back().settle(500) }
        assertEquals("HomeFragmentMainPlan", fragment())
        host.tap("basket").settle(1000)
        assertEquals("BasketFragment", fragment())
        waitFor("Keto Classic")
        host.tapText("Keto Classic").settle(2000)
        assertEquals("DeliveryMenuFragmentBasket", fragment())
        assertEquals(listOf("Day 1", "Day 2", "Day 3", "Day 4", "Day 5"), texts().filter { it.startsWith("Day ") })
        // An order the server no longer holds: its message, and the menu stays.
        val order = server.orders.values.single()
        // The order is taken off the server, with the test keeping a reference to it, so Done
        // finds no order.
        server.orders.clear()
        host.tap("done").settle(2000)
        assertEquals("DeliveryMenuFragmentBasket", fragment())
        assertTrue(texts().toString(), texts().contains("No such order"))
        host.tap("button1")
        // The same object is put back under its id, after which Done proceeds to the basket
        // summary.
        server.orders[order.orderId] = order
        host.tap("done").settle(2000)
        assertEquals("BasketSummaryFragment", fragment())
    }

    @Test
    fun oneDayBasketEditSendsTheRaisedMealsAndTheLoweredOnes() {
        openPlan(duration = "1 Day", mealPlan = "Healthy Living", restaurant = "Daily Fresh", plan = "Balanced Day")
        host.tap("done").tap("now").settle(2000)
        // These helpers look up the list and adapter on every call, because returning through the
        // basket shows a new meal selection with its own views.
        fun list() = host.activity.findViewById<androidx.recyclerview.widget.RecyclerView>(com.ems.mybox.R.id.recyclerView)
        fun items() = (list().adapter as app.ui.adapter.MealSelectionAdapter).items
        fun row(position: Int, id: Int) {
            list().scrollToPosition(position)
            host.settle(200)
            list().findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(id).performClick()
            host.settle(200)
        }
        fun recipe(position: Int) = (items()[position] as com.ems.mybox.model.MenuItem).recipe_id
        // Headers are found once, on the first visit, and reused on the second. This relies on the
        // same day listing the same rows in the same order.
        val headers = items().indices.filter { items()[it] is com.ems.mybox.model.Seq }
        // Saved with the second meal under each header; then, from the basket, the first instead.
        headers.forEach { row(it + 2, com.ems.mybox.R.id.checkBox2) }
        host.tap("actionButton").settle(2000)
        repeat(25) { if (server.orders.values.all { it.picks.isEmpty() }) host.settle(200) }
        repeat(4) { host.back().settle(500) }
        host.tap("basket").settle(1000)
        waitFor("Balanced Day")
        host.tapText("Balanced Day").settle(2000)
        assertEquals("MealSelectionFragment", fragment())
        var edited: com.google.gson.JsonArray? = null
        // Intercepts `updateSubscription`, keeps its `editedDates` array and answers with
        // `server.fail("Held")`.
        server.route("updateSubscription") { c -> edited = c.params["editedDates"].asJsonArray; server.fail("Held") }
        // For each sequence, lowers the second meal, which was picked on the first visit, and
        // ticks the first meal.
        headers.forEach { row(it + 2, com.ems.mybox.R.id.minusQty); row(it + 1, com.ems.mybox.R.id.checkBox2) }
        host.tap("actionButton").settle(2000)
        // Exactly one edited date is sent for a one-day plan.
        val day = edited!!.single().asJsonObject
        // Recipe ids are sorted as strings and comma-joined; for example "12" and "7" give "12,7".
        // Raised meals go in `recipes`, lowered ones in `unselected_recipes`.
        assertEquals(headers.map { recipe(it + 1) }.sortedBy { it }.joinToString(","), day["recipes"].asString)
        assertEquals(headers.map { recipe(it + 2) }.sortedBy { it }.joinToString(","), day["unselected_recipes"].asString)
    }

    @Test
    fun twoWeekOrderPagesBothWeeksBackAndForthInTheMenuAndFromTheBasketToCheckout() {
        openPlan(duration = "2 Weeks", mealPlan = "Weight Loss", restaurant = "Green Bowl Kitchen", plan = "Lean Lunch")
        toDeliveryMenu()
        // The page number and the days shown.
        fun page() = host.fragment()!!.requireView().findViewById<android.widget.TextView>(com.ems.mybox.R.id.pageNumberTextView).text.toString() to
            texts().filter { it.startsWith("Day ") }
        // A two-week plan shows two pages of five days each.
        val week1 = "1/2" to (1..5).map { "Day $it" }
        val week2 = "2/2" to (6..10).map { "Day $it" }
        /** Week 1, Next to week 2, Previous back to week 1 on the same screen (not the page before), Next again. */
        fun forwardBackForward() {
            // The current fragment is recorded, so the Previous step can prove that it pages
            // inside this screen.
            val screen = fragment()
            assertEquals(week1, page())
            host.tap("next").settle(1000)
            assertEquals(week2, page())
            host.tap("prev").settle(1000)
            // Previous must show week 1 again while the fragment stays the same, so it pages
            // within the menu instead of popping the screen.
            assertEquals(screen to week1, fragment() to page())
            host.tap("next").settle(1000)
            assertEquals(week2, page())
        }
        forwardBackForward()
        host.tap("done").settle(2000)
        // Done after week 2 saves all ten dates of the two weeks.
        assertEquals(10, server.orders.values.single().dates.size)
        repeat(4) { host.back().settle(500) }
        assertEquals("HomeFragmentMainPlan", fragment())
        host.tap("basket").settle(1000)
        waitFor("Lean Lunch")
        host.tapText("Lean Lunch").settle(2000)
        assertEquals("DeliveryMenuFragmentBasket", fragment())
        // The same paging must work on the basket's own menu screen.
        forwardBackForward()
        // Checkout shows on the last week.
        host.tap("done").settle(2000)
        assertEquals("BasketSummaryFragment", fragment())
    }

    /** On a group's meal selection: takes the chef's choice (the first meal, counted 1) off and ticks the second under each header; gives the recipes ticked. */
    private fun swapFirstForSecondOfEachSequence(): List<String?> {
        val list = host.activity.findViewById<androidx.recyclerview.widget.RecyclerView>(com.ems.mybox.R.id.recyclerView)
        val adapter = list.adapter as app.ui.adapter.MealSelectionAdapter
        fun row(position: Int, id: Int) {
            list.scrollToPosition(position)
            host.settle(200)
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(id).performClick()
            host.settle(200)
        }
        // For each header, lowers the first meal, which starts counted once, then ticks the
        // second. The second meal's `recipe_id` is collected in header order.
        return adapter.items.indices.filter { adapter.items[it] is com.ems.mybox.model.Seq }.map { header ->
            row(header + 1, com.ems.mybox.R.id.minusQty)
            row(header + 2, com.ems.mybox.R.id.checkBox2)
            (adapter.items[header + 2] as com.ems.mybox.model.MenuItem).recipe_id
        }
    }

    @Test
    fun oneDayBoxPlanPicksGroupByGroupAndSavesTheDay() {
        openPlan(duration = "1 Day", mealPlan = "Muscle Gain", restaurant = "Protein Lab", plan = "Build Your Box")
        host.tap("done").tap("now").settle(2000)
        assertEquals("GroupingFragment", fragment())
        val grouping = host.fragment() as GroupingFragment
        // Each group opens its own meal selection, and `actionButton` there returns to the
        // grouping page. The recipes of both groups are gathered in turn.
        val picked = listOf("Lunch box", "Evening box").flatMap { group ->
            host.tapText(group).settle(1500)
            assertEquals(texts().toString(), "MealSelectionFragment", fragment())
            swapFirstForSecondOfEachSequence().also { host.tap("actionButton").settle(1500) }
        }
        assertEquals("GroupingFragment", fragment())
        // Every group must be flagged selected before Continue saves the day.
        assertTrue(grouping.groupList!!.all { it.isGroupSelectedTemp })
        host.tap("continueButton").settle(2000)
        repeat(25) { if (server.orders.values.all { it.picks.isEmpty() }) host.settle(200) }
        // Compared as sets, since the saved day holds both groups' recipes in an order that is not
        // checked.
        assertEquals(picked.toSet(), server.orders.values.single().picks.values.single().map { it.recipeId }.toSet())
    }

    @Test
    fun tickingAMealCountsItInItsStickyHeaderAndTheDayTotals() {
        openPlan(duration = "1 Day", mealPlan = "Healthy Living", restaurant = "Daily Fresh", plan = "Balanced Day")
        host.tap("done").tap("now").settle(2000)
        val list = host.activity.findViewById<androidx.recyclerview.widget.RecyclerView>(com.ems.mybox.R.id.recyclerView)
        val adapter = list.adapter as app.ui.adapter.MealSelectionAdapter
        val seq = adapter.items.first { it is com.ems.mybox.model.Seq } as com.ems.mybox.model.Seq
        // Before any tick, the day total and the first sequence's header both show zero against
        // their limits.
        assertTrue(texts().containsAll(listOf("Meals 0 of 3", "0 of ${seq.quantity} items")))
        // Position 2 is clicked without scrolling, relying on that row being laid out when the
        // screen opens.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<android.view.View>(com.ems.mybox.R.id.checkBox2).performClick()
        host.settle(500)
        assertTrue(texts().toString(), texts().containsAll(listOf("Meals 1 of 3", "1 of ${seq.quantity} items")))
    }

    @Test
    fun summarysMealsShowTheSavedDaysAndTheirDoneHandsTheSubscriptionBack() {
        openPlan()
        toDeliveryMenu()
        toSummary()
        host.tap("viewSelectedMeals").settle(3000)
        assertEquals("SelectedMealsFragment", fragment())
        assertTrue(texts().containsAll(listOf("Day 1", "1/1", "Done")))
        val meals = host.fragment() as SelectedMealsFragment
        host.tap("done").tap("button1").settle(2000)
        assertEquals("SummaryFragment", fragment())
        // `===` checks that the summary got the very object the meals page held, not an equal
        // copy.
        assertTrue((host.fragment() as SummaryFragment).subscription === meals.savedMeals)
    }

    /** A paid Balanced Day plan (5 days from a Thursday) whose Fridays come with Thursday, its menu the chef's, stored as the order routes keep it. */
    private fun paidFridayOnThursdayPlan(): stubserver.Order {
        // Starts four days from today and walks forward to the first Thursday. For example, from a
        // Monday the +4 day is a Friday, and the Thursday found is ten days out.
        val thursday = generateSequence(LocalDate.now().plusDays(4)) { it.plusDays(1) }.first { it.dayOfWeek == java.time.DayOfWeek.THURSDAY }
        val seeded = seedPaidPlan(server, "1005", "1", thursday)
        val catalogue = server.catalogue
        val order = stubserver.Order(seeded.orderId, seeded.customerMenuId, seeded.customerId, seeded.plan, seeded.type,
            seeded.portionId, seeded.mealPlanId, true, null, null)
        // Dates come from the catalogue's schedule, from the first seeded date, using the plan's
        // menu days and off days.
        order.dates += catalogue.schedule(seeded.dates.first(), catalogue.menuDays(seeded.type), catalogue.offDays(seeded.plan, seeded.type, true))
        // Every Friday in the schedule is marked as delivered with the Thursday.
        order.fridayOnThursdayDates += order.dates.filter { it.dayOfWeek == java.time.DayOfWeek.FRIDAY }
        // Each date gets the server's default menu for the plan.
        for (date in order.dates) order.picks[date] = server.menus.defaults(order.plan, date)
        order.saved = true
        order.address = seeded.address
        order.booking = seeded.booking
        // Stored under its order id. The test keeps this object and later reads the changes the
        // server makes to it.
        server.orders[order.orderId] = order
        return order
    }

    @Test
    fun fridaySwitchedBackFromThursdayInTheEditMenuSavesThatDaysMenuOnTheServer() {
        val order = paidFridayOnThursdayPlan()
        val friday = order.fridayOnThursdayDates.single()
        // Launches without `openPlan`, so the signed-in state comes from the seeded order's setup.
        host.launch().settle(3000)
        host.openDrawer()
        host.tapText(host.activity.getString(com.ems.mybox.R.string.myOrders)).settle(1500)
        host.openDrawer(false)
        // The drawer is closed before Edit Menu is tapped.
        host.tap("editMenu").settle(2000)
        assertEquals("DeliveryMenuEditFragment", fragment())
        // The Friday row's switch (the other rows hide theirs), on: it is turned off.
        fun shown(view: android.view.View): android.view.View? = if (view.id == com.ems.mybox.R.id.friday_on_thursdaySwitch && view.isShown) view
            else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it)) } }
        // The first shown switch under the window's root view is clicked. `!!` fails if no row
        // shows one.
        shown(host.activity.window.decorView)!!.performClick()
        host.settle(2000)
        assertEquals("MealSelectionFragment", fragment())
        val picked = swapFirstForSecondOfEachSequence()
        host.tap("actionButton").settle(2000)
        assertEquals("DeliveryMenuEditFragment", fragment())
        // Saving that day takes the Friday out of the set on the same order object the test holds.
        assertFalse(friday in order.fridayOnThursdayDates)
        assertEquals(picked.toSet(), order.picks[friday]!!.map { it.recipeId }.toSet())
    }

    /**
     * Takes the most recent dialog that is still showing, from Robolectric's record of shown
     * dialogs. It is null when none is.
     */
    private fun dialog() = org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    /** Taps the view [id] in the list row that shows [text]. */
    private fun tapInRow(text: String, id: Int) {
        // Collects the direct children of every `RecyclerView` anywhere under the given view, as
        // list rows.
        fun rows(view: android.view.View): List<android.view.View> = when (view) {
            is androidx.recyclerview.widget.RecyclerView -> (0 until view.childCount).map { view.getChildAt(it) }
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
            else -> emptyList()
        }
        // True when the view, or any view inside it, is a `TextView` whose text equals `text`
        // exactly.
        fun shows(view: android.view.View): Boolean = (view is android.widget.TextView && view.text.toString() == text) ||
            (view is android.view.ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it)) })
        // Clicks `id` in the first row showing the text. `first` throws when no row shows it, and
        // the settle lets the tap take effect.
        rows(host.activity.window.decorView).first { shows(it) }.findViewById<android.view.View>(id).performClick()
        host.settle(300)
    }

    /** Muscle Builder's own flow: portion, dates, meals, then its order pages in turn. */
    private fun openMuscleBuilder() = openPlan(mealPlan = "Muscle Gain", restaurant = "Protein Lab", plan = "Muscle Builder", orderPages = true)

    @Test
    fun orderPagesOfThePlanComeInTurnAndTheBookedOrderHoldsTheirIds() {
        openMuscleBuilder()
        // Portion: the large one scales the grams (200 g protein a regular portion) and its price goes on.
        host.tapText("Large")
        // The large portion shows 250 g in place of the regular 200 g, and the plan price of
        // 47.500.
        assertTrue(texts().toString(), texts().containsAll(listOf("\u202a250 g\u202a", "\u202a47.500 KD\u202a")))
        host.tap("done").settle(2000)
        // The dates page receives the chosen portion's id and the price as strings.
        assertEquals(listOf("DateSelectionFragment", "2", "47.500"), listOf(fragment(), arg("portion_id"), arg("plan_cost")))
        // Back from the dates the portions show again, the chosen one kept.
        host.back().settle(1000)
        assertTrue(texts().containsAll(listOf("Regular", "Large", "\u202a47.500 KD\u202a")))
        // Done on the portion page again, then through dates and the menu, whose Done opens the
        // first order page.
        host.tap("done").settle(2000)
        toDeliveryMenu()
        host.tap("done").settle(2000)
        // Medical history: Continue needs a goal.
        assertEquals("MedicalFragment", fragment())
        // Picks a condition without a goal, so Continue is refused with a message.
        host.tapText("Diabetes").tap("continueButton")
        // The refusal message is the first text on screen while its dialog shows.
        assertTrue(texts().first().startsWith("Please select"))
        // `button1` closes the message, then a goal is picked and Continue moves on.
        host.tap("button1").tapText("Weight Loss").tap("continueButton").settle(2000)
        // Allergies: one the plan caters asks nothing; one it can't cater asks for the details.
        assertEquals("AllergiesFragment", fragment())
        host.tapText("Gluten")
        // No dialog is showing after the first allergy is tapped.
        assertEquals(null, dialog())
        host.tapText("Dairy")
        val input = dialog() as androidx.appcompat.app.AlertDialog
        // Depth-first search for the first `EditText` in the dialog, where the details are typed.
        fun field(v: android.view.View): android.widget.EditText? = v as? android.widget.EditText
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { field(g.getChildAt(it)) } }
        field(input.window!!.decorView)!!.setText("Dairy and sesame")
        input.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // After the dialog closes, Continue takes the entered allergy on to dislikes.
        host.settle(1000).tap("continueButton").settle(2000)
        // Dislikes.
        assertEquals("DislikesFragment", fragment())
        tapInRow("Onion", com.ems.mybox.R.id.checkBoxImageView)
        host.tap("done").settle(2000)
        // Body data: this plan asks for a civil ID.
        assertEquals("FormFragment", fragment())
        // Accepts the date picker's preset date with its positive button.
        host.tap("dob")
        (dialog() as android.app.DatePickerDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        host.settle(300).type("weight", "80").type("height", "180").type("exercise", "4").type("goalWeight", "85").tap("male")
        host.tap("continueButton")
        // Continue without a civil ID is refused with a message, which is the first text shown.
        assertTrue(texts().first().startsWith("Please enter"))
        host.tap("button1").type("civilIdEditText", "290030512345").tap("continueButton").settle(2000)
        // Seasoning and meat source: local meat (0.500 more) comes chosen.
        assertEquals("SeasonalLevelFragment", fragment())
        // Chooses spice and salt, and leaves local meat, which comes ticked, as it is.
        host.tapText("Hot").tapText("Low salt").tap("continueButton").settle(2000)
        savedAddressOnTheMap()
        host.tap("done").settle(2000)
        assertEquals("SummaryFragment", fragment())
        placeOrder()

        val order = server.orders.values.single()
        // The customer's health records destructure as medical and body data.
        val (medical, body) = server.healthRecords.getValue(order.customerId)
        val allergy = server.allergies.getValue(order.customerId).single()
        // The allergy details, the goal, the goal weight and the civil ID are saved as typed.
        assertEquals(listOf("Dairy and sesame", "1", "85", "290030512345"),
            listOf(allergy["name"], medical["goal"], body["goal_weight"], body["civil_id"]).map { it.asString })
        assertEquals("2" to "2", order.portionId to order.dislikes)
        // Booking fields are read as strings. `portion_value` "1.25" matches the large portion's
        // 250 g over the regular 200 g. The medical, allergy and body ids must equal those the
        // server gave the saved records.
        assertEquals(listOf("2", "1.25", medical["customer_medical_history_id"].asString, allergy["allergies_id"].asString, "2",
                body["additional_data_id"].asString, "3", "1", "1", "0.500"),
            listOf("portion_id", "portion_value", "customer_medical_history_id", "customer_allergies_id", "dislikes_ids", "additional_data_id",
                "spice_id", "salt_id", "meat_source_type", "meat_source_price").map { order.booking[it]?.asString })
    }

    @Test
    fun localMeatUntickedOnTheSeasoningPageIsNeitherBookedNorCharged() {
        // Turns off the medical and body pages of plan 1003 only, so seasoning follows the dates
        // directly.
        for (flag in listOf("enable_medical_history", "additional_page")) server.catalogue.plan("1003")!!.addProperty(flag, "0")
        openMuscleBuilder()
        host.tap("done").settle(2000)
        // Done on the dates, then Skip; the order pages still follow.
        host.tap("done").tap("skip").settle(2000)
        assertEquals("SeasonalLevelFragment", fragment())
        // Local meat starts ticked, so this tap unticks it.
        host.tapText("Local meat").tap("continueButton").settle(2000)
        savedAddressOnTheMap()
        host.tap("done").settle(2000)
        placeOrder()
        // Both meat-source fields are booked as "0".
        assertEquals(listOf("0", "0"), listOf("meat_source_type", "meat_source_price").map { server.orders.values.single().booking[it]?.asString })
    }

    @Test
    fun aMedicalConditionThePlanCannotCaterLeadsBackToThePlans() {
        openMuscleBuilder()
        host.tap("done").settle(2000)
        // Meals later: the order pages still follow the dates.
        host.tap("done").tap("skip").settle(2000)
        assertEquals("MedicalFragment", fragment())
        host.tapText("Kidney disease")
        // The dialog about the condition is accepted, which goes back to the plan list.
        host.tap("button1").settle(1000)
        assertEquals("HomeFragmentSubPlan", fragment())
    }
}

/** Sharq, Kuwait City: where the phone is in the new-address job. */
val SHARQ = 29.3759 to 47.9774

/** The phone's location is on, allowed to the app, and its GPS knows where it is. */
fun phoneAt(place: Pair<Double, Double>) {
    // Robolectric's application context, whose permissions and system services the shadows below
    // change.
    val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
    // Grants fine location, so the app's permission check passes without a prompt.
    org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
    val gps = org.robolectric.Shadows.shadowOf(app.getSystemService(android.location.LocationManager::class.java))
    gps.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
    // The GPS provider is enabled and given a last known fix at the place, stamped with the
    // current time.
    gps.setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, android.location.Location(android.location.LocationManager.GPS_PROVIDER)
        .apply { latitude = place.first; longitude = place.second; time = System.currentTimeMillis() })
}

/** The start command's precondition for scripts/new-address.txt: the phone at Sharq (Sara has no saved address in the seed). */
class PhoneAtSharqPrecondition : (stubserver.BackendServer) -> Unit {
    /**
     * Ignores the server and only puts the phone at Sharq.
     */
    override fun invoke(server: stubserver.BackendServer) = phoneAt(SHARQ)
}
