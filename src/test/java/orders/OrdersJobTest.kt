package orders

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.startup.AppInitializer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import app.ui.click.AbstractThrottledClickListener
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.priratra.beesforce.R
import com.priratra.ontap.AppApplication
import com.priratra.ontap.NoCrashReports
import com.priratra.ontap.NoSecrets
import com.priratra.ontap.StartedApplication
import com.priratra.ontap.auth.opens
import com.priratra.ontap.auth.resetStart
import com.priratra.ontap.auth.signInToSync
import com.priratra.ontap.auth.startedUntil
import com.priratra.ontap.find
import com.priratra.ontap.home.BottomNavBarHomeActivity
import com.priratra.ontap.orders.taking.view.GalvaNixActivity
import com.priratra.ontap.routeoverview.RouteOverviewActivity
import com.priratra.ontap.switchFlagsOn
import com.priratra.ontap.tasks.syncOnScreen
import com.priratra.ontap.tasks.todaysSeed
import com.priratra.ontap.texts
import com.google.gson.JsonParser
import com.squareup.picasso.Picasso
import java.net.URL
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import java.time.LocalDate
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import orders.repository.OrderRepositoryImpl
import orders.taking.adapter.ComboListAdapter
import orders.taking.adapter.ComboViewHolder
import stubs.backend.BackendStandIn

/** Orders from the app's start: taking one for a customer, from the home's Orders tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, shadows = [NoSecrets::class, NoCrashReports::class],
    instrumentedPackages = ["com.priratra.ontap.tokens"], qualifiers = "w400dp-h1600dp")
class OrdersJobTest {
    private lateinit var backend: BackendStandIn
    /** What reached the main thread's uncaught-exception handler: on a device, a crash. */
    private val crashes = mutableListOf<Throwable>()

    @Before
    fun startBackend() {
        // Today's route; the seed's customer account-1 with a BEES account id of its own, so that a swap shows: bees-1 names the
        // order's path, account-1 its vendorAccountId header and the stored order. The synced ORD-1001 is the rep's (B2B_FORCE),
        // placed two days ago.
        val seed = todaysSeed()
        Files.writeString(seed, Files.readString(seed)
            .replace(""""accountId": "account-1", "beesAccountId": null""", """"accountId": "account-1", "beesAccountId": "bees-1"""")
            .replace(""""channel": "BEES_FORCE", "deliveryDate": "2026-12-16"""", """"channel": "B2B_FORCE", "deliveryDate": "2026-12-16"""")
            .replace(""""placementDate": "2026-12-14T10:00:00Z"""", """"placementDate": "${LocalDate.now().minusDays(2)}T10:00:00Z""""))
        backend = BackendStandIn(seed)
        System.setProperty("backend.url", backend.start(0))
        System.setProperty("signin.user", "bdr-1")
        // androidx.startup and Picasso keep the start's instances in statics; each test's application starts them anew.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        Looper.getMainLooper().thread.setUncaughtExceptionHandler { _, e -> crashes += e; e.printStackTrace() }
    }

    @After
    fun stopBackend() {
        System.clearProperty("backend.url")
        System.clearProperty("signin.user")
        backend.stop()
        Looper.getMainLooper().thread.uncaughtExceptionHandler = null
        resetStart()
        AbstractThrottledClickListener::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.set(null, null)
        assertEquals("exceptions on the main thread", emptyList<Throwable>(), crashes)
    }

    @Test
    fun aRepAddsProductsToTheCartAndPlacesTheOrder() {
        val app = ApplicationProvider.getApplicationContext<AppApplication>()
        // Signed in and synced; after the day's first sync MainActivity opens the day's challenges, whose Go to route
        // opens the home. The home's Orders tab and its order-taking button are behind their flags.
        val (main, syncScreen) = signInToSync(app)
        switchFlagsOn("bottom_navigation_bar", "day_challenges", "order_summary_bottom_navigation", "galvanix_entrypoint")
        syncOnScreen(app)
        shadowOf(main).receiveResult(syncScreen, 100, null)
        val overview = startedUntil(app) { s -> s.any { it.opens(RouteOverviewActivity::class.java) } }.first { it.opens(RouteOverviewActivity::class.java) }
        val challenges = Robolectric.buildActivity(RouteOverviewActivity::class.java, overview).setup().get()
        startedUntil(app)
        println("The day's challenges show: " + texts(challenges.window.decorView).filter { it.isNotEmpty() })
        challenges.findViewById<View>(R.id.button_go_to_route).performClick()
        val homeIntent = startedUntil(app) { s -> s.any { it.opens(BottomNavBarHomeActivity::class.java) } }.first { it.opens(BottomNavBarHomeActivity::class.java) }
        val home = Robolectric.buildActivity(BottomNavBarHomeActivity::class.java, homeIntent).setup().get()
        startedUntil(app)
        find(home.window.decorView) { it is BottomNavigationItemView && "Orders" in texts(it) }!!.performClick()
        startedUntil(app)
        println("The Orders tab shows: " + texts(home.window.decorView).filter { it.isNotEmpty() })
        // The tab's cards name the order's customer; the last sync in hours.
        assertTrue(shown(home.window.decorView).containsAll(listOf("Last sync: 0 h ago", "POC ID:", "account-1", "Bar do Zé")))
        click(home.window.decorView, "New order")
        val opened = startedUntil(app) { s -> s.any { it.opens(GalvaNixActivity::class.java) } }.first { it.opens(GalvaNixActivity::class.java) }
        val taking = Robolectric.buildActivity(GalvaNixActivity::class.java, opened).setup().get()
        val root = taking.window.decorView
        idle()
        // The rep's customers, as the sync stored them; account-1 is picked.
        val customers = root.findViewById<RecyclerView>(R.id.recyclerview_bdr_clients)
        println("The customers: " + texts(customers))
        assertTrue("Customers" in shown(root))
        assertEquals(listOf("Bar do Zé", "ID:", "account-1"), texts(customers).take(3))
        click(customers, "Bar do Zé")
        idle()
        // The categories' Promotions and Combos, each with its seeded entry, and back to the categories.
        click(root, "Promotions"); idle()
        println("Promotions: " + shown(root))
        assertEquals(1, shown(root).count { it == "Pilsner 24 x 300ml" })
        val promoted = views(root).first { it.isClickable && it.contentDescription == "+" }
        repeat(3) { promoted.performClick(); idle() }
        views(root).last { it.isShown && it.contentDescription == "Back" }.performClick(); idle() // the title's back arrow, over the customers' own
        click(root, "Combos"); idle()
        println("Combos: " + shown(root))
        assertEquals(1, shown(root).count { it == "Barbecue combo" })
        // The card's price as money; its arrow shows the combo's items; its counter takes 4.
        assertTrue(shown(root).containsAll(listOf("$35.00", "$40.00")) && shown(root).none { "Price" in it })
        nodes(root).first { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "ArrowTestTag" }.parent!!
            .config[SemanticsActions.OnClick].action!!.invoke(); idle()
        println("Combos expanded: " + shown(root) + composeTexts(root))
        assertTrue("Lager 12 x 355ml" in composeTexts(root))
        val counter = views(root).first { it is TextView && it.isClickable && it.text.toString() == "0" }
        repeat(4) { counter.performClick(); idle() }
        // The card's row bound again to another combo, as a recycled row is: its title and its counter are that combo's.
        val cards = views(root).filterIsInstance<RecyclerView>().first { it.adapter is ComboListAdapter }
        val combos = cards.adapter as ComboListAdapter
        val row = cards.findViewHolderForAdapterPosition(0) as ComboViewHolder
        combos.submitList(combos.currentList + combos.currentList[0].copy(platformId = "combo-2", title = "Party combo", initialCount = 2)); idle()
        combos.onBindViewHolder(row, 1); idle()
        assertEquals(listOf(true, "2"), listOf("Party combo" in texts(row.itemView), views(row.itemView).last { it is TextView && it.isClickable }.let { (it as TextView).text.toString() }))
        taking.onBackPressedDispatcher.onBackPressed(); idle()
        // A typed search: the search icon selects the bar, the text is typed, the icon searches.
        tagClick(root, "TEST_TAG_SEARCH"); idle()
        type(root, "Stout"); idle()
        tagClick(root, "TEST_TAG_SEARCH"); idle()
        println("Search for Stout: " + shown(root))
        assertTrue(shown(root).containsAll(listOf("Stout 6 x 473ml", "1 result for Stout")))
        assertTrue("Lager 12 x 355ml" !in shown(root))
        tagClick(root, "TEST_TAG_CLEAR_TEXT"); idle()
        type(root, "Wine"); idle()
        tagClick(root, "TEST_TAG_SEARCH"); idle()
        println("Search for Wine: " + shown(root))
        assertTrue("No products match your search" in shown(root))
        assertTrue(shown(root).none { it.startsWith("Stout") || " result" in it })
        taking.onBackPressedDispatcher.onBackPressed(); idle()
        click(root, "Beer")
        idle()
        val plus = views(root).filter { it.isClickable && it.contentDescription == "+" }
        plus[0].performClick(); idle(); plus[0].performClick(); idle(); plus[1].performClick(); idle()
        println("Products: " + texts(root))
        assertTrue("10 products" in texts(root))

        // Lager 2 x $18.50, Stout 1 x $12.00, Pilsner 3 x $27.00 (its promotion's), the combo 4 x $35.00.
        click(root, "10 products"); idle()
        println("Cart: " + composeTexts(root))
        assertTrue(composeTexts(root).containsAll(listOf("Barbecue combo", "Pilsner 24 x 300ml", "Subtotal", "$270.00")))
        click(root, "Go to checkout"); idle()
        composeClick(root, "Payment method"); idle()
        composeClick(root, "Bank slip"); idle()
        click(root, "Confirm method"); idle()
        composeClick(root, "Delivery date"); idle()
        composeClick(root, "December"); idle()
        composeClick(root, "17/12/2026 · STANDARD"); idle()
        click(root, "Confirm date"); idle()
        println("Checkout: " + composeTexts(root))
        assertTrue(composeTexts(root).containsAll(listOf("10 products", "Qty: 4", "$140.00", "Qty: 3", "$81.00", "Bank slip", "17/12/2026", "$270.00")))
        assertTrue("Free goods" !in composeTexts(root)) // Lager ×2 earns free goods; the default flags keep the row gone
        click(root, "Place order"); idle()
        val ordering = backend.received().filter { "order-taking" in it }

        val orders = JsonParser.parseString(URL(System.getProperty("backend.url") +
            "api/bees-force-order-taking-bff/v1/accounts/bees-1/orders").readText()).asJsonArray
        println("The backend's orders: $orders")
        assertEquals(1, orders.size())
        val placed = orders.single().asJsonObject
        assertEquals("account-1", placed["vendorAccountId"].asString)
        assertEquals("dw-1", placed["deliveryWindowId"].asString)
        assertEquals("BANK_SLIP", placed["payment"].asJsonObject["paymentMethod"].asString)
        assertEquals(270.0, placed["order"].asJsonObject["total"].asDouble, 0.001)
        assertEquals(listOf(3 to 81.0, 2 to 37.0, 1 to 12.0, 4 to 140.0), (placed["items"].asJsonArray + placed["combos"].asJsonArray)
            .map { it.asJsonObject.let { l -> l["quantity"].asInt to (l["total"] ?: l["price"].asJsonObject["total"].asJsonObject["value"]).asDouble } })
        // The placed order is kept on the device under the customer, beside the one the sync stored, and home opens.
        val stored = runBlocking { GlobalContext.get().get<OrderRepositoryImpl>().getOrdersWithFilters("account-1", arrayListOf("PLACED")) }
        assertEquals(setOf("ORD-2001", "ORD-1001"), stored.map { it.orderNumber }.toSet())
        val homeAgain = shadowOf(app).nextStartedActivity
        assertEquals(BottomNavBarHomeActivity::class.java.name, homeAgain.component?.className)
        // Every order-taking request names the BEES account id in its path and the account id in its header.
        println("The order-taking requests: " + ordering.joinToString("\n"))
        assertTrue(ordering.all { "/accounts/bees-1/" in it && it.endsWith(" vendorAccountId=account-1") })
        assertTrue(listOf("/promotions", "/combos", "itemSearch?page=0&categoryId=&query=Stout", "itemSearch?page=0&categoryId=&query=Wine",
            "/categories/cat-beer/items", "/payment_methods", "/credit").all { part -> ordering.any { part in it } })

        // A second order with both free-goods flags on: Lager's card offers its promotion; in the cart "-" lowers Lager and
        // Remove takes Stout out (the stand-in keeps a changed line last); Lager ×5 earns 6 free goods, 2 Pilsner are chosen.
        switchFlagsOn("bottom_navigation_bar", "day_challenges", "order_summary_bottom_navigation", "galvanix_entrypoint",
            "order_taking_free_goods", "order_taking_free_goods_button")
        click(home.window.decorView, "New order")
        val screen = Robolectric.buildActivity(GalvaNixActivity::class.java, startedUntil(app) { s -> s.any { it.opens(GalvaNixActivity::class.java) } }
            .first { it.opens(GalvaNixActivity::class.java) }).setup().get().window.decorView
        idle()
        click(screen.findViewById(R.id.recyclerview_bdr_clients), "Bar do Zé"); idle()
        click(screen, "Beer"); idle()
        println("Products with the free-goods flags: " + shown(screen))
        assertTrue("Buy 2, get 3 free" in shown(screen))
        val adds = views(screen).filter { it.isClickable && it.contentDescription == "+" }
        repeat(6) { adds[0].performClick(); idle() }
        repeat(2) { adds[1].performClick(); idle() }
        assertTrue("8 products" in shown(screen))
        click(screen, "Truck"); idle()
        composeClick(screen, "-"); idle()
        println("Cart after Lager's -: " + composeTexts(screen))
        assertTrue(composeTexts(screen).containsAll(listOf("Stout 6 x 473ml", "5", "$116.50")))
        composeClick(screen, "Remove"); idle()
        println("Cart after Stout's Remove: " + composeTexts(screen))
        assertTrue("$92.50" in composeTexts(screen) && "Stout 6 x 473ml" !in composeTexts(screen))
        click(screen, "Go to checkout"); idle()
        composeClick(screen, "Free goods"); idle()
        println("Free goods: " + shown(screen) + composeTexts(screen))
        assertTrue(shown(screen).containsAll(listOf("STOUT-6 • Stout, pack of 6 cans", "PILSNER-24 • Pilsner, crate of 24 bottles")) &&
            "6 free goods remaining" in composeTexts(screen))
        repeat(2) { views(screen).last { it.isShown && it.contentDescription == "+" }.performClick(); idle() }
        assertTrue("4 free goods remaining" in composeTexts(screen))
        click(screen, "Confirm free goods"); idle()
        listOf("Payment method", "Bank slip").forEach { composeClick(screen, it); idle() }
        click(screen, "Confirm method"); idle()
        listOf("Delivery date", "December", "17/12/2026 · STANDARD").forEach { composeClick(screen, it); idle() }
        click(screen, "Confirm date"); idle()
        click(screen, "Place order"); idle()
        val path = System.getProperty("backend.url") + "api/bees-force-order-taking-bff/v1/accounts/bees-1/"
        val group = JsonParser.parseString(URL(path + "carts/cart-bees-1/simulation").readText()).asJsonObject["freeGoods"].asJsonArray.single()
        val second = JsonParser.parseString(URL(path + "orders").readText()).asJsonArray.last().asJsonObject
        println("The order with free goods: $second")
        assertEquals("""[{"id":"pf-pilsner-24","quantity":2,"discount":{"hashcode":"${group.asJsonObject["hashCode"].asString}"}}]""",
            second["freeGood"].toString())

        // Home again, the Orders tab's Recent orders: the open orders of the last 30 days, all the rep's. The stand-in refuses
        // ORD-1001's cancel and accepts ORD-2001's; the stored orders read PLACED and PENDING_CANCELLATION.
        val again = Robolectric.buildActivity(BottomNavBarHomeActivity::class.java, homeAgain).setup().get()
        find(again.window.decorView) { it is BottomNavigationItemView && "Orders" in texts(it) }!!.performClick()
        idle()
        val recent = texts(again.findViewById(R.id.recyclerView)).also { println("Recent orders: $it") }
        assertTrue(recent.containsAll(listOf("ORD-2002", "ORD-2001", "ORD-1001")) && "ORD-0990" !in recent)
        backend.failWith("api/bees-force-order-taking-bff/v1/accounts/bees-1/orders/ORD-1001", 500)
        assertEquals("Something went wrong. Try again.", cancel(again, "ORD-1001"))
        assertEquals("Order cancellation requested", cancel(again, "ORD-2001"))
        val kept = runBlocking { GlobalContext.get().get<OrderRepositoryImpl>().getOrdersWithFilters("account-1", arrayListOf("PLACED", "PENDING_CANCELLATION")) }
        assertEquals(mapOf("ORD-1001" to "PLACED", "ORD-2001" to "PENDING_CANCELLATION", "ORD-2002" to "PLACED"), kept.associate { it.orderNumber to it.status })
        println("The cancels: " + backend.received().filter { it.startsWith("DELETE") })
        assertTrue(listOf("ORD-1001", "ORD-2001").all { n -> "DELETE api/bees-force-order-taking-bff/v1/accounts/bees-1/orders/$n vendorAccountId=account-1" in backend.received() })
    }

    /** The categories fail to load: the loading shimmer ends, and the error's snackbar shows over what the list offers. */
    @Test
    fun aFailedCategoryLoadEndsTheLoadingShimmer() {
        val (app, home) = ordersTab("galvanix_entrypoint")
        backend.failWith("api/bees-force-order-taking-bff/v1/accounts/bees-1/categories", 500)
        click(home.window.decorView, "New order")
        val screen = Robolectric.buildActivity(GalvaNixActivity::class.java, startedUntil(app) { s -> s.any { it.opens(GalvaNixActivity::class.java) } }
            .first { it.opens(GalvaNixActivity::class.java) }).setup()
        val taking = screen.get()
        idle()
        click(taking.findViewById(R.id.recyclerview_bdr_clients), "Bar do Zé"); idle()
        println("After the failed category load: " + shown(taking.window.decorView))
        assertTrue("Something went wrong. Try again." in shown(taking.window.decorView))
        assertEquals(View.GONE, taking.findViewById<View>(R.id.ot_category_shimmer).visibility)
        screen.pause().stop().destroy(); idle()
    }

    /** Cancels the order from its card's ⋮ (Cancel order, Yes, cancel) and gives the message that shows. */
    private fun cancel(home: BottomNavBarHomeActivity, number: String): String {
        var card = find(home.window.decorView) { it is TextView && it.text.toString() == number && it.isShown }
        while (card !is CardView) card = card!!.parent as View
        described(card, "Cancel order").performClick()
        ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(R.id.cancel_order)) }
        idle()
        click(ShadowDialog.getLatestDialog().window!!.decorView, "Yes, cancel")
        idle()
        println("Cancel $number shows: " + texts(home.window.decorView).filter { it.isNotEmpty() })
        return texts(home.window.decorView).last { it == "Order cancellation requested" || it == "Something went wrong. Try again." }
    }

    @Test
    fun theOrdersTabListsTheClientsWithoutAnOrderTodayAndSearchesTheOrders() {
        // Orders of the test's own: account-1's ORD-1001 placed today and ORD-0990 a week ago, account-2's ORD-2002 two
        // days ago; account-3 has none.
        val seed = todaysSeed()
        Files.writeString(seed, Files.readString(seed).replace("2026-12-14T10", "${LocalDate.now()}T10")
            .replace("2026-11-30T15", "${LocalDate.now().minusDays(7)}T15").replace(""""ordersResult": [""", """"ordersResult": [{"accountId": "account-2",
                "channel": "BEES_FORCE", "discount": 0.0, "orderNumber": "ORD-2002", "placementDate": "${LocalDate.now().minusDays(2)}T09:00:00Z",
                "status": "PLACED", "subtotal": 12.0, "tax": 0.0, "total": 12.0, "items": []}, """))
        backend.stop()
        backend = BackendStandIn(seed)
        System.setProperty("backend.url", backend.start(0))
        val (app, home) = ordersTab("order_summary_pocs_without_orders")
        val root = home.window.decorView
        println("The Orders tab shows: " + shown(root))
        click(root, "Clients without an order today"); idle()
        println("Clients without an order today: " + shown(root))
        assertTrue(shown(root).containsAll(listOf("Padaria Lua", "Mercado Sol")))
        assertTrue("Bar do Zé" !in shown(root))
        home.onBackPressedDispatcher.onBackPressed(); idle()
        described(root, "Search orders").performClick(); idle()
        val search = home.findViewById<TextView>(R.id.orders_search_edit_text)
        for ((text, found) in listOf("ORD-0990" to "ORD-0990", "Mercado" to "ORD-2002", "Nothing like it" to null)) {
            search.text = text; idle()
            val orders = shown(home.findViewById(R.id.viewPager)).filter { it.startsWith("ORD-") }
            println("The search for $text lists: $orders")
            assertEquals(listOfNotNull(found), orders.distinct())
        }
    }

    @Test
    fun theRecentOrdersAreFilteredPagedRefreshedAndOpened() {
        // The rep's ORD-1001 placed today, Mercado Sol's ORD-3003 (confirmed, placed by the customer) two hours earlier, the
        // delivered ORD-0990, and twenty placed orders of Padaria Lua's, one a day from three days ago: 22 recent orders.
        val more = (1..20).joinToString("") { """{"accountId": "account-3", "channel": "BEES", "orderNumber": "ORD-${4000 + it}",
            "placementDate": "${LocalDate.now().minusDays(2L + it)}T09:00:00Z", "status": "PLACED", "total": 1.0, "items": []}, """ }
        val seed = todaysSeed()
        Files.writeString(seed, Files.readString(seed).replace("2026-12-14T10", "${LocalDate.now()}T10")
            .replace(""""channel": "BEES_FORCE", "deliveryDate": "2026-12-16"""", """"channel": "B2B_FORCE", "deliveryDate": "2026-12-16"""")
            .replace(""""ordersResult": [""", """"ordersResult": [{"accountId": "account-2", "channel": "BEES", "orderNumber": "ORD-3003",
                "placementDate": "${LocalDate.now()}T08:00:00Z", "status": "CONFIRMED", "total": 12.0, "items": []}, $more"""))
        backend.stop()
        backend = BackendStandIn(seed)
        System.setProperty("backend.url", backend.start(0))
        val (_, home) = ordersTab()
        val root = home.window.decorView
        idle()
        val newest = listOf("ORD-1001", "ORD-3003") + (4001..4020).map { "ORD-$it" }
        // A page holds 20 orders; Show more brings the other two.
        assertEquals(newest.take(20), recent(root))
        click(root, "Show more"); idle()
        assertEquals(newest, recent(root))
        // A pull from the top of the list starts the spinner; the reloaded list ends it.
        val refresh = find(root) { it is SwipeRefreshLayout && it.isShown } as SwipeRefreshLayout
        pull(refresh)
        assertTrue(refresh.isRefreshing)
        idle()
        assertTrue(!refresh.isRefreshing)
        // Each filter applied on the sheet: its choice, then Apply.
        fun filter(vararg choices: String): List<String> {
            click(root, "Filter"); idle()
            val sheet = ShadowDialog.getLatestDialog().window!!.decorView
            for (choice in choices) views(sheet).first { it is TextView && it.isShown && it.text.startsWith(choice) }.let { label ->
                // A check box's label stands beside it on its row.
                val box = if (label is CompoundButton) label else views(label.parent as View).firstOrNull { it is CompoundButton }
                if (box != null) box.performClick() else click(label.parent as View, (label as TextView).text.toString())
                idle()
            }
            click(sheet, "Apply"); idle()
            return recent(root).also { println("Recent orders after ${choices.toList()}: $it") }
        }
        assertEquals(listOf("ORD-3003") + (4001..4019).map { "ORD-$it" }, filter("Placed by POC"))
        assertEquals(listOf("ORD-1001"), filter("Placed by POC", "Placed by BDR"))
        assertEquals(newest.reversed().take(20), filter("Placed by BDR", "Oldest orders first"))
        assertEquals(listOf("ORD-3003"), filter("Newest orders first", "Confirmed"))
        assertEquals(newest.take(20), filter("Clear all"))
        // Cleared and applied, the sheet opens on the tab's defaults: newest first, nothing ticked, nothing to clear.
        click(root, "Filter"); idle()
        val defaults = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals(listOf("Newest orders first"), views(defaults).filter { it is CompoundButton && it.isChecked }.map { (it as TextView).text.toString() })
        assertTrue("Clear all" !in shown(defaults))
        click(defaults, "Cancel"); idle()
        // An order card's See details opens that order's details.
        var card = find(root) { it is TextView && it.text.toString() == "ORD-3003" && it.isShown }
        while (card !is CardView) card = card!!.parent as View
        click(card, "See details"); idle()
        println("The details show: " + shown(root))
        assertTrue(shown(root).containsAll(listOf("Mercado Sol", "ORD-3003", "Confirmed")) && "ORD-1001" !in shown(root))
    }

    /** The order numbers that the Recent orders tab shows. */
    private fun recent(root: View) = shown(root.findViewById(R.id.viewPager)).filter { it.startsWith("ORD-") }

    /** A finger pulled down from the top of the refresh layout, as the pull-to-refresh gesture is made. */
    private fun pull(layout: View) {
        val x = layout.width / 2f
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_MOVE to 900f,
                MotionEvent.ACTION_UP to 900f)) layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // The spinner settles at its place, and its settling's end calls the layout's refresh listener; Robolectric
        // draws no frames, so that call is made here.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** The shown view described by the words, as an image-only control is. */
    private fun described(root: View, words: String) = views(root).first { it.isShown && it.contentDescription == words }

    /** Signed in and synced, with the flags on, the day's challenges' Go to route opens the home, and its Orders tab. */
    private fun ordersTab(vararg flags: String): Pair<AppApplication, BottomNavBarHomeActivity> {
        val app = ApplicationProvider.getApplicationContext<AppApplication>()
        val (main, syncScreen) = signInToSync(app)
        switchFlagsOn("bottom_navigation_bar", "day_challenges", "order_summary_bottom_navigation", *flags)
        syncOnScreen(app)
        shadowOf(main).receiveResult(syncScreen, 100, null)
        val overview = startedUntil(app) { s -> s.any { it.opens(RouteOverviewActivity::class.java) } }.first { it.opens(RouteOverviewActivity::class.java) }
        val challenges = Robolectric.buildActivity(RouteOverviewActivity::class.java, overview).setup().get()
        startedUntil(app)
        challenges.findViewById<View>(R.id.button_go_to_route).performClick()
        val homeIntent = startedUntil(app) { s -> s.any { it.opens(BottomNavBarHomeActivity::class.java) } }.first { it.opens(BottomNavBarHomeActivity::class.java) }
        val home = Robolectric.buildActivity(BottomNavBarHomeActivity::class.java, homeIntent).setup().get()
        startedUntil(app)
        find(home.window.decorView) { it is BottomNavigationItemView && "Orders" in texts(it) }!!.performClick()
        startedUntil(app)
        return app to home
    }

    private fun idle() {
        for (i in 0 until 30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
        }
    }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Clicks the shown text's nearest clickable view. */
    private fun click(root: View, text: String) {
        var v: View? = views(root).first { it is TextView && it.text.toString() == text && it.isShown }
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    /** The semantics nodes of the Compose screens under the view. */
    private fun nodes(root: View): List<SemanticsNode> =
        views(root).filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    /** The texts of the shown text views. */
    private fun shown(root: View): List<String> = views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    private fun tagClick(root: View, tag: String) =
        nodes(root).first { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == tag }.config[SemanticsActions.OnClick].action!!.invoke()

    /** Types the text into the Compose text field, as the keyboard does. */
    private fun type(root: View, text: String) =
        nodes(root).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

    private fun textOf(n: SemanticsNode) = n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text }

    private fun composeTexts(root: View): List<String> = nodes(root).flatMap { textOf(it) }

    /** Clicks the clickable node on the shown text's row: the text's own, or a sibling's such as a radio button. */
    private fun composeClick(root: View, text: String) {
        var node: SemanticsNode? = nodes(root).first { text in textOf(it) }
        val y = node!!.boundsInRoot.center.y
        while (node != null) {
            val target = all(node).filter { SemanticsActions.OnClick in it.config && abs(it.boundsInRoot.center.y - y) < 60 }
                .minByOrNull { abs(it.boundsInRoot.center.y - y) }
            if (target != null) return target.config[SemanticsActions.OnClick].action!!.invoke().let {}
            node = node.parent
        }
        error("nothing to click at $text")
    }
}
