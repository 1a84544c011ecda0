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
import com.priratra.beesforce.R
import com.priratra.ontap.AppApplication
import com.priratra.ontap.NoCrashReports
import com.priratra.ontap.NoSecrets
import com.priratra.ontap.StartedApplication
import com.priratra.ontap.datasource.common.database.AppDatabase
import com.priratra.ontap.galribex.galribex.view.GalriBexActivity
import com.priratra.ontap.sync.model.entity.SyncEntity
import com.priratra.ontap.sync.model.sync_type.SyncType
import com.priratra.ontap.switchFlagsOn
import com.priratra.ontap.tapText
import com.priratra.ontap.texts
import com.priratra.ontap.visit.activity.VisitActivity
import com.priratra.ontap.visit.justification.navigation.SelneDorActivity
import app.ui.click.AbstractThrottledClickListener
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
import org.junit.Assert.assertNotNull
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

/** The route of the day, from the app's start: a rep opens the route's visit and checks in. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartedApplication::class,
    shadows = [NoSecrets::class, NoCrashReports::class],
    instrumentedPackages = ["com.priratra.ontap.tokens"],
)
class RouteVisitJobTest {

    companion object {
        private lateinit var backend: BackendStandIn
        private lateinit var url: String

        @BeforeClass @JvmStatic fun startBackend() {
            // androidx.startup and Picasso keep their first instance for the process: an earlier
            // test's start would leave this one without its initializers.
            androidx.startup.AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
            val picasso = Class.forName("com.squareup.picasso.Picasso", false, RouteVisitJobTest::class.java.classLoader)
            val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
            @Suppress("DEPRECATION")
            if (!unsafe.shouldBeInitialized(picasso)) picasso.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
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

    private val app get() = ApplicationProvider.getApplicationContext<AppApplication>()
    private val db get() = GlobalContext.get().get<AppDatabase>()
    private val visits get() = GlobalContext.get().get<SyncRepository>(named("SyncVisitRepository"))

    @After fun resetProcess() {
        // What a new process starts without: the next test starts the app again.
        androidx.startup.AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        com.squareup.picasso.Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        AbstractThrottledClickListener::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Today's route (one visit to account-1) as the visits service gives it, synced down; the POC as
     * the accounts sync stores it; the rep 15 m from it with GPS on; the visit screen as the
     * navigator opens it, its list pulled up. Gives the route's list.
     */
    private fun openTheRoute(): RecyclerView {
        // Segment's shared client, which the app registers with its country's key (absent under
        // NoSecrets), kept off the network.
        runCatching {
            Analytics.setSingletonInstance(Analytics.Builder(app, "test-write-key").connectionFactory(object : ConnectionFactory() {
                override fun openConnection(url: String): HttpURLConnection = throw java.io.IOException("offline")
            }).build())
        }
        call("PUT", "v1/visits-service/visits", """{"content": [
            {"id": "route-1", "visitId": "visit-1", "bdrId": "bdr-1", "accountId": "account-1", "deliveryCenterId": "dc-1",
             "priority": 1, "status": "PENDING", "type": "PLANNED", "visitDate": "${LocalDate.now()}"}]}""")
        runBlocking {
            withContext(Dispatchers.IO) {
                db.accountDao().insert(listOf(AccountEntity("account-1", null, "Bar do Zé", "dc-1", null,
                    AddressEntity("Rua A, 1", "São Paulo", -23.5505, -46.6333, "SP", "01000-000"), null, null, null, null,
                    null, null, true, null, "", null, "")))
                visits.syncDownWithRetry(SyncEntity("SyncVisitRepository", SyncType.DOWN))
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
        val activity = Robolectric.buildActivity(VisitActivity::class.java, VisitActivity.createIntent(app, null)).setup().get()
        idle(30)
        activity.findViewById<View>(R.id.see_poc_list_btn).performClick()
        idle(20)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview_visit_list)
        println("The route's list shows: " + texts(list))
        assertTrue("Bar do Zé" in texts(list) && "15 m" in texts(list))
        return list
    }


    @Test
    fun aRepOpensAVisitOfTheRouteAndChecksIn() {
        val list = openTheRoute()
        list.findViewById<View>(R.id.button_start_visit).performClick()
        idle(30)
        var opened = shadowOf(app).nextStartedActivity
        while (opened != null && opened.component?.className != GalriBexActivity::class.java.name) opened = shadowOf(app).nextStartedActivity
        println("Then opens: $opened")
        assertNotNull(opened)

        // The check-in stores the visit OPEN with its fix and enqueues the visits' upload, which
        // WorkManager runs; an uploaded visit stays, marked synced.
        val checkedIn = Regex(""""visitId":"visit-1"[^}]*"status":"OPEN"[^}]*"isGPSCompliant":true""")
        var answer = call("GET", "v1/visits-service/visits")
        for (i in 0 until 60) {
            if (checkedIn.containsMatchIn(answer)) break
            idle(5)
            answer = call("GET", "v1/visits-service/visits")
        }
        println("The visits service then answers: $answer")
        assertTrue(checkedIn.containsMatchIn(answer) && "\"checkinLatitude\":-23.5506" in answer)
    }


    @Test
    fun aRepStartsJustifyingAVisitNotMade() {
        // The reasons, as the justifications sync stores them from the visits service.
        runBlocking { withContext(Dispatchers.IO) {
            GlobalContext.get().get<SyncRepository>(named("SyncSelneDorRepository")).syncDownWithRetry(SyncEntity("SyncSelneDorRepository", SyncType.DOWN))
        } }
        // The card's Justify button shows with the flag visit_justification_button.
        switchFlagsOn("visit_justification_button")
        val list = openTheRoute()
        // The card opens on a tap, as a user does; its Justify button shows then.
        tapText(list, "Bar do Zé")
        idle(10)
        tapText(list, "Justify")
        idle(10)
        var opened = shadowOf(app).nextStartedActivity
        while (opened != null && opened.component?.className != SelneDorActivity::class.java.name) opened = shadowOf(app).nextStartedActivity
        println("The card opens: $opened ${opened.extras!!.keySet().associateWith { opened.extras!!.get(it) }}")
        val screen = Robolectric.buildActivity(SelneDorActivity::class.java, opened).setup().get()
        idle(30)
        val shown = texts(screen.window.decorView)
        println("The justification screen shows: $shown")
        assertTrue(shown.containsAll(listOf("Justify visit", "The POC was closed", "No time left on the route", "Bar do Zé", "You are within the customer's range.")))
    }
}
