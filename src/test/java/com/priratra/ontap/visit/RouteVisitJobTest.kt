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
import com.priratra.ontap.texts
import com.priratra.ontap.visit.activity.VisitActivity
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

    @Test
    fun aRepOpensAVisitOfTheRouteAndChecksIn() {
        val app = ApplicationProvider.getApplicationContext<AppApplication>()
        // Segment's shared client, which the app registers with its country's key (absent under
        // NoSecrets), kept off the network.
        runCatching {
            Analytics.setSingletonInstance(Analytics.Builder(app, "test-write-key").connectionFactory(object : ConnectionFactory() {
                override fun openConnection(url: String): HttpURLConnection = throw java.io.IOException("offline")
            }).build())
        }
        val koin = GlobalContext.get()
        val db = koin.get<AppDatabase>()
        // Today's route as the visits service gives it, and the POC as the accounts sync stores it.
        call("PUT", "v1/visits-service/visits", """{"content": [
            {"id": "route-1", "visitId": "visit-1", "bdrId": "bdr-1", "accountId": "account-1", "deliveryCenterId": "dc-1",
             "priority": 1, "status": "PENDING", "type": "PLANNED", "visitDate": "${LocalDate.now()}"}]}""")
        val visits = koin.get<SyncRepository>(named("SyncVisitRepository"))
        runBlocking {
            withContext(Dispatchers.IO) {
                db.accountDao().insert(listOf(AccountEntity("account-1", null, "Bar do Zé", "dc-1", null,
                    AddressEntity("Rua A, 1", "São Paulo", -23.5505, -46.6333, "SP", "01000-000"), null, null, null, null,
                    null, null, true, null, "", null, "")))
                visits.syncDownWithRetry(SyncEntity("SyncVisitRepository", SyncType.DOWN))
            }
        }
        // The rep stands 15 m from the POC, GPS on.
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

        list.findViewById<View>(R.id.button_start_visit).performClick()
        idle(30)
        val stored = runBlocking { withContext(Dispatchers.IO) { db.visitDao().getAllSynchronized().single() } }
        println("Stored after check-in: $stored")
        assertEquals("OPEN", stored.status)
        assertEquals(false, stored.isSynced)
        assertEquals(-23.5506, stored.checkinLatitude!!, 1e-6)
        var opened = shadowOf(app).nextStartedActivity
        while (opened != null && opened.component?.className != GalriBexActivity::class.java.name) opened = shadowOf(app).nextStartedActivity
        println("Then opens: $opened")

        // The check-in enqueues the visits' upload; WorkManager's job scheduler doesn't run under
        // Robolectric, so the upload the work names runs here.
        runBlocking { withContext(Dispatchers.IO) { visits.syncUpWithRetry() } }
        val answer = call("GET", "v1/visits-service/visits")
        println("The visits service then answers: $answer")
        assertTrue(Regex(""""visitId":"visit-1"[^}]*"status":"OPEN"[^}]*"isGPSCompliant":true""").containsMatchIn(answer))
    }
}
