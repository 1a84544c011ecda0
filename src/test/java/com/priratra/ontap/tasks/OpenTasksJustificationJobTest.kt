package com.priratra.ontap.tasks

import android.Manifest
import android.app.Activity
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.notification.SyncNotificationContent
import app.ui.click.AbstractThrottledClickListener
import app.notification.SyncNotificationIntent
import com.priratra.beesforce.R
import com.priratra.ontap.AppApplication
import com.priratra.ontap.NoCrashReports
import com.priratra.ontap.NoSecrets
import com.priratra.ontap.StartedApplication
import com.priratra.ontap.auth.opens
import com.priratra.ontap.auth.resetStart
import com.priratra.ontap.auth.startedUntil
import com.priratra.ontap.auth.ui.AuthActivity
import com.priratra.ontap.galribex.galribex.view.GalriBexActivity
import com.priratra.ontap.sync.view.SyncActivity
import com.priratra.ontap.tasks.melrerio.navigation.MelreRioActivity
import com.priratra.ontap.texts
import com.priratra.ontap.visit.activity.VisitActivity
import java.net.HttpURLConnection
import java.net.URI
import java.nio.file.Files
import java.nio.file.Path
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.priratra.ontap.datasource.common.database.AppDatabase
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.BackendStandIn
import sync5.SyncStageSupplier

/** The open tasks of a visit, justified at check-out, are stored and sent with the sync's justifications. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, shadows = [NoSecrets::class, NoCrashReports::class],
    instrumentedPackages = ["com.priratra.ontap.tokens"])
class OpenTasksJustificationJobTest {
    private lateinit var backend: BackendStandIn
    private lateinit var address: String
    private val app get() = ApplicationProvider.getApplicationContext<AppApplication>()

    @Before
    fun start() {
        // Today's route: the seeded visits fall on the day the test runs.
        val seed = Files.createTempFile("seed", ".json").also { it.toFile().deleteOnExit() }
        Files.writeString(seed, Files.readString(Path.of("stubs/backend/seed.json")).replace("2026-12-15", LocalDate.now().toString()))
        backend = BackendStandIn(seed)
        address = backend.start(0)
        System.setProperty("backend.url", address)
        System.setProperty("signin.user", "bdr-1")
    }

    @After
    fun stop() {
        AbstractThrottledClickListener::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.set(null, null)
        WorkManager.getInstance(app).pruneWork().result.get()
        resetStart()
        System.clearProperty("backend.url")
        System.clearProperty("signin.user")
        backend.stop()
    }

    /** SyncActivity, with the notification's intents that MainActivity hands it, run until the sync's stage is stored. */
    private fun sync() {
        val back = { title: String -> SyncNotificationContent(Intent(app, SyncActivity::class.java), title, null) }
        val sync = Robolectric.buildActivity(SyncActivity::class.java, Intent(app, SyncActivity::class.java)
            .putExtra("SYNC_NOTIFICATION_INTENT", SyncNotificationIntent(back("Syncing"), back("Synced"), back("Sync failed")))).setup().get()
        val stage = { GlobalContext.get().get<SyncStageSupplier>().invoke() }
        for (i in 0 until 6) startedUntil(app) { stage() == "IN_PROGRESS" }
        for (i in 0 until 6) startedUntil(app) { sync.isFinishing || stage() != "IN_PROGRESS" }
        println("The sync ends: ${stage()}")
    }

    private fun click(root: View, text: String) = views(root, TextView::class.java).first { it.text.toString() == text }
        .let { var v: View = it; while (!v.hasOnClickListeners()) v = v.parent as View; v.performClick() }

    /** Signed in and synced, the rep checks in at account-1 and, at check-out, opens "Justify open tasks". */
    private fun justifyOpenTasks(): MelreRioActivity {
        ShadowChoreographer.setPaused(true)
        offlineSegment(app)
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        startedUntil(app) { auth.isFinishing }
        sync()
        // The rep at account-1, GPS on, checks in from the route's card.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
                latitude = -23.5506; longitude = -46.6334; time = System.currentTimeMillis()
            })
        }
        val route = Robolectric.buildActivity(VisitActivity::class.java, VisitActivity.createIntent(app, null)).setup().get()
        startedUntil(app)
        route.findViewById<View>(R.id.see_poc_list_btn).performClick()
        startedUntil(app)
        route.findViewById<RecyclerView>(R.id.recyclerview_visit_list).findViewById<View>(R.id.button_start_visit).performClick()
        val customer = startedUntil(app) { s -> s.any { it.opens(GalriBexActivity::class.java) } }.first { it.opens(GalriBexActivity::class.java) }
        val poc = Robolectric.buildActivity(GalriBexActivity::class.java, customer).setup().get()
        startedUntil(app)
        println("The customer's screen shows: ${texts(poc.window.decorView).filter { it.isNotEmpty() }}")

        // Check out: the visit's three open tasks are to be justified first.
        poc.findViewById<View>(R.id.button_account_details_action_checkout).performClick()
        val sheet = { poc.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is DialogFragment } as DialogFragment? }
        startedUntil(app) { sheet() != null }
        val shown = texts(sheet()!!.requireView())
        println("Check out shows: $shown")
        assertTrue(shown.containsAll(listOf("Justify tasks", "Justify open tasks")))
        click(sheet()!!.requireView(), "Justify open tasks")
        val justify = startedUntil(app) { s -> s.any { it.opens(MelreRioActivity::class.java) } }.first { it.opens(MelreRioActivity::class.java) }
        val screen = Robolectric.buildActivity(MelreRioActivity::class.java, justify).setup().get()
        startedUntil(app)
        println("The justification screen shows: ${texts(screen.window.decorView).filter { it.isNotEmpty() }}")
        return screen
    }

    @Test
    fun aRepJustifiesTheOpenTasksAtCheckOutAndTheSyncSendsThem() {
        val screen = justifyOpenTasks()
        // Each task's page takes a reason; the row's check animation runs on the render thread,
        // which Robolectric has none of: its end is reported as that thread would.
        for (page in 0 until 3) {
            val row = screen.supportFragmentManager.fragments.last { it.isResumed }.requireView()
                .findViewById<RecyclerView>(R.id.recyclerView_justify_choices).getChildAt(0)
            row.performClick()
            (AnimatedVectorDrawable::class.java.getDeclaredField("mAnimatorListener").apply { isAccessible = true }
                .get(row.findViewById<View>(R.id.relativeLayout_item_row).background) as Animator.AnimatorListener).onAnimationEnd(ValueAnimator())
            startedUntil(app) { screen.currentPage() > page }
        }
        startedUntil(app) { screen.findViewById<View>(R.id.textView_default_last) != null }
        println("then: ${texts(screen.findViewById<View>(R.id.textView_default_last).parent as View)}")
        screen.findViewById<View>(R.id.textView_default_last).performClick()
        startedUntil(app) { screen.isFinishing }
        val stored = runBlocking(Dispatchers.IO) { GlobalContext.get().get<AppDatabase>().taskDao().selectAllTasks() }
            .filter { it.visitId == "visit-1" }.map { "${it.id} ${it.taskStatus} ${it.justification} synced=${it.isSynced}" }
        println("The screen closes with ${shadowOf(screen).resultCode}; visit-1's tasks stored: $stored")
        assertEquals(3, stored.count { it.endsWith("JUSTIFIED The store was closed synced=false") })

        // The next sync, from SyncActivity, sends them with its justification upload.
        sync()
        val posted = URI("${address}v1/tasks-facade/tasks-facade").toURL().readText()
        println("The tasks facade now holds: $posted")
        assertEquals(3, Regex(""""justification":"The store was closed"[^}]*"taskAction":"JUSTIFICATION_UPDATE"""").findAll(posted).count())
    }

    @Test
    fun withNoJustificationOptionsTheScreenShowsItsErrorAndStaysOpen() {
        // The backend answers no justification options, so none are stored by the sync.
        (URI("${address}v1/tasks-bff/justifications").toURL().openConnection() as HttpURLConnection).apply {
            requestMethod = "PUT"; doOutput = true; outputStream.use { it.write("[]".toByteArray()) }
        }.responseCode
        val screen = justifyOpenTasks()
        println("The screen is finishing: ${screen.isFinishing}, with result ${shadowOf(screen).resultCode}")
        assertFalse(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        println("The error dialog shows: ${texts(dialog.requireView())}")
        assertTrue(texts(dialog.requireView()).contains(screen.getString(R.string.task_justification_dialog_error_title)))
    }
}
