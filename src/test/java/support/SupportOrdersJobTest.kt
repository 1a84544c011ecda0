package support

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import app.history.adapter.HistoryCardNewAdapter
import app.order.model.TicketUser
import com.dranero.android.crs.features.section.ui.SelreLioActivity
import com.dranero.android.crs.features.welnono.components.DropdownCustomView
import com.dranero.android.crs.features.welnono.ui.WelnoNoOrderListActivity
import com.dranero.android.crs.model.welnono.Orders
import com.priratra.beesforce.R
import com.priratra.ontap.NoCrashReports
import com.priratra.ontap.NoSecrets
import com.priratra.ontap.StartedApplication
import com.priratra.ontap.texts
import com.squareup.picasso.Picasso
import config.ConfigCache
import customersupport.CustomerSupportFlags
import feature.FeatureIntentExtras
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Path
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/** Customer support's order picker, sales representatives and request history, from the app's start on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartedApplication::class,
    shadows = [NoSecrets::class, NoCrashReports::class],
    instrumentedPackages = ["com.priratra.ontap.tokens", "com.dranero.android.crs"],
)
class SupportOrdersJobTest {

    /**
     * Activities built by open, in build order; closeScreens destroys each one still listed.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    /**
     * Polls up to 60 rounds of 100 ms looper time, sleeping 50 ms of real time between them so
     * work on other threads can post back. On timeout it returns quietly and leaves the failure to
     * the next assertion.
     */
    private fun idle(until: () -> Boolean) {
        for (i in 0 until 60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (until()) return
            Thread.sleep(50)
        }
    }

    /**
     * Depth-first flattening of the view tree, each view before its children.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Builds, records and sets up any activity, returning it with its own type.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()

    /** The support section as the support screen's buttons open it: 1 is a new request, 2 the history. */
    private fun openSection(fragmentKey: Int, flags: CustomerSupportFlags): AppCompatActivity {
        // User and flags are in ConfigCache before the activity is built, and closeScreens evicts
        // them.
        ConfigCache.cache.put("UserModelKey", TicketUser(userId = "bdr-1", accountId = "account-1", accountName = "Bar do Zé", userName = "Ana"))
        ConfigCache.cache.put("CustomerSupportFlagsKey", flags)
        val intent = Intent(ApplicationProvider.getApplicationContext(),
            Class.forName("com.dranero.android.crs.features.section.ui.CustomerSupportSectionActivity"))
        FeatureIntentExtras(fragmentKey, "", false).invoke(intent)
        @Suppress("UNCHECKED_CAST")
        return open(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent)
    }

    private fun post(path: String, json: String) =
        (URL(System.getProperty("backend.url") + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.write(json.toByteArray())
            assertEquals(200, responseCode)
        }

    /** A category the form asks an order for (one of the ids the form names) opens the order list; the chosen order comes back to the form. */
    @Test
    fun aRepPicksTheOrderARequestIsAbout() {
        post("categories", """{"id": 360001789552, "label": "Orders", "action": "form", "position": 3}""")
        val form = openSection(1, CustomerSupportFlags(createTicketEnabled = true, orderPreviewEnabled = true))
        fun dropdowns() = views(form.window.decorView).filterIsInstance<DropdownCustomView>()
        idle { dropdowns().isNotEmpty() }
        // single picks the one item labelled Orders and fails if that label is missing or
        // repeated.
        dropdowns().first().let { d -> d.setSelectedItem(d.itemsList.single { it.label == "Orders" }) }
        // The order button only appears once that category's form is shown.
        idle { form.findViewById<View>(R.id.btOrder) != null }
        println("The form shows: " + texts(form.window.decorView))
        form.findViewById<View>(R.id.btOrder).performClick()

        // startActivityForResult was recorded, not launched; the list is built below from this
        // intent.
        val opened = shadowOf(form).nextStartedActivityForResult
        assertEquals(WelnoNoOrderListActivity::class.java.name, opened.intent.component!!.className)
        val list = open(WelnoNoOrderListActivity::class.java, opened.intent)
        val recycler = list.findViewById<RecyclerView>(R.id.recyclerOrdersPreviewCard)
        idle { recycler.childCount == 2 }
        println("The order list shows: " + texts(list.window.decorView))
        assertTrue(listOf("ORD-1001", "ORD-1002", "In transit").all { it in texts(list.window.decorView) })
        // Selecting the first card sets the result and finishes the list.
        recycler.getChildAt(0).findViewById<View>(R.id.textViewChangeOrSelectionOrder).performClick()
        assertTrue(list.isFinishing)

        val result = shadowOf(list)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("ORD-1001", (result.resultIntent.getSerializableExtra("key_order_selected") as Orders).id)
        // Robolectric does not deliver the result by itself, so it is handed to the form here.
        shadowOf(form).receiveResult(opened.intent, result.resultCode, result.resultIntent)
        // The form takes the card and loads its categories again, with the loader shown while the list was open.
        val loader = form.findViewById<View>(R.id.loading_dynamic_form_new_ticket)
        idle { "ORD-1001" in texts(form.window.decorView) && loader.visibility == View.GONE }
        println("The form shows: " + texts(form.window.decorView))
        assertTrue(listOf("ORD-1001", "Delivered by Cervejaria Sul").all { it in texts(form.window.decorView) })
        assertEquals(View.GONE, loader.visibility)

        // The closed list is gone; changing the order opens it afresh, with an order placed since.
        controllers.removeAt(controllers.lastIndex).pause().stop().destroy()
        // This order is posted after the first list closed, so it can only show if the new list
        // fetches again.
        post("orders", """{"orderNumber": "ORD-1003", "orderStatus": "PLACED", "delivery": {"date": "2026-12-18T10:00:00.000Z"}, "vendor": {"displayName": "Cervejaria Sul"}}""")
        form.findViewById<View>(R.id.textViewChangeOrSelectionOrder).performClick()
        val again = open(WelnoNoOrderListActivity::class.java, shadowOf(form).nextStartedActivityForResult.intent)
        idle { "ORD-1003" in texts(again.window.decorView) }
        println("The order list shows again: " + texts(again.window.decorView))
        assertTrue("ORD-1003" in texts(again.window.decorView))
    }

    /** The contact screen's "call us" opens this screen with a plain intent. */
    @Test
    fun aRepSeesTheCustomersSalesRepresentatives() {
        // Opened with neither ConfigCache seeding nor intent extras.
        val screen = open(SelreLioActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), SelreLioActivity::class.java))
        idle { "Ana Souza" in texts(screen.window.decorView) }
        println("The sales representatives show: " + texts(screen.window.decorView))
        assertTrue(listOf("Sales", "Ana Souza", "ana.souza@example.com", "Sales Representative", "5511999990000")
            .all { it in texts(screen.window.decorView) })
    }

    /** More requests than a page (5): each page is appended once, and coming back to the list reloads it from the first page. */
    @Test
    fun aRepSeesEachRequestOnceInTheHistory() {
        // Six more tickets, 2 to 7; with the seed's ticket-1 they make 7, more than one page of 5.
        for (n in 2..7) post("v1/tickethistory-service/histories",
            """{"id": "ticket-$n", "subject": "Request $n", "asyncStatus": "IN_PROGRESS", "createDate": "2026-12-10T09:00:00Z", "updateDate": "2026-12-12T15:00:00Z", "ratingStatus": "", "vendorName": ""}""")
        val history = openSection(2, CustomerSupportFlags(ticketHistoryEnabled = true, ticketAsynchronousStatusEnabled = true))
        val recycler = history.findViewById<RecyclerView>(R.id.history_recycler_view)
        // Ids come from the adapter's items, so rows not laid out still count.
        fun ids() = (recycler.adapter as HistoryCardNewAdapter).items.map { it.id }
        idle { ids().size == 5 }
        println("The history shows: " + texts(history.window.decorView))
        assertEquals((1..5).map { "ticket-$it" }, ids())

        // Pausing and resuming the history counts as coming back to it. The reload must replace
        // the first page, leaving 5 ids, not append it again.
        controllers.last().pause().resume()
        idle { ids().size == 5 }
        // Scrolling to the fifth row asks for the next page, which brings the total to 7.
        recycler.scrollToPosition(4)
        idle { ids().size == 7 }
        // Ten more rounds with no stop condition give any duplicate load time to land before the
        // exact list is checked.
        for (i in 0 until 10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        println("The history holds, scrolled to its end: " + ids())
        assertEquals((1..7).map { "ticket-$it" }, ids())
    }

    @After
    fun closeScreens() {
        controllers.forEach { it.pause().stop().destroy() }
        ConfigCache.cache.evictAll()
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @JvmStatic @BeforeClass fun startBackend() {
            backend = BackendStandIn(Path.of("stubs/backend/seed.json"))
            System.setProperty("backend.url", backend.start(0))
        }

        @JvmStatic @AfterClass fun stopBackend() {
            System.clearProperty("backend.url")
            backend.stop()
        }
    }
}
