package com.priratra.ontap.visit

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.account.entity.AccountEntity
import app.account.entity.AddressEntity
import app.ui.click.AbstractThrottledClickListener
import com.priratra.beesforce.R
import com.priratra.ontap.AppApplication
import com.priratra.ontap.NoCrashReports
import com.priratra.ontap.NoSecrets
import com.priratra.ontap.StartedApplication
import com.priratra.ontap.datasource.common.database.AppDatabase
import com.priratra.ontap.sync.model.entity.SyncEntity
import com.priratra.ontap.sync.model.sync_type.SyncType
import com.priratra.ontap.texts
import com.priratra.ontap.visit.activity.VisitActivity
import com.priratra.ontap.visit.endroute.EndRouteActivity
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
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The end of the route, from the app's start: a rep with one visit checked in and one not finishes the route. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartedApplication::class,
    shadows = [NoSecrets::class, NoCrashReports::class],
    instrumentedPackages = ["com.priratra.ontap.tokens"],
)
class EndRouteJobTest {

    companion object {
        /**
         * Shared by every test of the class: started in startBackend and stopped in stopBackend,
         * so data one test writes to it stays for the next.
         */
        private lateinit var backend: BackendStandIn
        private lateinit var url: String

        @BeforeClass @JvmStatic fun startBackend() {
            backend = BackendStandIn(Path.of("stubs/backend/seed.json"))
            url = backend.start(0)
            System.setProperty("backend.url", url)
        }

        @AfterClass @JvmStatic fun stopBackend() {
            backend.stop()
            System.clearProperty("backend.url")
        }

        /**
         * Sends one request with an optional JSON body and gives back the response body as text;
         * for an error status, reading inputStream throws an IOException, which fails the test.
         */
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

    /**
     * Each round moves the main looper's clock 100 ms and sleeps 30 ms of real time so that work
     * on background threads can finish; idle(30) is 3 s of looper time and about 0.9 s of waiting.
     */
    private fun idle(rounds: Int) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(30)
    }

    private val app get() = ApplicationProvider.getApplicationContext<AppApplication>()
    private val db get() = GlobalContext.get().get<AppDatabase>()
    private fun sync(name: String) = GlobalContext.get().get<SyncRepository>(named(name))

    /**
     * Only the id, name and latitude vary; the longitude is -46.6333 for both accounts, and the
     * rest of the fields are fixed.
     */
    private fun account(id: String, name: String, lat: Double) = AccountEntity(id, null, name, "dc-1", null,
        AddressEntity("Rua A, 1", "São Paulo", lat, -46.6333, "SP", "01000-000"), null, null, null, null,
        null, null, true, null, "", null, "")

    @Test
    fun aRepFinishesTheRouteWithOneVisitNotMade() {
        // Any exception from installing the client is swallowed; every connection the client opens
        // throws IOException, so no analytics upload leaves the process.
        runCatching {
            Analytics.setSingletonInstance(Analytics.Builder(app, "test-write-key").connectionFactory(object : ConnectionFactory() {
                override fun openConnection(url: String): HttpURLConnection = throw java.io.IOException("offline")
            }).build())
        }
        // Today's route: visit-1 checked in (OPEN), visit-2 not (PENDING); the route-finish reasons
        // as the end-route sync stores them.
        call("PUT", "v1/visits-service/visits", """{"content": [
            {"id": "route-1", "visitId": "visit-1", "bdrId": "bdr-1", "accountId": "account-1", "deliveryCenterId": "dc-1",
             "priority": 1, "status": "OPEN", "type": "PLANNED", "visitDate": "${LocalDate.now()}"},
            {"id": "route-2", "visitId": "visit-2", "bdrId": "bdr-1", "accountId": "account-2", "deliveryCenterId": "dc-1",
             "priority": 2, "status": "PENDING", "type": "PLANNED", "visitDate": "${LocalDate.now()}"}]}""")
        // Each visit's coverage task, as the tasks sync brings them.
        for (visit in listOf("visit-1", "visit-2")) call("POST", "v1/tasks-bff/tasks", """{"id": "coverage-$visit", "status": "AVAILABLE",
            "accountId": "account-1", "visitId": "$visit", "name": "Cover the lager", "startDate": "2026-12-01", "endDate": "2026-12-31",
            "taskType": "SIMPLE", "category": "PORTFOLIO_EXPANSION", "subType": "MONTHLY_PRODUCT_COVERAGE", "taskStatus": "AVAILABLE", "order": 5, "coins": 5}""")
        runBlocking {
            withContext(Dispatchers.IO) {
                // Both accounts are stored before the syncs run, and the end-route screen later
                // shows account-2's name, Mercado Dois.
                db.accountDao().insert(listOf(account("account-1", "Bar do Zé", -23.5505), account("account-2", "Mercado Dois", -23.5605)))
                sync("SyncVisitRepository").syncDownWithRetry(SyncEntity("SyncVisitRepository", SyncType.DOWN))
                sync("SyncEndRouteRepository").syncDownWithRetry(SyncEntity("SyncEndRouteRepository", SyncType.DOWN))
                sync("SyncTasksRepository").syncDownWithRetry(SyncEntity("SyncTasksRepository", SyncType.DOWN))
            }
        }
        // The location permissions and a last known GPS fix are set before VisitActivity opens;
        // the fix at -23.5506, -46.6334 is 0.0001 degrees from account-1's stored point on each
        // axis.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -23.5506; longitude = -46.6334; time = System.currentTimeMillis()
        })
        ShadowChoreographer.setPaused(true)
        val visitScreen = Robolectric.buildActivity(VisitActivity::class.java, VisitActivity.createIntent(app, null)).setup().get()
        idle(30)
        visitScreen.findViewById<View>(R.id.finish_route_btn).performClick()
        idle(10)
        // Drains the activities started so far, skipping any other screen, until it reaches the
        // EndRouteActivity one; opened is null if none was started.
        var opened = shadowOf(app).nextStartedActivity
        while (opened != null && opened.component?.className != EndRouteActivity::class.java.name) opened = shadowOf(app).nextStartedActivity
        println("Finish route opens: $opened ${opened?.extras?.let { e -> e.keySet().associateWith { e.get(it) } }}")

        // Robolectric doesn't launch the started intent, so the screen is built from it, extras
        // included.
        val endRoute = Robolectric.buildActivity(EndRouteActivity::class.java, opened).setup().get()
        idle(30)
        val shown = texts(endRoute.window.decorView)
        println("The end-route screen shows: $shown (pages: ${endRoute.pageCount()})")
        // One page for the visit not made, then the closing page; the checked-in visit has none.
        assertEquals(2, endRoute.pageCount())
        assertTrue(shown.containsAll(listOf("Justification 1 of 1", "Mercado Dois", "The POC was closed", "No time left on the route")))
        // Bar do Zé, account-1's name, must not appear, because its visit is OPEN and needs no
        // justification page.
        assertTrue("Bar do Zé" !in shown)

        val choices = endRoute.findViewById<RecyclerView>(R.id.recyclerView_justify_choices)
        // Taps the first reason row, then ends the check animation of the row's background by
        // hand, through the listener that the AnimatedVectorDrawable keeps in its private
        // mAnimatorListener field; a new ValueAnimator is passed as the animator argument.
        fun chooseTheFirstReason() {
            choices.getChildAt(0).performClick()
            // The row's check animation runs on the render thread, which Robolectric has none of: its end
            // is reported here as that thread would.
            val check = choices.getChildAt(0).findViewById<View>(R.id.relativeLayout_item_row).background
            (android.graphics.drawable.AnimatedVectorDrawable::class.java.getDeclaredField("mAnimatorListener").apply { isAccessible = true }
                .get(check) as android.animation.Animator.AnimatorListener).onAnimationEnd(android.animation.ValueAnimator())
            // idle(20) gives the screen 2 s of looper time to react before the next read.
            idle(20)
        }
        chooseTheFirstReason()
        val last = texts(endRoute.window.decorView)
        println("After choosing the reason: page ${endRoute.currentPosition()} shows $last")
        assertTrue(last.containsAll(listOf("One visit was justified", "Confirm and end route")))
        val justified = runBlocking { withContext(Dispatchers.IO) { db.visitDao().getAllSynchronized() } }.single { it.visitId == "visit-2" }
        println("Stored: $justified")
        // The first reason is stored on visit-2 at once as POC_CLOSED, and isSynced stays false
        // until the upload runs.
        assertEquals("POC_CLOSED", justified.routeFinishJustification)
        assertEquals(false, justified.isSynced)

        // The system back key on the closing page steps back to the visit's page, as the toolbar's does.
        endRoute.onBackPressedDispatcher.onBackPressed()
        idle(10)
        println("After back: page ${endRoute.currentPosition()}, finishing ${endRoute.isFinishing} shows ${texts(endRoute.window.decorView)}")
        // Page 0 is visit-2's page, and the activity is not finishing, so back only stepped the
        // pager.
        assertEquals(0, endRoute.currentPosition())
        assertFalse(endRoute.isFinishing)
        // Choosing again brings the screen back to the closing page, so its confirm can be tapped.
        chooseTheFirstReason()
        println("Chosen again: page ${endRoute.currentPosition()} shows ${texts(endRoute.window.decorView)}")

        // textView_default_last is the closing page's confirm.
        endRoute.findViewById<View>(R.id.textView_default_last).performClick()
        idle(10)
        // The route's coverage tasks are flagged route-finished with the route's end.
        val finished = db.query("SELECT visit_id, is_route_finished FROM Task WHERE sub_type = 'MONTHLY_PRODUCT_COVERAGE'", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) to c.getInt(1) else null }.toMap()
        }
        println("Coverage tasks stored, is_route_finished by visit: $finished")
        // visit-1, which was checked in, keeps 0, and only visit-2, the visit not made, is stored
        // as 1.
        assertEquals(mapOf("visit-1" to 0, "visit-2" to 1), finished)
        // The confirm enqueues the visits' upload; WorkManager's job scheduler doesn't run under
        // Robolectric, so the upload the work names runs here.
        runBlocking { withContext(Dispatchers.IO) { sync("SyncVisitRepository").syncUpWithRetry() } }
        // A GET on the same path the visits were PUT to gives back what the upload left there.
        val answer = call("GET", "v1/visits-service/visits")
        println("The visits service then answers: $answer")
        // [^}]* keeps the match inside visit-2's own JSON object, so POC_CLOSED must follow its
        // visitId before that object closes.
        assertTrue(Regex(""""visitId":"visit-2"[^}]*"routeFinishJustification":"POC_CLOSED"""").containsMatchIn(answer))
    }
}
