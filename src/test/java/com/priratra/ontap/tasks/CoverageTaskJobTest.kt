/*
 * Syncs the tasks through the named SyncTasksRepository against a BackendStandIn server and reads
 * account-1's coverage through GetTaskCoverageUseCase. It opens CoverageActivity with that
 * coverage to check the order of the shown tasks. It then checks, on a list four times as long,
 * what happens at its end. The server and backend.url are set up once for the whole class, between
 * two freshStartup() calls. Analytics track events are collected by a source middleware into the
 * shared tracked list, which the scroll check polls.
 */
package com.priratra.ontap.tasks

import android.os.Looper
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.test.core.app.ApplicationProvider
import app.state.SuccessState
import app.tasks.coverage2.GetTaskCoverageUseCase
import com.priratra.beesforce.R
import com.priratra.ontap.NoCrashReports
import com.priratra.ontap.NoSecrets
import com.priratra.ontap.StartedApplication
import com.priratra.ontap.sync.model.entity.SyncEntity
import com.priratra.ontap.sync.model.sync_type.SyncType
import com.priratra.ontap.tasks.coverage.view.CoverageActivity
import com.priratra.ontap.texts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn
import sync.repository.SyncRepository
import java.nio.file.Path
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import com.segment.analytics.integrations.TrackPayload

@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, shadows = [NoSecrets::class, NoCrashReports::class],
    instrumentedPackages = ["com.priratra.ontap.tokens"])
class CoverageTaskJobTest {

    @Test
    fun aRepAnswersACoverageTask() {
        val app = ApplicationProvider.getApplicationContext<StartedApplication>()
        try {
            // Builds an offline analytics client whose middleware adds each track event's name to
            // tracked; if a singleton is already set, the IllegalStateException is swallowed and
            // the earlier client remains.
            com.segment.analytics.Analytics.setSingletonInstance(com.segment.analytics.Analytics.Builder(app, "test-write-key")
                .connectionFactory(object : com.segment.analytics.ConnectionFactory() {
                    override fun openConnection(url: String): java.net.HttpURLConnection = throw java.io.IOException("offline")
                }).useSourceMiddleware { chain -> (chain.payload() as? TrackPayload)?.let { tracked += it.event() } }.build())
        } catch (alreadySet: IllegalStateException) {}
        val koin = GlobalContext.get()
        val coverage = runBlocking {
            withContext(Dispatchers.IO) {
                // The sync's result is not checked; the coverage read after it is cast to
                // SuccessState, so a failed read stops the test.
                koin.get<SyncRepository>(named("SyncTasksRepository")).syncDownWithRetry(SyncEntity("SyncTasksRepository", SyncType.DOWN))
                (koin.get<GetTaskCoverageUseCase>().getTaskCoverage("account-1") as SuccessState).result
            }
        }
        println("coverage: $coverage")
        val activity = Robolectric.buildActivity(CoverageActivity::class.java,
            CoverageActivity.createIntent(app, "visit-1", coverage)).setup().get()
        // Advances 200 ms of main-looper time so the activity can lay out its data before its
        // texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val shown = texts(activity.window.decorView)
        println("coverage shows: $shown")
        // Open sponsored tasks first, then the other open ones, then the valid ones; the month's
        // coverage alone is kept (the combo is not).
        assertEquals(listOf("Cover the sponsored stout", "Cover the new cider", "Cover the lager 6-pack"),
            shown.filter { it.startsWith("Cover ") })

        // A list longer than the screen, scrolled to its end: the go-up button shows and the list is tracked as fully viewed.
        val long = Robolectric.buildActivity(CoverageActivity::class.java,
            CoverageActivity.createIntent(app, "visit-1", coverage + coverage + coverage + coverage)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val scroll = long.findViewById<NestedScrollView>(R.id.scroll)
        // Scrolls so the bottom of the content meets the bottom of the view, the largest scrollY;
        // for example, 4000 px of content in a 1000 px view gives 3000.
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
        val goUp = long.findViewById<View>(R.id.go_up_button)
        // Waits for both the tracked event and the visible go-up button, since either may arrive
        // after the scroll.
        idleUntil { "Coverage Tasks List Fully Viewed" in tracked && goUp.isShown }
        println("scrolled to ${scroll.scrollY}, tracked: $tracked")
        assertTrue(goUp.isShown)
        assertTrue("Coverage Tasks List Fully Viewed" in tracked)
    }

    companion object {
        private lateinit var backend: BackendStandIn
        /**
         * A thread-safe list, since the analytics middleware may add to it off the test thread.
         */
        private val tracked = CopyOnWriteArrayList<String>()

        @BeforeClass @JvmStatic fun startBackend() {
            // freshStartup() runs before the server starts and again after it stops, around the
            // whole class.
            freshStartup()
            // The seed is used as stored, with no shift of its days to today.
            backend = BackendStandIn(Path.of("stubs/backend/seed.json"))
            System.setProperty("backend.url", backend.start(0))
        }

        @AfterClass @JvmStatic fun stopBackend() {
            backend.stop()
            System.clearProperty("backend.url")
            freshStartup()
        }
    }
}
