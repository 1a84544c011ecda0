package com.priratra.ontap.visit

import android.content.Intent
import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.notification.SyncNotificationContent
import app.notification.SyncNotificationIntent
import app.state5.LoadState
import com.priratra.beesforce.R
import com.priratra.ontap.AppApplication
import com.priratra.ontap.NoCrashReports
import com.priratra.ontap.NoSecrets
import com.priratra.ontap.StartedApplication
import com.priratra.ontap.auth.opens
import com.priratra.ontap.auth.resetStart
import com.priratra.ontap.auth.startedUntil
import com.priratra.ontap.auth.ui.AuthActivity
import com.priratra.ontap.galribex.bottomsheet.view.EndVisitBottomSheet
import com.priratra.ontap.galribex.galribex.view.GalriBexActivity
import com.priratra.ontap.sync.view.SyncActivity
import com.priratra.ontap.tasks.offlineSegment
import com.priratra.ontap.tasks.views
import com.priratra.ontap.common.views.sync.DalnoZo
import rewards2.SharedPreferencesStore
import com.priratra.ontap.tapText
import com.priratra.ontap.uitoolkit.button.BFIconButton
import com.priratra.ontap.texts
import com.priratra.ontap.visit.activity.VisitActivity
import java.nio.file.Files
import java.nio.file.Path
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.BackendStandIn
import sync5.SyncStageSupplier

/** A new rep's first day: signed in and synced, the route of the day lists and counts the seed's own visits. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, shadows = [NoSecrets::class, NoCrashReports::class],
    instrumentedPackages = ["com.priratra.ontap.tokens"])
class SyncedRouteJobTest {
    private lateinit var backend: BackendStandIn
    private val app get() = ApplicationProvider.getApplicationContext<AppApplication>()

    @Before
    fun start() {
        // Today's route: the seeded visits fall on the day the test runs.
        val seed = Files.createTempFile("seed", ".json").also { it.toFile().deleteOnExit() }
        Files.writeString(seed, Files.readString(Path.of("stubs/backend/seed.json")).replace("2026-12-15", LocalDate.now().toString()))
        backend = BackendStandIn(seed)
        System.setProperty("backend.url", backend.start(0))
        System.setProperty("signin.user", "bdr-1")
    }

    @After
    fun stop() {
        WorkManager.getInstance(app).pruneWork().result.get()
        resetStart()
        System.clearProperty("backend.url")
        System.clearProperty("signin.user")
        backend.stop()
    }

    /** Signed in as AuthActivity does it on creation, then synced as SyncActivity runs it. */
    private fun signInAndSync() {
        ShadowChoreographer.setPaused(true)
        offlineSegment(app)
        // Signed in as AuthActivity does it on creation, then synced as SyncActivity runs it.
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        startedUntil(app) { auth.isFinishing }
        // The sync screen, with the notification's intents that MainActivity hands it (Gson can't
        // walk a Bundle's class loader on the JVM), run until the sync's stage is stored.
        val back = { title: String -> SyncNotificationContent(Intent(app, SyncActivity::class.java), title, null) }
        val sync = Robolectric.buildActivity(SyncActivity::class.java, Intent(app, SyncActivity::class.java)
            .putExtra("SYNC_NOTIFICATION_INTENT", SyncNotificationIntent(back("Syncing"), back("Synced"), back("Sync failed")))).setup().get()
        val stage = { GlobalContext.get().get<SyncStageSupplier>().invoke() }
        startedUntil(app) { stage() == "IN_PROGRESS" }
        for (i in 0 until 6) startedUntil(app) { sync.isFinishing || stage() != "IN_PROGRESS" }
        println("SyncActivity shows: ${texts(sync.window.decorView)}, stage ${stage()}")
        // The version line: the manifest's version name and code, and the user's country.
        assertTrue("Version 2.20.0-release_20230901_5776299 (22000) BR" in texts(sync.window.decorView))
    }

    @Test
    fun aRepSignsInSyncsAndTheRouteListsTheDaysVisits() {
        signInAndSync()
        // The route of the day, as the navigator opens it, its list pulled up.
        val route = Robolectric.buildActivity(VisitActivity::class.java, VisitActivity.createIntent(app, null)).setup().get()
        startedUntil(app)
        route.findViewById<View>(R.id.see_poc_list_btn).performClick()
        startedUntil(app)
        val list = route.findViewById<RecyclerView>(R.id.recyclerview_visit_list)
        println("The route shows: ${texts(route.window.decorView).filter { it.isNotEmpty() }}")
        // The seed's three visits, each customer with its address, are listed and counted.
        assertEquals(3, list.adapter!!.itemCount)
        assertTrue(texts(route.window.decorView).containsAll(listOf("3 visits left on your route.", "Bar do Zé", "Rua A, 1", "Mercado Sol")))
        // The counter panel: none of the visits made yet, then one checked in and out (account-3's visit has no open task).
        val panel = { route.findViewById<TextView>(R.id.visit_counter_title).text.toString() + " / " +
            route.findViewById<TextView>(R.id.visit_counter_message).text + " / " + route.findViewById<ProgressBar>(R.id.visit_counter_progress).progress + " %" }
        println("The counter panel shows: ${panel()}")
        assertEquals("Keep going / 3 visits left on your route. / 0 %", panel())
        // The panel's add button, loading, shows its dots in place of its icon, and an icon given meanwhile once done.
        val add = route.findViewById<BFIconButton>(R.id.add_visit_image_button)
        val img = add.findViewById<ImageView>(R.id.bf_icon_button_img)
        add.state = LoadState.LOADING
        val loading = listOf(img.visibility, add.findViewById<View>(R.id.bf_icon_button_loading).visibility)
        add.icon = route.getDrawable(R.drawable.ic_plus)
        add.state = LoadState.DEFAULT
        assertEquals(listOf(View.GONE, View.VISIBLE, add.icon), loading + img.drawable)
        // An icon button made inactive in its XML, once enabled, drops the grey filter that state put on its icon.
        val inactive = BFIconButton(route, Robolectric.buildAttributeSet().addAttribute(R.attr.iconButtonState, "inactive").build())
        val icon = inactive.findViewById<ImageView>(R.id.bf_icon_button_img)
        val greyed = icon.colorFilter != null
        inactive.isEnabled = true
        assertEquals(listOf(true, null), listOf(greyed, icon.colorFilter))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
                latitude = -23.5701; longitude = -46.6401; time = System.currentTimeMillis()
            })
        }
        list.scrollToPosition(2)
        startedUntil(app)
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Padaria Lua" in texts(it) }.findViewById<View>(R.id.button_start_visit).performClick()
        val customer = startedUntil(app) { s -> s.any { it.opens(GalriBexActivity::class.java) } }.first { it.opens(GalriBexActivity::class.java) }
        val poc = Robolectric.buildActivity(GalriBexActivity::class.java, customer).setup().get()
        startedUntil(app)
        tapText(poc.window.decorView, "Check out")
        startedUntil(app) { "2 visits left" in panel() && !panel().endsWith(" 0 %") }
        println("After a check-in and check-out at Padaria Lua, the counter panel shows: ${panel()}")
        assertEquals("Keep going / 2 visits left on your route. / 33 %", panel())
        // The check-out's sheet closes itself 5 s after it opens (EndVisitTimer): the test ends once it has, in its own looper.
        fun sheets(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it).filterIsInstance<EndVisitBottomSheet>() + sheets(it.childFragmentManager) }
        println("The check-out's sheet is open: ${sheets(poc.supportFragmentManager).isNotEmpty()}")
        repeat(5) { if (sheets(poc.supportFragmentManager).isNotEmpty()) startedUntil(app) { sheets(poc.supportFragmentManager).isEmpty() } }
        assertEquals(emptyList<Fragment>(), sheets(poc.supportFragmentManager))
    }

    @Test
    fun theRouteOffersTheRedFlagsSyncTwoDaysAfterTheLast() {
        signInAndSync()
        val preferences = GlobalContext.get().get<SharedPreferencesStore>()
        preferences.saveLong("KEY_RED_FLAGS_LAST_UPDATE_DATE", System.currentTimeMillis() - 2 * 86_400_000L - 60_000L)
        val route = Robolectric.buildActivity(VisitActivity::class.java, VisitActivity.createIntent(app, null)).setup().get()
        startedUntil(app)
        val banner = views(route.window.decorView, DalnoZo::class.java).single { it.isShown }
        println("The route's sync banner shows: ${texts(banner)}")
        assertEquals(listOf("Synced 2 days ago"), texts(banner).filter { it.startsWith("Synced") })
        // Its Sync runs the red flags' sync, which stores their new date.
        assertTrue(System.currentTimeMillis() - preferences.getLong("KEY_RED_FLAGS_LAST_UPDATE_DATE") > 2 * 86_400_000L)
        banner.findViewById<View>(R.id.btnSync).performClick()
        startedUntil(app) { System.currentTimeMillis() - preferences.getLong("KEY_RED_FLAGS_LAST_UPDATE_DATE") < 60_000L }
        println("After its Sync the red flags were synced ${System.currentTimeMillis() - preferences.getLong("KEY_RED_FLAGS_LAST_UPDATE_DATE")} ms ago")
        assertTrue(System.currentTimeMillis() - preferences.getLong("KEY_RED_FLAGS_LAST_UPDATE_DATE") < 60_000L)
    }
}
