package com.priratra.ontap.visit

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.account.entity.AccountEntity
import app.account.entity.AddressEntity
import app.notification.SyncNotificationContent
import app.notification.SyncNotificationIntent
import app.ui.click.AbstractThrottledClickListener
import com.priratra.beesforce.R
import com.priratra.ontap.AppApplication
import com.priratra.ontap.NoCrashReports
import com.priratra.ontap.NoSecrets
import com.priratra.ontap.StartedApplication
import com.priratra.ontap.datasource.common.database.AppDatabase
import com.priratra.ontap.sync.model.entity.SyncEntity
import com.priratra.ontap.sync.model.sync_type.SyncType
import com.priratra.ontap.sync.view.SyncActivity
import com.priratra.ontap.switchFlagsOn
import com.priratra.ontap.tapText
import com.priratra.ontap.texts
import com.priratra.ontap.visit.activity.VisitActivity
import com.priratra.ontap.visit.endroute.EndRouteActivity
import com.priratra.ontap.visit.justification.navigation.SelneDorActivity
import com.segment.analytics.Analytics
import com.segment.analytics.ConnectionFactory
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Path
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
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
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.BackendStandIn
import sync.repository.SyncRepository
import sync5.SyncStageSupplier

/** A visit of the route not made, justified from its card, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartedApplication::class,
    shadows = [NoSecrets::class, NoCrashReports::class],
    instrumentedPackages = ["com.priratra.ontap.tokens"],
)
class VisitJustificationJobTest {

    companion object {
        private lateinit var backend: BackendStandIn
        private lateinit var url: String

        @BeforeClass @JvmStatic fun startBackend() {
            // androidx.startup and Picasso keep their first instance for the process.
            androidx.startup.AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
            backend = BackendStandIn(Path.of("stubs/backend/seed.json"))
            url = backend.start(0)
            System.setProperty("backend.url", url)
        }

        @AfterClass @JvmStatic fun stopBackend() {
            backend.stop()
            System.clearProperty("backend.url")
        }

        fun call(method: String, path: String, json: String? = null): String {
            val connection = URL(url + path).openConnection() as HttpURLConnection
            connection.requestMethod = method
            if (json != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(json.toByteArray()) }
            }
            return connection.inputStream.use { String(it.readAllBytes()) }
        }
    }

    private fun idle(rounds: Int) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(30)
    }

    @After fun resetProcess() {
        // What a new process starts without: the next test starts the app again.
        androidx.startup.AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        com.squareup.picasso.Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        AbstractThrottledClickListener::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.set(null, null)
    }

    private val app get() = ApplicationProvider.getApplicationContext<AppApplication>()
    private val db get() = GlobalContext.get().get<AppDatabase>()
    private fun sync(name: String) = GlobalContext.get().get<SyncRepository>(named(name))

    /** The row's check animation runs on the render thread, which Robolectric has none of: its end is reported as that thread would. */
    private fun endRowAnimation(row: View) {
        val check = row.findViewById<View>(R.id.relativeLayout_item_row).background
        (android.graphics.drawable.AnimatedVectorDrawable::class.java.getDeclaredField("mAnimatorListener").apply { isAccessible = true }
            .get(check) as android.animation.Animator.AnimatorListener).onAnimationEnd(android.animation.ValueAnimator())
    }

    private fun visit(n: Int, status: String) = """{"id": "route-$n", "visitId": "visit-$n", "bdrId": "bdr-1", "accountId": "account-$n",
        "deliveryCenterId": "dc-1", "priority": $n, "status": "$status", "type": "PLANNED", "visitDate": "${LocalDate.now()}"}"""

    private fun account(n: Int, name: String) = AccountEntity("account-$n", null, name, "dc-1", null,
        AddressEntity("Rua A, $n", "São Paulo", -23.5505 - (n - 1) * 0.01, -46.6333, "SP", "01000-000"), null, null, null, null,
        null, null, true, null, "", null, "")

    private fun stored() = runBlocking { withContext(Dispatchers.IO) { db.visitDao().getAllSynchronized() } }

    /** Today's route as the visits service gives it, synced down with the reasons; the rep by the first POC; the visit screen. */
    private fun openTheRoute(visits: List<String>, vararg syncs: String): VisitActivity {
        runCatching {
            Analytics.setSingletonInstance(Analytics.Builder(app, "test-write-key").connectionFactory(object : ConnectionFactory() {
                override fun openConnection(url: String): HttpURLConnection = throw java.io.IOException("offline")
            }).build())
        }
        call("PUT", "v1/visits-service/visits", """{"content": [${visits.joinToString()}]}""")
        runBlocking {
            withContext(Dispatchers.IO) {
                db.accountDao().insert(listOf(account(1, "Bar do Zé"), account(2, "Mercado Dois")))
                for (name in listOf("SyncVisitRepository", *syncs)) sync(name).syncDownWithRetry(SyncEntity(name, SyncType.DOWN))
            }
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -23.5506; longitude = -46.6334; time = System.currentTimeMillis()
        })
        // The list's shimmer animates for ever: frames wait for the clock instead of moving it.
        ShadowChoreographer.setPaused(true)
        val screen = Robolectric.buildActivity(VisitActivity::class.java, VisitActivity.createIntent(app, null)).setup().get()
        idle(30)
        return screen
    }

    private fun opened(activity: Class<*>): android.content.Intent {
        var opened = shadowOf(app).nextStartedActivity
        while (opened != null && opened.component?.className != activity.name) opened = shadowOf(app).nextStartedActivity
        println("Opens: $opened ${opened?.extras?.let { e -> e.keySet().associateWith { e.get(it) } }}")
        return opened
    }

    private fun choose(choices: RecyclerView, reason: String) {
        val row = (0 until choices.childCount).map { choices.getChildAt(it) }.first { reason in texts(it) }
        row.performClick()
        endRowAnimation(row)
    }

    private fun waitFor(what: () -> Boolean) { for (i in 0 until 60) if (!what()) idle(5) }

    /** SyncActivity, with the notification's intents that MainActivity hands it, run until the sync's stage is stored. */
    private fun syncFromSyncActivity() {
        val back = { title: String -> SyncNotificationContent(Intent(app, SyncActivity::class.java), title, null) }
        val screen = Robolectric.buildActivity(SyncActivity::class.java, Intent(app, SyncActivity::class.java)
            .putExtra("SYNC_NOTIFICATION_INTENT", SyncNotificationIntent(back("Syncing"), back("Synced"), back("Sync failed")))).setup().get()
        val stage = { GlobalContext.get().get<SyncStageSupplier>().invoke() }
        waitFor { stage() == "IN_PROGRESS" }
        waitFor { screen.isFinishing || stage() != "IN_PROGRESS" }
        println("SyncActivity shows: ${texts(screen.window.decorView).filter { it.isNotEmpty() }}; the sync ends: ${stage()}")
    }

    /**
     * A visit of today's route not made: "Justify visit" on its card opens the justification screen; the reason
     * chosen (its row's check animation ended) closes it, the visit stored NOT_COMPLETED with the reason and
     * uploaded; that upload runs to its end, so the next sync from SyncActivity runs the whole list. The screen's
     * start posts its values from the IO thread, where a set would throw on a device.
     */
    @Test
    fun aRepJustifiesAVisitNotMade() {
        val uncaught = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            // The card's Justify button shows with the flag visit_justification_button.
            switchFlagsOn("visit_justification_button")
            val route = openTheRoute(listOf(visit(1, "PENDING")), "SyncSelneDorRepository")
            route.findViewById<View>(R.id.see_poc_list_btn).performClick()
            idle(20)
            val list = route.findViewById<RecyclerView>(R.id.recyclerview_visit_list)
            tapText(list, "Bar do Zé")
            idle(10)
            tapText(list, "Justify")
            idle(10)
            val screen = Robolectric.buildActivity(SelneDorActivity::class.java, opened(SelneDorActivity::class.java)).setup().get()
            idle(30)
            val shown = texts(screen.window.decorView)
            println("The justification screen shows: $shown")
            assertTrue(shown.containsAll(listOf("Justify visit", "Bar do Zé", "The POC was closed", "No time left on the route")))
            choose(screen.findViewById(R.id.recyclerView_justify_choices), "The POC was closed")
            idle(30)
            println("Then: finishing ${screen.isFinishing}, result ${shadowOf(screen).resultCode}; stored: ${stored()}")
            assertTrue(screen.isFinishing && shadowOf(screen).resultCode == android.app.Activity.RESULT_OK)
            // The rep's coordinates come along only when the location reaches the screen after the visit has loaded.
            val posted = Regex(""""visitId":"visit-1"[^}]*"status":"NOT_COMPLETED"[^}]*"exceptionReport":"POC_CLOSED"[^}]*"isJustificationGPSCompliant":true""")
            var answer = ""
            waitFor { answer = call("GET", "v1/visits-service/visits"); posted.containsMatchIn(answer) }
            println("The visits service then answers: $answer")
            assertTrue(posted.containsMatchIn(answer))
            waitFor { stored().single().isSynced }
            val row = stored().single()
            println("Stored after the upload: $row")
            assertEquals(listOf("NOT_COMPLETED", "POC_CLOSED", true, true), listOf(row.status, row.exceptionReport, row.isJustificationGPSCompliant, row.isSynced))
            // The next sync from SyncActivity runs the whole list (the upload ran to its end): the seed's tasks come down.
            syncFromSyncActivity()
            val tasks = runBlocking(Dispatchers.IO) { db.taskDao().selectAllTasks() }.map { it.id }.sorted()
            println("Tasks stored after the next sync: $tasks")
            assertEquals(listOf("task-1", "task-2", "task-3", "task-photo-1", "task-survey-1"), tasks)
            assertEquals(emptyList<Throwable>(), uncaught)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    /**
     * The route end's confirm (the last page's "Confirm and end route") marks the visits justified on its pages
     * JUSTIFIED_IN_ROUTE_FINISH, as the end-route listener does, closes the end-route flag, and the upload carries it.
     */
    @Test
    fun theRouteEndsConfirmMarksTheJustifiedVisitsFinished() {
        val route = openTheRoute(listOf(visit(1, "OPEN"), visit(2, "PENDING")), "SyncEndRouteRepository")
        route.findViewById<View>(R.id.finish_route_btn).performClick()
        idle(10)
        val endRoute = Robolectric.buildActivity(EndRouteActivity::class.java, opened(EndRouteActivity::class.java)).setup().get()
        idle(30)
        choose(endRoute.findViewById(R.id.recyclerView_justify_choices), "The POC was closed")
        idle(20)
        assertEquals(listOf("OPEN", "PENDING"), stored().map { it.status })
        endRoute.findViewById<View>(R.id.textView_default_last).performClick()
        val posted = Regex(""""visitId":"visit-2"[^}]*"status":"JUSTIFIED_IN_ROUTE_FINISH"[^}]*"routeFinishJustification":"POC_CLOSED"""")
        var answer = ""
        waitFor { answer = call("GET", "v1/visits-service/visits"); posted.containsMatchIn(answer) }
        waitFor { endRoute.isFinishing }
        println("After the confirm: finishing ${endRoute.isFinishing}; stored ${stored()}; the visits service answers: $answer")
        assertTrue(endRoute.isFinishing && posted.containsMatchIn(answer))
        assertEquals(listOf("OPEN", "JUSTIFIED_IN_ROUTE_FINISH"), stored().map { it.status })
        assertEquals(false, GlobalContext.get().get<app.prefs4.SyncPreferences>().isEndRouteJustificationOngoing())
    }
}
