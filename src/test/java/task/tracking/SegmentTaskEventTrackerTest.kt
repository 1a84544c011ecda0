/*
 * Checks that the TaskEventTracker resolved from analyticsModule sends a "Coverage Tasks Clicked"
 * track event with the given button name, label and referrer and a fixed screen name. A Segment
 * singleton is installed before Koin resolves the tracker. Its source middleware captures the
 * payload and releases a latch, and its connection factory throws so no upload reaches the
 * network. The test waits on the latch and then reads the captured payload.
 */
package task.tracking

import analytics.analyticsModule
import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.segment.analytics.Analytics
import com.segment.analytics.ConnectionFactory
import com.segment.analytics.integrations.TrackPayload
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SegmentTaskEventTrackerTest {

    @After
    fun tearDown() {
        // Koin's context is global, and starting it again while it is already running fails, so
        // each test has to stop it.
        stopKoin()
    }

    @Test
    fun sendsTheCoverageTasksClickWithItsPropertiesAndDefaultOptions() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        // Segment's Analytics.Builder refuses to build without the INTERNET permission.
        shadowOf(application).grantPermissions(Manifest.permission.INTERNET)
        // Segment delivers events on its own thread, so the test waits on this latch instead of
        // reading the payload right after the call.
        val sent = CountDownLatch(1)
        var payload: TrackPayload? = null
        // The app's shared Segment client, as SegmentAnalyticsManager registers it, kept off the
        // network; its source middleware keeps the payload instead of passing it on.
        Analytics.setSingletonInstance(
            Analytics.Builder(application, "test-write-key")
                .connectionFactory(object : ConnectionFactory() {
                    // Every upload attempt fails at once, so nothing leaves the machine.
                    override fun openConnection(url: String): HttpURLConnection = throw IOException("offline")
                })
                .useSourceMiddleware { chain ->
                    payload = chain.payload() as TrackPayload
                    sent.countDown()
                }
                .build()
        )
        val tracker = startKoin {
            androidContext(application)
            modules(analyticsModule)
        }.koin.get<TaskEventTracker>()

        // Only the button name, label and referrer are passed in; the screen name checked below
        // comes from the tracker itself.
        tracker.trackCoverageTasksClicked("coverage_button", "Coverage", "Visit")

        assertTrue(sent.await(30, TimeUnit.SECONDS))
        val track = payload!!
        assertEquals("Coverage Tasks Clicked", track.event())
        assertEquals("TaskFragment", track.properties().getString("screen_name"))
        assertEquals("coverage_button", track.properties().getString("button_name"))
        assertEquals("Coverage", track.properties().getString("button_label"))
        assertEquals("Visit", track.properties().getString("referrer"))
        assertEquals("java", track.context().getString("language"))
    }
}
