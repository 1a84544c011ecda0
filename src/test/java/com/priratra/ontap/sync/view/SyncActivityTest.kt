package com.priratra.ontap.sync.view

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.priratra.beesforce.R
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.notification.SyncNotificationContent
import app.sync.error.SyncError
import app.sync3.GsonHelper.fromWorkData
import com.priratra.ontap.sync.model.sync_type.SyncType
import com.priratra.ontap.sync.service.SyncWorker
import app.notification.SyncNotificationIntent
import app.visit.datasource.LocalVisitDatasource
import com.google.gson.JsonParser
import com.priratra.ontap.NoCrashReports
import com.priratra.ontap.NoSecrets
import com.priratra.ontap.StartedApplication
import com.priratra.ontap.auth.ui.AuthActivity
import com.priratra.ontap.datasource.common.database.AppDatabase
import com.priratra.ontap.texts
import com.segment.analytics.Analytics
import com.squareup.picasso.Picasso
import com.segment.analytics.ConnectionFactory
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import status.VisitStatus
import stubs.backend.BackendStandIn
import sync5.SyncStageSupplier

/**
 * The sync as a rep runs it: signed in, SyncActivity syncs the route from the backend stand-in
 * through WorkManager's SyncWorker, and what the rep did offline is posted on the next sync.
 */
// The second package gives the class a sandbox of its own, so that the app's start runs its
// initializers here even after another class started the app in the shared sandbox.
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartedApplication::class,
    shadows = [NoSecrets::class, NoCrashReports::class],
    instrumentedPackages = ["com.priratra.ontap.tokens", "com.priratra.ontap.sync.view"],
)
class SyncActivityTest {

    private lateinit var backend: BackendStandIn
    private lateinit var address: String
    private lateinit var seed: Path

    @Before
    fun startBackend() {
        // Today's route: the seeded visits fall on the day the test runs.
        seed = Files.createTempFile("seed", ".json").also { it.toFile().deleteOnExit() }
        Files.writeString(seed, Files.readString(Path.of("stubs/backend/seed.json")).replace("2026-12-15", LocalDate.now().toString()))
        backend = BackendStandIn(seed)
        address = backend.start(0)
        System.setProperty("backend.url", address)
        System.setProperty("signin.user", "bdr-1")
    }

    @After
    fun stopBackend() {
        // androidx.startup, Picasso and WorkManager keep what was set up for the process: the next
        // test's start sets them up again and sees no earlier work, as a new process would.
        WorkManager.getInstance(ApplicationProvider.getApplicationContext()).pruneWork().result.get()
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        System.clearProperty("backend.url")
        System.clearProperty("signin.user")
        backend.stop()
    }

    /** Main-looper time in steps, with real time for the IO dispatchers and WorkManager's threads. */
    private fun idleUntil(steps: Int = 300, done: () -> Boolean) {
        for (i in 0 until steps) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * Signs the rep in as the app does (AuthActivity authenticates on creation) with Segment's
     * client, which SegmentAnalyticsManager registers from a key the native secrets hold (absent
     * here), kept off the network.
     */
    private fun signIn() {
        runCatching {
            Analytics.setSingletonInstance(
                Analytics.Builder(ApplicationProvider.getApplicationContext(), "test-write-key")
                    .connectionFactory(object : ConnectionFactory() {
                        override fun openConnection(url: String): HttpURLConnection = throw IOException("offline")
                    }).build()
            )
        }
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        idleUntil { auth.isFinishing }
    }

    /**
     * Opens SyncActivity and waits until the sync's stage is stored. The notification's intents
     * are handed in without extras: Gson can't walk a Bundle's class loader on the JVM.
     */
    private fun sync(): SyncActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val back = { title: String -> SyncNotificationContent(Intent(app, SyncActivity::class.java), title, null) }
        val intent = Intent(app, SyncActivity::class.java)
            .putExtra("SYNC_NOTIFICATION_INTENT", SyncNotificationIntent(back("Syncing"), back("Synced"), back("Sync failed")))
        val activity = Robolectric.buildActivity(SyncActivity::class.java, intent).setup().get()
        val screen = { activity.supportFragmentManager.findFragmentByTag("SYNC_FRAGMENT_TAG") as SyncFragment? }
        // The sync starts once the progress bar has slid in; the stage then says how it ended.
        idleUntil { stage() == "IN_PROGRESS" }
        idleUntil { activity.isFinishing || stage() != "IN_PROGRESS" || screen()?.screenState == "SYNC_ERROR" }
        // The screen's answer to the stored outcome, and the work's end.
        idleUntil(20) { activity.isFinishing }
        println("SyncActivity shows: ${texts(activity.window.decorView)}, stage ${stage()}, result ${shadowOf(activity).resultCode}")
        return activity
    }

    private fun stage() = GlobalContext.get().get<SyncStageSupplier>().invoke()

    private fun <T> database(read: AppDatabase.() -> T): T =
        runBlocking(Dispatchers.IO) { GlobalContext.get().get<AppDatabase>().read() }

    @Test
    fun aRepSyncsFromSyncActivityAndTheRoutesDataLandsInTheAppsDatabase() {
        signIn()
        sync()

        // No entity failed: the stage of a whole sync opened from outside the route.
        assertEquals("USER_IN_THE_ROUTE", stage())
        assertEquals(listOf("account-1", "account-2", "account-3"), database { visitDao().getAllSynchronized() }.map { it.accountId })
        assertEquals(listOf("Bar do Zé", "Mercado Sol", "Padaria Lua"), database { runBlocking { accountDao().getAllOrderedByName() } }.map { it.name })
        assertEquals(listOf("task-1", "task-2", "task-3", "task-photo-1", "task-survey-1"), database { runBlocking { taskDao().selectAllTasks() } }.map { it.id }.sorted())
        assertEquals(listOf("CLOSED", "NO_TIME"), database { runBlocking { melreRioOptionDao().selectAllMelreRioOptions() } }.map { it.key })
    }

    @Test
    fun aVisitCheckedInOfflineIsPostedAtTheNextSyncAndTheStandInShowsIt() {
        signIn()
        sync()
        val visits = GlobalContext.get().get<LocalVisitDatasource>()
        val visit = visits.getAllSynchronizedOnIo().first { it.visitId == "visit-1" }
        // Checked in with no network: saved open and not synced, as the visit's use cases save it.
        runBlocking(Dispatchers.IO) {
            visits.update(listOf(visit.copy(status = VisitStatus.OPEN, checkinLatitude = -23.5, checkinLongitude = -46.6,
                startDateTime = LocalDateTime.now(), isSynced = false)))
        }
        idleUntil { visits.getAllSynchronizedOnIo().any { !it.isSynced } }

        sync()

        val answer = JsonParser.parseString(URI("${address}v1/visits-service/visits").toURL().readText())
            .asJsonObject.getAsJsonArray("content").map { it.asJsonObject }
        val posted = answer.single { it["visitId"].asString == "visit-1" && it["status"].asString == "OPEN" }
        println("the stand-in's visits now hold: $posted")
        assertEquals(-23.5, posted["checkinLatitude"].asDouble, 0.0)
        assertTrue(database { visitDao().getAllSynchronized() }.none { !it.isSynced })
    }

    @Test
    fun aSyncWithTheBackendDownEndsInTheEssentialSyncError() {
        signIn()
        backend.stop()

        val activity = sync()

        // An essential entity failed and stopped the sync: the essential error shows.
        assertEquals("SYNC_ERROR", (activity.supportFragmentManager.findFragmentByTag("SYNC_FRAGMENT_TAG") as SyncFragment).screenState)
        // The sync work ended failed, its output naming an essential entity's error.
        val work = WorkManager.getInstance(activity).getWorkInfosByTag(SyncWorker::class.java.name).get()
            .single { it.state == WorkInfo.State.FAILED }
        assertTrue(work.outputData.fromWorkData().any { it.syncEntity!!.isEssential && it.error == SyncError.UNKNOWN })
    }

    @Test
    fun aRepTriesAgainOnceTheBackendIsBackAndTheRouteLands() {
        signIn()
        backend.stop()
        val fragment = sync().supportFragmentManager.findFragmentByTag("SYNC_FRAGMENT_TAG") as SyncFragment
        backend = BackendStandIn(seed).also { it.start(URI(address).port) }

        // The essential error's sheet: "Try again" runs the entities that failed or never started.
        val sheet = fragment.childFragmentManager.findFragmentByTag("MultipleChoiceBottomSheet") as DialogFragment
        val tryAgain = fragment.getString(R.string.sync_dialog_button_retry_essential_sync)
        val choice = views(sheet.requireDialog().window!!.decorView).first { (it as? TextView)?.text?.toString() == tryAgain }
        (choice.parent as View).performClick()
        idleUntil { stage() !in listOf("", "IN_PROGRESS") }

        assertEquals("USER_IN_THE_ROUTE", stage())
        // The uploads had all succeeded before the failure: the retry leaves them out.
        val retried = WorkManager.getInstance(fragment.requireContext()).getWorkInfosByTag(SyncWorker::class.java.name).get()
            .single { it.state == WorkInfo.State.SUCCEEDED }.outputData.fromWorkData()
        assertTrue(retried.none { it.syncEntity!!.syncType == SyncType.UP })
        assertEquals(listOf("account-1", "account-2", "account-3"), database { visitDao().getAllSynchronized() }.map { it.accountId })
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun LocalVisitDatasource.getAllSynchronizedOnIo() = runBlocking(Dispatchers.IO) { getAllSynchronized() }
}
