/*
 * Drives the real app under Robolectric to open a customer's orders from the Orders card of the
 * Details tab, against the local backend seeded from stubs/backend/seed.json. Before each test the
 * backend is started and its address set in backend.url. Several static singletons are then
 * cleared by reflection, and Segment Analytics gets an instance whose connections always fail.
 * Each test stores PocDetailsJobTest.ACCOUNT through the Koin-provided AccountLocalDatasource,
 * opens PocOrderActivity through openFromDetailsCard and reads the visible texts. The second test
 * swaps in a modified seed so one order offers cancelling, then checks both the request the
 * backend received and the reloaded screen.
 */
package orders

import accountlocal.AccountLocalDatasource
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import app.ui.click.AbstractThrottledClickListener
import com.priratra.ontap.AppApplication
import com.priratra.ontap.NoCrashReports
import com.priratra.ontap.NoSecrets
import com.priratra.ontap.StartedApplication
import com.priratra.ontap.find
import com.priratra.ontap.galribex.PocDetailsJobTest
import com.priratra.ontap.openFromDetailsCard
import com.priratra.beesforce.R
import com.priratra.ontap.orders.views.PocOrderActivity
import com.priratra.ontap.settle
import com.priratra.ontap.texts
import com.segment.analytics.Analytics
import com.segment.analytics.ConnectionFactory
import com.squareup.picasso.Picasso
import java.io.IOException
import java.net.HttpURLConnection
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import stubs.backend.BackendStandIn

/** A customer's orders, opened from the Orders card of the customer's Details tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, shadows = [NoSecrets::class, NoCrashReports::class],
    instrumentedPackages = ["com.priratra.ontap.tokens"])
class CustomerOrdersJobTest {
    private lateinit var backend: BackendStandIn
    /**
     * A getter, so each use fetches the application the runner created for the current test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<AppApplication>()

    @Before
    fun start() {
        backend = BackendStandIn(Path.of("stubs/backend/seed.json"))
        System.setProperty("backend.url", backend.start(0))
        // Clears AppInitializer's instance, Picasso's singleton and the throttled click listener's
        // last click time, so static state from an earlier test in the same process does not carry
        // over.
        listOf(AppInitializer::class.java to "sInstance", Picasso::class.java to "singleton",
            AbstractThrottledClickListener::class.java to "lastClickTime").forEach { (type, name) ->
            type.getDeclaredField(name).run { isAccessible = true; set(null, null) }
        }
        // Analytics allows one singleton per process, so a repeat setSingletonInstance throws
        // IllegalStateException, which is ignored; the connection factory throws IOException so no
        // event leaves the test.
        try {
            Analytics.setSingletonInstance(Analytics.Builder(app, "test-write-key").connectionFactory(object : ConnectionFactory() {
                override fun openConnection(url: String): HttpURLConnection = throw IOException("offline")
            }).build())
        } catch (alreadySet: IllegalStateException) {}
    }

    @After
    fun stop() {
        System.clearProperty("backend.url")
        backend.stop()
    }

    @Test
    fun aRepOpensTheCustomersOrders() {
        // The customer as the accounts sync stores it; its Details tab's Orders card opens its orders.
        runBlocking { GlobalContext.get().get<AccountLocalDatasource>().deleteAndInsert(listOf(PocDetailsJobTest.ACCOUNT)) }
        // Opens the Details tab for account-1 and taps its Orders card, returning the
        // PocOrderActivity it starts.
        val activity = openFromDetailsCard(PocOrderActivity::class.java, "account-1", "Orders")
        val shown = texts(activity.window.decorView)
        println("Orders show: $shown")
        // The backend's orders for account-1: the placed one under Open, the delivered one under the last 30 days.
        val expected = listOf("Open", "Placed", "ORD-1001", "$37.00", "Last 30 days", "Delivered", "ORD-0990", "$23.00")
        // Filtering by the expected strings keeps their screen order, so the check covers order
        // and grouping, not just presence.
        assertEquals(expected, shown.filter { it in expected })
        // A customer's own cards show no POC ID lines.
        assertEquals(null, find(activity.window.decorView) { it.id == R.id.poc_id_text && it.isShown })
    }

    @Test
    fun aRepCancelsAnOrderPlacedInTheApp() {
        // The backend's ORD-1001 placed in the app (B2B_FORCE), so its card offers the cancel.
        backend.stop()
        backend = BackendStandIn(Files.createTempFile("seed", ".json").also { Files.writeString(it, Files.readString(Path.of("stubs/backend/seed.json"))
            .replace(""""channel": "BEES_FORCE", "deliveryDate": "2026-12-16"""", """"channel": "B2B_FORCE", "deliveryDate": "2026-12-16"""")) })
        System.setProperty("backend.url", backend.start(0))
        val crashes = mutableListOf<Throwable>()
        // Exceptions thrown on the main looper's thread are collected instead of ending the run,
        // and are checked at the end.
        Looper.getMainLooper().thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        runBlocking { GlobalContext.get().get<AccountLocalDatasource>().deleteAndInsert(listOf(PocDetailsJobTest.ACCOUNT)) }
        val root = openFromDetailsCard(PocOrderActivity::class.java, "account-1", "Orders").window.decorView
        // Finds the order-number text, then climbs its parents to the enclosing CardView; card!!
        // fails if the text is not on screen.
        var card = find(root) { it is TextView && it.text.toString() == "ORD-1001" }
        while (card !is CardView) card = card!!.parent as View
        // The cancel control is found on that card by its content description, and clicking it
        // opens a popup menu.
        find(card) { it.isShown && it.contentDescription == "Cancel order" }!!.performClick()
        // Robolectric's shadow exposes the popup's click listener, which is called with the
        // cancel_order item as a tap would call it.
        ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(R.id.cancel_order)) }
        settle(30)
        // The confirmation label may sit inside a clickable container, so parents are climbed
        // until one handles clicks.
        var yes = find(ShadowDialog.getLatestDialog().window!!.decorView) { it is TextView && it.text.toString() == "Yes, cancel" }
        while (!yes!!.isClickable) yes = yes.parent as View
        yes.performClick()
        settle(30)
        // The stand-in accepts the cancel; the message shows and the reloaded list reads the order pending cancellation.
        val shown = texts(root)
        println("After the cancel: $shown")
        // The backend logs received requests; the delete must name bees-1 in the path and carry
        // account-1 as vendorAccountId.
        assertTrue("DELETE api/bees-force-order-taking-bff/v1/accounts/bees-1/orders/ORD-1001 vendorAccountId=account-1" in backend.received())
        assertTrue("Order cancelled" in shown)
        // After the reload ORD-1001 is still under Open but reads Pending cancellation, and Placed
        // no longer shows.
        assertEquals(listOf("Open", "Pending cancellation", "ORD-1001"), shown.filter { it in listOf("Open", "Placed", "Pending cancellation", "ORD-1001") })
        // The handler is removed before the final check so later tests run with the default.
        Looper.getMainLooper().thread.uncaughtExceptionHandler = null
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
