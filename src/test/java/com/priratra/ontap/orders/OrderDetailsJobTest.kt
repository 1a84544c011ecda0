package com.priratra.ontap.orders

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import accountlocal.AccountLocalDatasource
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import app.ui.click.AbstractThrottledClickListener
import com.priratra.beesforce.R
import com.priratra.ontap.AppApplication
import com.priratra.ontap.NoCrashReports
import com.priratra.ontap.NoSecrets
import com.priratra.ontap.StartedApplication
import com.priratra.ontap.galribex.PocDetailsJobTest
import com.priratra.ontap.openFromDetailsCard
import com.priratra.ontap.orders.views.PocOrderActivity
import com.priratra.ontap.texts
import com.segment.analytics.Analytics
import com.segment.analytics.ConnectionFactory
import com.squareup.picasso.Picasso
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Path
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/** An order's details, opened from the customer's orders, which its Details tab's Orders card opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, shadows = [NoSecrets::class, NoCrashReports::class],
    instrumentedPackages = ["com.priratra.ontap.tokens"])
class OrderDetailsJobTest {
    /**
     * The backend is created per test, not per class, so the PUT in one test never changes the
     * orders another test sees.
     */
    private lateinit var backend: BackendStandIn
    private lateinit var url: String
    private val app get() = ApplicationProvider.getApplicationContext<AppApplication>()

    @Before
    fun start() {
        backend = BackendStandIn(Path.of("stubs/backend/seed.json"))
        url = backend.start(0)
        // The property is cleared again in stop, so no later test inherits this run's URL.
        System.setProperty("backend.url", url)
        // This clears the same three statics as PocDetailsJobTest.forgetStartup, so each test's
        // application starts again from nothing.
        listOf(AppInitializer::class.java to "sInstance", Picasso::class.java to "singleton",
            AbstractThrottledClickListener::class.java to "lastClickTime").forEach { (type, name) ->
            type.getDeclaredField(name).run { isAccessible = true; set(null, null) }
        }
        // runCatching swallows the error when a singleton was already set earlier in this process.
        // The connection factory throws, so any upload fails with IOException instead of reaching
        // the network.
        runCatching {
            Analytics.setSingletonInstance(Analytics.Builder(app, "test-write-key").connectionFactory(object : ConnectionFactory() {
                override fun openConnection(url: String): HttpURLConnection = throw IOException("offline")
            }).build())
        }
        // The customer as the accounts sync stores it; its Details tab's Orders card opens its orders.
        runBlocking { GlobalContext.get().get<AccountLocalDatasource>().deleteAndInsert(listOf(PocDetailsJobTest.ACCOUNT)) }
    }

    @After
    fun stop() {
        System.clearProperty("backend.url")
        backend.stop()
    }

    /**
     * Each round advances the main looper by 100 ms, then sleeps 30 ms of real time. For example,
     * 20 rounds give 2 s of looper time and at least 600 ms for other threads.
     */
    private fun idle(rounds: Int) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(30)
    }

    /** The orders list's "See details" links, in the list's order (each the clickable view that holds the words). */
    private fun seeDetails(v: View): List<View> = when {
        // A match is returned without searching inside it, so a link is counted once. A
        // non-matching group is searched through its children in order.
        v.isClickable && v.isShown && texts(v) == listOf("See details") -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { seeDetails(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aRepOpensTheDetailsOfTheCustomersOrders() {
        val activity = openFromDetailsCard(PocOrderActivity::class.java, "account-1", "Orders")
        // The backend's orders of account-1: the placed one (under Open), then the delivered one.
        seeDetails(activity.window.decorView)[0].performClick()
        // The details load after the click, and these rounds let them finish before the texts are
        // read.
        idle(20)
        val placed = texts(activity.window.decorView)
        println("The placed order's details show: $placed")
        assertTrue(placed.containsAll(listOf("ORD-1001", "Placed", "14 Dec", "16 Dec", "Cash",
            "Lager 12 x 355ml", "2x", "$18.50", "$37.00", "$0.00")))

        // Back to the list, and the other order: its own details, not the first one's.
        activity.onBackPressed()
        // More rounds here give the list time to show again before its second link is taken.
        idle(30)
        seeDetails(activity.window.decorView)[1].performClick()
        idle(20)
        val delivered = texts(activity.window.decorView)
        println("The delivered order's details show: $delivered")
        assertTrue(delivered.containsAll(listOf("ORD-0990", "Delivered", "30 Nov", "02 Dec", "Bank slip", "Stout 6 x 473ml", "$12.00", "$24.00", "$1.00", "$23.00")))
        // This rules out a details screen that still shows the first order after the second click.
        assertFalse("ORD-1001" in delivered)
    }

    @Test
    fun aCancelledOrdersDetailsShowTheReasonAndAnUnknownPaymentMethodNone() {
        // The backend's orders of account-1: one order, cancelled today, paid in a way the app doesn't know.
        (URL(url + "v1/orderhistory-service/orders").openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"
            // Output must be enabled before a body is written; use closes the stream once the JSON
            // is written.
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""[{"accountId": "account-1", "bdrId": "bdr-1", "ordersResult": [{"accountId": "account-1",
                "channel": "B2B_APP", "deliveryDate": null, "discount": 0.0, "orderNumber": "ORD-1002", "paymentMethod": "VOUCHER",
                "placementDate": "${LocalDate.now()}T09:00:00Z", "status": "CANCELLED", "subtotal": 10.0, "tax": 0.0, "total": 10.0,
                "items": [], "cancellation": {"reason": "Out of stock"}}]}]""".toByteArray()) }
            check(responseCode in 200..299)
        }
        val activity = openFromDetailsCard(PocOrderActivity::class.java, "account-1", "Orders")
        // single() fails if more than one link shows, which would mean the seeded orders were not
        // replaced.
        seeDetails(activity.window.decorView).single().performClick()
        idle(20)
        val shown = texts(activity.window.decorView)
        println("The cancelled order's details show: $shown")
        assertTrue(shown.containsAll(listOf("ORD-1002", "Out of stock", "No payment method", "Not available")))
        // The reason's view must itself be visible; its text merely being present somewhere in the
        // tree is not enough.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cancellation_reason).visibility)
    }
}
