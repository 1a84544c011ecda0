package com.priratra.ontap.tasks

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import app.notification.SyncNotificationContent
import app.notification.SyncNotificationIntent
import com.priratra.beesforce.R
import com.priratra.ontap.AppApplication
import com.priratra.ontap.auth.opens
import com.priratra.ontap.auth.startedUntil
import com.priratra.ontap.auth.ui.AuthActivity
import com.priratra.ontap.galribex.galribex.view.GalriBexActivity
import com.priratra.ontap.common.swipeButton.SwipeButton
import com.priratra.ontap.sync.view.SyncActivity
import com.priratra.ontap.tasks.list.TaskFragment
import com.priratra.ontap.texts
import com.priratra.ontap.visit.activity.VisitActivity
import com.priratra.ontap.sync.model.entity.SyncEntity
import com.priratra.ontap.sync.model.sync_type.SyncType
import com.segment.analytics.Analytics
import com.squareup.picasso.Picasso
import com.segment.analytics.ConnectionFactory
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import sync.repository.SyncRepository
import sync5.SyncStageSupplier
import java.io.IOException
import java.net.HttpURLConnection
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import java.time.LocalDate

/** The views of a type under a view, in layout order. */
fun <T : View> views(v: View, type: Class<T>): List<T> = when {
    type.isInstance(v) -> listOf(type.cast(v))
    v is ViewGroup -> (0 until v.childCount).flatMap { views(v.getChildAt(it), type) }
    else -> emptyList()
}

/** Runs the main looper in bounded steps, with real time between them for the IO dispatchers, until done. */
fun idleUntil(done: () -> Boolean) {
    for (i in 0 until 60) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(30)
    }
}

/**
 * Segment's shared client, as SegmentAnalyticsManager registers it when the app has a write key
 * (none here), kept off the network; the task trackers are built on it.
 */
fun offlineSegment(app: Application) = try {
    Analytics.setSingletonInstance(Analytics.Builder(app, "test-write-key").tag("test-${System.nanoTime()}").connectionFactory(object : ConnectionFactory() {
        override fun openConnection(url: String): HttpURLConnection = throw IOException("offline")
    }).useSourceMiddleware { /* events stop here: Segment's settings never load offline */ }.build())
} catch (alreadySet: IllegalStateException) {
}

/** The backend stand-in's seed with today's route: the seeded visits fall on the day the test runs. */
fun todaysSeed(): Path = Files.createTempFile("seed", ".json").also {
    it.toFile().deleteOnExit()
    Files.writeString(it, Files.readString(Path.of("stubs/backend/seed.json")).replace("2026-12-15", LocalDate.now().toString()))
}

/** Adds an item to the backend stand-in's collection at the path, as the backend would hold it. */
fun post(path: String, json: String) = (java.net.URL(System.getProperty("backend.url") + path).openConnection() as HttpURLConnection).run {
    requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
    outputStream.use { it.write(json.toByteArray()) }
    inputStream.use { String(it.readAllBytes()) }
}

/** The sync's download of the given repositories, as SyncExecutor runs them (off the main thread). */
fun syncDown(vararg tags: String) = runBlocking {
    withContext(Dispatchers.IO) {
        tags.map { GlobalContext.get().get<SyncRepository>(named(it)).syncDownWithRetry(SyncEntity(it, SyncType.DOWN)) }
    }
}

/**
 * A fresh process for the next test's start: androidx.startup keeps the initializers it has run,
 * and Picasso the instance the app's start sets, in process-wide singletons that test classes in
 * one Robolectric sandbox share; after an earlier start, Koin's initializer would not run again and
 * Picasso's would refuse. Called from @BeforeClass, and from @AfterClass for the classes that follow.
 */
fun freshStartup() {
    AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    // Before the sandbox's first test there is no main looper, and no start has set Picasso's instance.
    if (Looper.getMainLooper() != null) Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
}

/** SyncActivity, with the notification's intents that MainActivity hands it, run until the sync's stage is stored. */
fun syncOnScreen(app: AppApplication) {
    val back = { title: String -> SyncNotificationContent(Intent(app, SyncActivity::class.java), title, null) }
    val sync = Robolectric.buildActivity(SyncActivity::class.java, Intent(app, SyncActivity::class.java)
        .putExtra("SYNC_NOTIFICATION_INTENT", SyncNotificationIntent(back("Syncing"), back("Synced"), back("Sync failed")))).setup().get()
    val stage = { GlobalContext.get().get<SyncStageSupplier>().invoke() }
    for (i in 0 until 6) startedUntil(app) { stage() == "IN_PROGRESS" }
    for (i in 0 until 6) startedUntil(app) { sync.isFinishing || stage() != "IN_PROGRESS" }
    println("The sync ends: ${stage()}")
}

/**
 * Signed in and synced, the rep at [latitude], [longitude] with GPS on checks in from the card of
 * [customer] on the route of the day: the customer's screen, as the check-in opens it.
 */
fun checkInFromTheRoute(app: AppApplication, customer: String, latitude: Double, longitude: Double): GalriBexActivity {
    ShadowChoreographer.setPaused(true)
    offlineSegment(app)
    val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
    startedUntil(app) { auth.isFinishing }
    syncOnScreen(app)
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    shadowOf(app.getSystemService(LocationManager::class.java)).apply {
        setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis()
        })
    }
    val route = Robolectric.buildActivity(VisitActivity::class.java, VisitActivity.createIntent(app, null)).setup().get()
    startedUntil(app)
    route.findViewById<View>(R.id.see_poc_list_btn).performClick()
    startedUntil(app)
    val list = route.findViewById<RecyclerView>(R.id.recyclerview_visit_list)
    (0 until list.childCount).map { list.getChildAt(it) }.first { customer in texts(it) }
        .findViewById<View>(R.id.button_start_visit).performClick()
    val opened = startedUntil(app) { s -> s.any { it.opens(GalriBexActivity::class.java) } }.first { it.opens(GalriBexActivity::class.java) }
    val poc = Robolectric.buildActivity(GalriBexActivity::class.java, opened).setup().get()
    startedUntil(app)
    println("The customer's screen shows: ${texts(poc.window.decorView).filter { it.isNotEmpty() }}")
    return poc
}

/** The Tasks tab of the customer's screen, tapped as a user does, once its load has ended (no shimmer). */
fun tasksTab(poc: GalriBexActivity): View {
    val app = poc.application as AppApplication
    views(poc.window.decorView, TabLayout::class.java).filter { it.isShown }.flatMap { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!! } }
        .single { it.text == "Tasks" }.view.performClick()
    val tab = { poc.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<TaskFragment>().firstOrNull()?.view }
    startedUntil(app) { tab()?.findViewById<View>(R.id.task_shimmer)?.visibility == View.GONE }
    val shown = tab()!!
    println("The Tasks tab shows: " + listOf(R.id.task_shimmer, R.id.tasks_state_layout_fragment, R.id.coverage_card, R.id.recyclerView_tasks)
        .map { shown.findViewById<View>(it) }.filter { it.isShown }.map { "${it.resources.getResourceEntryName(it.id)} ${texts(it)}" })
    return shown
}

/** Starts the task named [name] from its card in the Tasks [tab], as its swipe button does at the swipe's end (TaskClickHandler). */
fun startFromItsCard(tab: View, name: String) {
    val list = tab.findViewById<RecyclerView>(R.id.recyclerView_tasks)
    val swipe = (0 until list.childCount).map { list.getChildAt(it) }.single { name in texts(it) }.findViewById<SwipeButton>(R.id.swipe_button)
    swipe.changeListener!!.onSwipeComplete(swipe)
}
