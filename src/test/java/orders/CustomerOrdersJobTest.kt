package orders

import accountlocal.AccountLocalDatasource
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import app.ui.click.AbstractThrottledClickListener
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
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/** A customer's orders, opened from the Orders card of the customer's Details tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, shadows = [NoSecrets::class, NoCrashReports::class],
    instrumentedPackages = ["com.priratra.ontap.tokens"])
class CustomerOrdersJobTest {
    private lateinit var backend: BackendStandIn
    private val app get() = ApplicationProvider.getApplicationContext<AppApplication>()

    @Before
    fun start() {
        backend = BackendStandIn(Path.of("stubs/backend/seed.json"))
        System.setProperty("backend.url", backend.start(0))
        listOf(AppInitializer::class.java to "sInstance", Picasso::class.java to "singleton",
            AbstractThrottledClickListener::class.java to "lastClickTime").forEach { (type, name) ->
            type.getDeclaredField(name).run { isAccessible = true; set(null, null) }
        }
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
        val activity = openFromDetailsCard(PocOrderActivity::class.java, "account-1", "Orders")
        val shown = texts(activity.window.decorView)
        println("Orders show: $shown")
        // The backend's orders for account-1: the placed one under Open, the delivered one under the last 30 days.
        val expected = listOf("Open", "Placed", "ORD-1001", "$37.00", "Last 30 days", "Delivered", "ORD-0990", "$23.00")
        assertEquals(expected, shown.filter { it in expected })
    }
}
