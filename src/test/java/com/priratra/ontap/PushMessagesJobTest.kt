package com.priratra.ontap

import android.app.Notification
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.featureflags.FeatureFlags
import app.segment.AnalyticsSession
import app.segment.SegmentAnalyticsManager
import com.google.firebase.messaging.RemoteMessage
import com.priratra.ontap.auth.opens
import com.priratra.ontap.auth.startedUntil
import com.priratra.ontap.auth.ui.AuthActivity
import com.priratra.ontap.common.ShowBackgroundNotificationWorker
import com.priratra.ontap.common.contentcard.ContentCardActivity
import com.priratra.ontap.home.BottomNavBarHomeActivity
import com.priratra.ontap.sync.view.SyncActivity
import com.segment.analytics.Analytics
import com.segment.analytics.ConnectionFactory
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.nio.file.Path
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn

/**
 * Push messages as the messaging library hands them to BeesForceFirebaseMessagingService (a
 * RemoteMessage of the message's data): one that comes while the app is open is posted at once,
 * two that come while it is in the background are stored and posted by
 * ShowBackgroundNotificationWorker once the app is open again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartedApplication::class,
    shadows = [NoSecrets::class, NoCrashReports::class],
    instrumentedPackages = ["com.priratra.ontap.tokens"],
)
class PushMessagesJobTest {
    private val app = ApplicationProvider.getApplicationContext<AppApplication>()

    private fun message(vararg data: Pair<String, String>) = Robolectric.setupService(BeesForceFirebaseMessagingService::class.java)
        .onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))

    private fun posted(): List<Notification> = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun Notification.shows() = "${extras.getString(Notification.EXTRA_TITLE)}: ${extras.getString(Notification.EXTRA_TEXT)}"

    @Test
    fun aMessageInTheForegroundIsPostedAndOpensItsCardAndStoredOnesArePostedOnceEachInOrder() {
        // Signed in as signInToSync does it, keeping each screen so that the app can go to the background.
        ShadowChoreographer.setPaused(true)
        val segment = Analytics.Builder(app, "test-write-key").tag("test-${System.nanoTime()}").connectionFactory(object : ConnectionFactory() {
            override fun openConnection(url: String): HttpURLConnection = throw IOException("offline")
        }).build()
        Analytics.setSingletonInstance(segment)
        // The app's Segment session holds that client: with its write key absent it would build none
        // when the app goes to the background.
        (GlobalContext.get().get<AnalyticsSession>() as SegmentAnalyticsManager).analytics = segment
        File(app.filesDir, "optly-data-file-.json").writeText(PushMessagesJobTest::class.java.getResource("/optimizely_bottom_nav.json")!!.readText())
        GlobalContext.get().get<FeatureFlags>().initialize {}
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val signIn = startedUntil(app) { s -> s.any { it.opens(AuthActivity::class.java) } }.first { it.opens(AuthActivity::class.java) }
        val auth = Robolectric.buildActivity(AuthActivity::class.java, signIn).setup()
        startedUntil(app) { auth.get().isFinishing }
        shadowOf(main.get()).receiveResult(signIn, shadowOf(auth.get()).resultCode, null)
        auth.pause().stop().destroy()
        val sync = startedUntil(app) { s -> s.any { it.opens(SyncActivity::class.java) } }.first { it.opens(SyncActivity::class.java) }
        shadowOf(main.get()).receiveResult(sync, 100, null)
        startedUntil(app) { s -> s.any { it.opens(BottomNavBarHomeActivity::class.java) } }
        println("open: foreground ${AppApplication.initialized}")

        val card = """[{"anomalyCodes": "GPS_LOW", "contentCard": {"title": "Check in closer", "paragraph": "Your last check-in was far from the store.", "button": {"buttonText": "Got it"}}}]"""
        message("title" to "Coach", "simple_text" to "A tip for your route", "notification" to card)
        val shown = posted().single()
        shown.contentIntent.send()
        val clicked = startedUntil(app) { it.isNotEmpty() }.single()
        val home = Robolectric.buildActivity(BottomNavBarHomeActivity::class.java, clicked).setup()
        val opened = startedUntil(app) { s -> s.any { it.opens(ContentCardActivity::class.java) } }.first { it.opens(ContentCardActivity::class.java) }
        val cardScreen = Robolectric.buildActivity(ContentCardActivity::class.java, opened).setup()
        startedUntil(app)
        val cardShows = texts(cardScreen.get().window.decorView)
        println("posted in the foreground: ${shown.shows()}; the click opens ${clicked.component?.className}, which opens ${opened.component?.className} showing $cardShows")
        assertEquals("Coach: A tip for your route", shown.shows())
        assertTrue(clicked.opens(BottomNavBarHomeActivity::class.java) && "Check in closer" in cardShows)
        // The system makes the screen again from its saved state, as after a turn or a process restore: it still shows
        // the card, and its button still closes it.
        val saved = Bundle().also { cardScreen.saveInstanceState(it) }
        val again = Robolectric.buildActivity(ContentCardActivity::class.java, opened).setup(saved)
        startedUntil(app)
        println("made again, the card screen shows ${texts(again.get().window.decorView)}")
        assertTrue("Check in closer" in texts(again.get().window.decorView))
        find(again.get().window.decorView) { it is Button && it.text == "Got it" }!!.performClick()
        assertTrue(again.get().isFinishing)
        again.pause().stop().destroy()

        // The app goes to the background, and the connection drops: the messages are stored and
        // their work waits for the network.
        cardScreen.pause().stop()
        home.pause().stop()
        main.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        shadowOf(cm).networkCallbacks.forEach { it.onLost(cm.activeNetwork!!) }
        println("in the background: foreground ${AppApplication.initialized}")
        message("title" to "Route updated", "simple_text" to "Two visits were added")
        val survey = """[{"contentCard": {"title": "Survey at Bar 2", "paragraph": "Answer the cooler survey."}}]"""
        message("title" to "New task", "simple_text" to "A survey waits at Bar 2", "notification" to survey)
        val work = WorkManager.getInstance(app).getWorkInfosByTag(ShowBackgroundNotificationWorker::class.java.name).get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.ENQUEUED), work.map { it.state })
        assertEquals(1, posted().size)

        // Open again; each work runs as WorkManager starts it when the network is back (one at a time here).
        home.restart().resume()
        val seen = mutableListOf(shown)
        val byRun = work.map { w ->
            WorkManagerImpl.getInstance(app).startWork(w.id.toString())
            val finished = { WorkManager.getInstance(app).getWorkInfoById(w.id).get().state.isFinished }
            repeat(10) { if (!finished()) startedUntil(app) { finished() } }
            posted().filter { it !in seen }.also { seen += it }.map { it.shows() }
        }
        println("open again: foreground ${AppApplication.initialized}; posted by the worker, run by run: $byRun")
        assertEquals(listOf(listOf("Route updated: Two visits were added"), listOf("New task: A survey waits at Bar 2")), byRun)
        // The later one, tapped while the earlier one is still untapped, opens its own card.
        seen.last().contentIntent.send()
        val tapped = startedUntil(app) { it.isNotEmpty() }.last()
        assertTrue("Survey at Bar 2" in tapped.getStringExtra("CONTENT_CARD_MSG").orEmpty())
    }

    companion object {
        private lateinit var backend: BackendStandIn
        @BeforeClass @JvmStatic fun startBackend() {
            backend = BackendStandIn(Path.of("stubs/backend/seed.json"))
            System.setProperty("backend.url", backend.start(0))
            System.setProperty("signin.user", "bdr-1")
        }
        @AfterClass @JvmStatic fun stopBackend() {
            backend.stop()
            System.clearProperty("backend.url")
            System.clearProperty("signin.user")
        }
    }
}
