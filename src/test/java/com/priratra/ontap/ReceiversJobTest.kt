package com.priratra.ontap

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import battery.BatteryMonitorStarter
import battery.PowerStateReceiver
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import app.featureflags.FeatureFlags
import app.notification.SyncNotificationContent
import com.google.gson.GsonBuilder
import com.priratra.ontap.auth.opens
import com.priratra.ontap.auth.resetStart
import com.priratra.ontap.auth.startedUntil
import com.priratra.ontap.auth.ui.AuthActivity
import com.priratra.ontap.sync.service.SyncWorker
import com.priratra.ontap.sync.view.SyncActivity
import com.segment.analytics.Analytics
import com.segment.analytics.ConnectionFactory
import com.segment.analytics.integrations.TrackPayload
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.nio.file.Path
import java.time.Duration
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import notification.NotificationClickReceiver
import org.junit.After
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
import stubs.backend.BackendStandIn

/**
 * The app's two receivers: the click on a notification the app posts (NotificationClickReceiver,
 * registered by the start's notification initializers), and the power changes that the battery
 * monitor reports (PowerStateReceiver, registered when MainViewModel starts the monitor).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartedApplication::class,
    shadows = [NoSecrets::class, NoCrashReports::class],
    instrumentedPackages = ["com.priratra.ontap.tokens"],
)
class ReceiversJobTest {
    /**
     * Robolectric gives each test a new application, so this is read per test instance.
     */
    private val app = ApplicationProvider.getApplicationContext<AppApplication>()

    /**
     * The sync's notification as SyncWorker posts it where WorkManager runs expedited work in the
     * foreground (below Android 12): its content comes as SyncManager writes it into the work's
     * data (the intent without extras: Gson can't walk a Bundle's class loader on the JVM).
     */
    private fun syncNotificationClicked(content: Intent): List<Intent> {
        // serializeNulls writes the content's null third value as an explicit null instead of
        // dropping the key.
        val input = Data.Builder().putString("SYNC_NOTIFICATION",
            GsonBuilder().serializeNulls().create().toJson(SyncNotificationContent(content, "Syncing", null))).build()
        val work = WorkManagerImpl.getInstance(app)
        // Built from WorkManagerImpl's own task executor, worker factory and database so the
        // worker can run outside a scheduled job; the lambda is an executor that runs each task
        // directly on the calling thread.
        val params = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            { it.run() }, work.workTaskExecutor, work.configuration.workerFactory,
            WorkProgressUpdater(work.workDatabase, work.workTaskExecutor),
            WorkForegroundUpdater(work.workDatabase, work.processor, work.workTaskExecutor))
        val shown = runBlocking { SyncWorker(app, params).getForegroundInfo() }
        // Looks the notification up by the id the foreground info carries, so it must already be
        // posted under that id.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(shown.notificationId)
        println("posted: ${posted.channelId} '${posted.extras.getString("android.title")}'")
        // Sending the content intent stands for the user's tap; startedUntil then collects started
        // intents until the predicate on them holds, here at least one.
        posted.contentIntent.send()
        return startedUntil(app) { it.isNotEmpty() }
    }

    @Test
    fun clickingTheSyncNotificationOpensTheSyncScreen() {
        val started = syncNotificationClicked(Intent(app, SyncActivity::class.java))
        println("the click opens: $started")
        // A start from outside any activity needs FLAG_ACTIVITY_NEW_TASK on Android, so the flag
        // is checked together with the component.
        assertTrue(started.any { it.opens(SyncActivity::class.java) && it.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0 })
    }

    @Test
    fun aNotificationThatNamesAnotherAppsActivityOpensNothing() {
        val foreign = ComponentName("com.example.other", "com.example.other.Open")
        // The foreign component is registered so that it would resolve; if nothing starts for it,
        // the app itself refused it, not the package manager.
        shadowOf(app.packageManager).addActivityIfNotPresent(foreign)
        val started = syncNotificationClicked(Intent().setComponent(foreign))
        println("the click opens: $started")
        assertTrue(started.none { it.component == foreign })
    }

    /** What the app tracks: Segment's client kept off the network, its source middleware keeping the payloads. */
    private fun tracked(): List<TrackPayload> = CopyOnWriteArrayList<TrackPayload>().also { events ->
        Analytics.setSingletonInstance(Analytics.Builder(app, "test-write-key").tag("test-${System.nanoTime()}").connectionFactory(object : ConnectionFactory() {
            // Every upload fails with IOException, so no event leaves the process. The middleware
            // has already added each track payload to the list, which is read while Segment may
            // still add to it. The nanoTime tag gives each client a tag not used before in the
            // process.
            override fun openConnection(url: String): HttpURLConnection = throw IOException("offline")
        }).useSourceMiddleware { chain -> (chain.payload() as? TrackPayload)?.let(events::add) }.build())
    }

    /** The saved datafile turns the battery monitor on (and the home's bottom navigation). */
    private fun batteryMonitorFlagOn() {
        // Splices a battery_monitor flag entry, on rollout r1, after the bundled file's last flag;
        // if the resource lacks that exact text, the file is written unchanged and the flag stays
        // off.
        File(app.filesDir, "optly-data-file-.json").writeText(
            ReceiversJobTest::class.java.getResource("/optimizely_bottom_nav.json")!!.readText()
                .replace("\"experimentIds\": [], \"variables\": []}]",
                    "\"experimentIds\": [], \"variables\": []}, {\"id\": \"f2\", \"key\": \"battery_monitor\", \"rolloutId\": \"r1\", \"experimentIds\": [], \"variables\": []}]"))
        // Has the flags read the file just written; the write must come first.
        GlobalContext.get().get<FeatureFlags>().initialize {}
    }

    /**
     * The tests use this count to see whether the monitor registered its receiver, and how many
     * times.
     */
    private fun powerReceivers() = shadowOf(app).registeredReceivers.filter { it.broadcastReceiver is PowerStateReceiver }

    @Test
    fun powerChangesAfterTheFirstSyncAreReportedAsChargingStatusEvents() {
        val events = tracked()
        batteryMonitorFlagOn()
        // 76 is the level the battery events must carry, as asserted below.
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 76)
        ShadowChoreographer.setPaused(true)
        // Signed in and synced, as the app gets there: the sync screen's answer 100 starts the monitor.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The sign-in intent MainActivity starts is run as AuthActivity; once that finishes, its
        // result code goes back to MainActivity, which goes on to start SyncActivity.
        val signIn = startedUntil(app) { s -> s.any { it.opens(AuthActivity::class.java) } }.first { it.opens(AuthActivity::class.java) }
        val auth = Robolectric.buildActivity(AuthActivity::class.java, signIn).setup()
        startedUntil(app) { auth.get().isFinishing }
        shadowOf(main.get()).receiveResult(signIn, shadowOf(auth.get()).resultCode, null)
        val sync = startedUntil(app) { s -> s.any { it.opens(SyncActivity::class.java) } }.first { it.opens(SyncActivity::class.java) }
        shadowOf(main.get()).receiveResult(sync, 100, null)
        // The first Battery Level event shows that the monitor runs, so the broadcasts below are
        // sent only once its receiver is there.
        startedUntil(app) { events.any { it.event() == "Battery Level" } }

        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        startedUntil(app) { events.count { it.event() == "Charging Status" } >= 2 }

        println("tracked: ${events.map { it.event() to it.properties() }}")
        val charging = events.filter { it.event() == "Charging Status" }
        // Connect, then Disconnect, in the order sent; the default 0 makes a missing level fail
        // the level check.
        assertEquals(listOf("Connect", "Disconnect"), charging.map { it.properties().getString("charge_status") })
        assertTrue(charging.all { it.properties().getInt("battery_level_value", 0) == 76 })
        // The level is reported again after the default interval, 30 minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30))
        startedUntil(app) { events.count { it.event() == "Battery Level" } >= 2 }
        // Exactly two events: the one at start plus one after the 30 minutes.
        assertEquals(2, events.count { it.event() == "Battery Level" })
    }

    @Test
    fun theBatteryMonitorListensOnlyWithItsFlagOnAndOnceHoweverOftenItStarts() {
        val events = tracked()
        val monitor = GlobalContext.get().get<BatteryMonitorStarter>()
        monitor.start()
        // With the flag not yet on, start registers no receiver.
        assertEquals(0, powerReceivers().size)

        batteryMonitorFlagOn()
        monitor.start()
        // Two starts with the flag on: one receiver and one Charging Status event per broadcast
        // show that a repeated start neither registers again nor doubles the events.
        monitor.start()
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        startedUntil(app) { events.any { it.event() == "Charging Status" } }
        println("power receivers: ${powerReceivers().size}, tracked: ${events.map { it.event() }}")
        assertEquals(1, powerReceivers().size)
        assertEquals(1, events.count { it.event() == "Charging Status" })
    }

    /**
     * Runs after each test, passed or failed, so that the next test starts from nothing this one
     * left.
     */
    @After
    fun restart() {
        resetStart()
        // The click receiver is kept for the process, as Android keeps one application per process.
        NotificationClickReceiver.instance = null
    }

    companion object {
        private lateinit var backend: BackendStandIn
        /**
         * Started once for the whole class; what start returns is set as backend.url, and the
         * sign-in user as signin.user.
         */
        @BeforeClass @JvmStatic fun startBackend() {
            backend = BackendStandIn(Path.of("stubs/backend/seed.json"))
            System.setProperty("backend.url", backend.start(0))
            System.setProperty("signin.user", "bdr-1")
        }
        /**
         * Clears both properties so that later test classes in the same JVM do not inherit them.
         */
        @AfterClass @JvmStatic fun stopBackend() {
            backend.stop()
            System.clearProperty("backend.url")
            System.clearProperty("signin.user")
        }
    }
}
