package task.tracking

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.analytics4.AnalyticsFactory
import app.factory3.FactoryRegistryImpl
import com.segment.analytics.Analytics
import com.segment.analytics.integrations.TrackPayload
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SegmentTaskEventTrackerTest {

    @Test
    fun sendsTheCoverageTasksClickWithItsPropertiesAndDefaultOptions() {
        val sent = CountDownLatch(1)
        var payload: TrackPayload? = null
        // A real Segment client; its source middleware keeps the payload instead of passing it on.
        val application = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(application).grantPermissions(Manifest.permission.INTERNET)
        val analytics = Analytics.Builder(application, "test-write-key")
            .useSourceMiddleware { chain ->
                payload = chain.payload() as TrackPayload
                sent.countDown()
            }
            .build()
        val tracker = SegmentTaskEventTracker(AnalyticsFactory(analytics), FactoryRegistryImpl())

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
