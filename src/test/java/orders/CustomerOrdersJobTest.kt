package orders

import android.content.Intent
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import app.ui.click.AbstractThrottledClickListener
import com.priratra.ontap.AppApplication
import com.priratra.ontap.NoCrashReports
import com.priratra.ontap.NoSecrets
import com.priratra.ontap.StartedApplication
import com.priratra.ontap.galribex.PocDetailsJobTest
import com.priratra.ontap.orders.views.PocOrderActivity
import com.priratra.ontap.texts
import com.segment.analytics.Analytics
import com.segment.analytics.ConnectionFactory
import com.squareup.picasso.Picasso
import java.io.IOException
import java.net.HttpURLConnection
import java.nio.file.Path
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/** A customer's orders, opened as the customer's details screen opens them. */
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
        val intent = Intent(app, PocOrderActivity::class.java).putExtra("ACCOUNT_MODEL_EXTRA", PocDetailsJobTest.ACCOUNT)
        val activity = Robolectric.buildActivity(PocOrderActivity::class.java, intent).setup().get()
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
        }
        val shown = texts(activity.window.decorView)
        println("Orders show: $shown")
        // The backend's orders for account-1: the placed one under Open, the delivered one under the last 30 days.
        val expected = listOf("Open", "Placed", "ORD-1001", "$37.00", "Last 30 days", "Delivered", "ORD-0990", "$23.00")
        assertEquals(expected, shown.filter { it in expected })
    }
}
