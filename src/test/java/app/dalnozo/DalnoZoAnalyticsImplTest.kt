/*
 * Tests that DalnoZoAnalyticsImpl hands Segment track events the expected properties. The
 * try-again click must carry the screen and the attempt but no card_date. The success event must
 * date card_date in UTC on a device two hours ahead. Each test builds its own Segment client. Its
 * connection factory throws, so nothing is uploaded. Its source middleware captures the payload
 * and releases a latch, and the test waits on that latch before reading the payload. The device
 * zone is saved when the test instance is created and restored after each test.
 */
package app.dalnozo

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.analytics4.AnalyticsFactory
import app.analytics4.ServiceFactoryImpl
import com.segment.analytics.Analytics
import com.segment.analytics.ConnectionFactory
import com.segment.analytics.integrations.TrackPayload
import java.io.IOException
import java.net.HttpURLConnection
import java.time.Duration
import java.time.Instant
import java.util.TimeZone
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DalnoZoAnalyticsImplTest {

    /**
     * Read before any test changes the default zone, so restoreZone can put it back. Without this,
     * a zone set by one test would carry into later tests in the same JVM.
     */
    private val deviceZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(deviceZone)

    @Test
    fun sendsTheTryAgainClickWithTheAttemptInsteadOfADate() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        // The Segment builder refuses to build without the INTERNET permission. Granting it on the
        // shadow application lets build() succeed, while the throwing connection factory still
        // keeps every request offline.
        shadowOf(application).grantPermissions(Manifest.permission.INTERNET)
        // Released by the middleware once the payload arrives. Segment handles events off the
        // calling thread, so reading payload before the await could still see null.
        val sent = CountDownLatch(1)
        var payload: TrackPayload? = null
        // A Segment client kept off the network; its source middleware keeps the payload.
        val analytics = Analytics.Builder(application, "test-write-key").tag("dalnozo-analytics-test")
            .connectionFactory(object : ConnectionFactory() {
                // Every upload attempt fails with IOException, so the event never leaves the test.
                override fun openConnection(url: String): HttpURLConnection = throw IOException("offline")
            })
            .useSourceMiddleware { chain ->
                payload = chain.payload() as TrackPayload
                sent.countDown()
            }
            .build()

        DalnoZoAnalyticsImpl(ServiceFactoryImpl(), AnalyticsFactory(analytics))
            .triggerDalnoZoTryAgainButtonClicked("VisitFragment", 2L)

        // Waits at most 30 seconds; false means the middleware never saw the event.
        assertTrue(sent.await(30, TimeUnit.SECONDS))
        val track = payload!!
        assertEquals("Contextual Sync Try Again Button Clicked", track.event())
        assertEquals("VisitFragment", track.properties().getString("screen_name"))
        // getLong falls back to 0 when the key is missing, so a missing attempt fails against the
        // expected 2.
        assertEquals(2L, track.properties().getLong("attempt", 0L))
        assertFalse(track.properties().containsKey("card_date"))
    }

    @Test
    fun datesTheSuccessfulSyncInUtcOnADeviceOutsideUtc() {
        // Two hours ahead of UTC. A local wall-clock time written with a trailing Z would then be
        // two hours off and fail the one-minute check below.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"))
        val application = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(application).grantPermissions(Manifest.permission.INTERNET)
        val sent = CountDownLatch(1)
        var payload: TrackPayload? = null
        val analytics = Analytics.Builder(application, "test-write-key").tag("dalnozo-analytics-utc-test")
            .connectionFactory(object : ConnectionFactory() {
                override fun openConnection(url: String): HttpURLConnection = throw IOException("offline")
            })
            .useSourceMiddleware { chain ->
                payload = chain.payload() as TrackPayload
                sent.countDown()
            }
            .build()

        DalnoZoAnalyticsImpl(ServiceFactoryImpl(), AnalyticsFactory(analytics)).triggerDalnoZoSuccessful("VisitFragment")

        assertTrue(sent.await(30, TimeUnit.SECONDS))
        // The date ends in Z, so it must be the UTC time now, not the device's wall-clock time.
        val cardDate = Instant.parse(payload!!.properties().getString("card_date"))
        // The gap to now must be under a minute either way. A device-local time mislabelled as UTC
        // would be off by two hours here.
        assertTrue("card_date $cardDate", Duration.between(cardDate, Instant.now()).abs() < Duration.ofMinutes(1))
    }
}
