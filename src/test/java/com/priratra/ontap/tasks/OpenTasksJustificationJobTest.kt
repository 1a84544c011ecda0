/*
 * Drives the check-out flow end to end against a local backend: the rep checks in, taps Check out,
 * opens the justification screen from the sheet, picks a reason for each open task, and a sync
 * then posts those justifications. justifyOpenTasks is the path both tests share. The second test
 * first empties the backend's justification options, so the screen shows an error instead. start
 * must run before each test because it sets the backend.url and signin.user properties. stop
 * clears the static click state, the WorkManager records and those properties, so each test begins
 * clean.
 */
package com.priratra.ontap.tasks

import android.app.Activity
import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.drawable.AnimatedVectorDrawable
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.ui.click.AbstractThrottledClickListener
import com.priratra.beesforce.R
import com.priratra.ontap.AppApplication
import com.priratra.ontap.NoCrashReports
import com.priratra.ontap.NoSecrets
import com.priratra.ontap.StartedApplication
import com.priratra.ontap.auth.opens
import com.priratra.ontap.auth.resetStart
import com.priratra.ontap.auth.startedUntil
import com.priratra.ontap.tasks.melrerio.navigation.MelreRioActivity
import com.priratra.ontap.tapText
import com.priratra.ontap.texts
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
import stubs.backend.BackendStandIn

/** The open tasks of a visit, justified at check-out, are stored and sent with the sync's justifications. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, shadows = [NoSecrets::class, NoCrashReports::class],
    instrumentedPackages = ["com.priratra.ontap.tokens"])
class OpenTasksJustificationJobTest {
    /**
     * An HTTP backend built fresh for each test from a seed file whose visit date is changed to
     * today.
     */
    private lateinit var backend: BackendStandIn
    /**
     * Base URL of the backend. Paths such as v1/tasks-facade/tasks-facade are appended to it
     * directly, so it has to end with a separator.
     */
    private lateinit var address: String
    /**
     * Read on every use, so it always follows the application instance Robolectric made for the
     * current test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<AppApplication>()

    @Before
    fun start() {
        // Today's route: the seeded visits fall on the day the test runs.
        val seed = Files.createTempFile("seed", ".json").also { it.toFile().deleteOnExit() }
        // Without this date swap the seeded visits would fall on a fixed day, and today's route
        // would show none of them. The change is written to a temp copy so the shared seed file
        // stays untouched.
        Files.writeString(seed, Files.readString(Path.of("stubs/backend/seed.json")).replace("2026-12-15", LocalDate.now().toString()))
        backend = BackendStandIn(seed)
        // start(0) returns the address that the app is then pointed at through backend.url.
        address = backend.start(0)
        System.setProperty("backend.url", address)
        System.setProperty("signin.user", "bdr-1")
    }

    @After
    fun stop() {
        // The field is static, since it is set on a null receiver, so its value outlives the test.
        // Clearing it keeps one test's last click from carrying over to the next test's first
        // click.
        AbstractThrottledClickListener::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.set(null, null)
        // pruneWork drops finished work records. get() blocks until that is done, so no records
        // are left for the next test.
        WorkManager.getInstance(app).pruneWork().result.get()
        resetStart()
        System.clearProperty("backend.url")
        System.clearProperty("signin.user")
        backend.stop()
    }

    private fun sync() = syncOnScreen(app)

    /**
     * Clicks the first TextView whose text equals text exactly, climbing to the nearest ancestor
     * that has a click listener. If nothing matches, this throws NoSuchElementException. If the
     * climb passes the root view, the cast to View fails.
     */
    private fun click(root: View, text: String) = views(root, TextView::class.java).first { it.text.toString() == text }
        .let { var v: View = it; while (!v.hasOnClickListeners()) v = v.parent as View; v.performClick() }

    /** Signed in and synced, the rep checks in at account-1 and, at check-out, opens "Justify open tasks". */
    private fun justifyOpenTasks(): MelreRioActivity {
        // The returned activity is the one whose check-out sheet is searched below.
        val poc = checkInFromTheRoute(app, "Bar do Zé", -23.5506, -46.6334)

        // Check out: the visit's three open tasks are to be justified first.
        tapText(poc.window.decorView, "Check out")
        // A lambda rather than a value. The sheet is a DialogFragment held in some top-level
        // fragment's child manager, and it only exists once the Check out tap has been processed,
        // so it is looked up again on each call.
        val sheet = { poc.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is DialogFragment } as DialogFragment? }
        startedUntil(app) { sheet() != null }
        val shown = texts(sheet()!!.requireView())
        println("Check out shows: $shown")
        assertTrue(shown.containsAll(listOf("Justify tasks", "Justify open tasks")))
        click(sheet()!!.requireView(), "Justify open tasks")
        // Robolectric records started activities but does not launch them. The intent that opens
        // MelreRioActivity is taken from the started intents and built by hand on the next line.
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
            // The last resumed fragment is the page in view. Its first choice row is the reason
            // picked for every task.
            val row = screen.supportFragmentManager.fragments.last { it.isResumed }.requireView()
                .findViewById<RecyclerView>(R.id.recyclerView_justify_choices).getChildAt(0)
            row.performClick()
            (AnimatedVectorDrawable::class.java.getDeclaredField("mAnimatorListener").apply { isAccessible = true }
                .get(row.findViewById<View>(R.id.relativeLayout_item_row).background) as Animator.AnimatorListener).onAnimationEnd(ValueAnimator())
            // Waits for the pager to move past this page before the next row is read. With three
            // tasks, the loop ends on the last page.
            startedUntil(app) { screen.currentPage() > page }
        }
        // The final button only appears after the third reason is picked.
        startedUntil(app) { screen.findViewById<View>(R.id.textView_default_last) != null }
        println("then: ${texts(screen.findViewById<View>(R.id.textView_default_last).parent as View)}")
        screen.findViewById<View>(R.id.textView_default_last).performClick()
        startedUntil(app) { screen.isFinishing }
        // Read straight from the database DAO on the IO dispatcher. Each task is flattened to one
        // line, so the assertion below checks status, reason and sync flag together.
        val stored = runBlocking(Dispatchers.IO) { GlobalContext.get().get<AppDatabase>().taskDao().selectAllTasks() }
            .filter { it.visitId == "visit-1" }.map { "${it.id} ${it.taskStatus} ${it.justification} synced=${it.isSynced}" }
        println("The screen closes with ${shadowOf(screen).resultCode}; visit-1's tasks stored: $stored")
        // All three tasks must be JUSTIFIED with the first option's reason and still unsynced:
        // stored locally but not yet sent.
        assertEquals(3, stored.count { it.endsWith("JUSTIFIED The store was closed synced=false") })

        // The next sync, from SyncActivity, sends them with its justification upload.
        sync()
        // The backend returns what was posted to the facade.
        val posted = URI("${address}v1/tasks-facade/tasks-facade").toURL().readText()
        println("The tasks facade now holds: $posted")
        // [^}]* keeps each match inside one JSON object, so a justification and a
        // JUSTIFICATION_UPDATE from different tasks can't pair up. A task whose taskAction key
        // comes before its justification key is not counted.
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
        // With no options the screen must neither finish nor set a result, so the default
        // RESULT_CANCELED remains.
        assertFalse(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        // single() fails on zero dialogs or on several, so exactly one dialog, the error dialog,
        // must be showing.
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        println("The error dialog shows: ${texts(dialog.requireView())}")
        assertTrue(texts(dialog.requireView()).contains(screen.getString(R.string.task_justification_dialog_error_title)))
    }
}
