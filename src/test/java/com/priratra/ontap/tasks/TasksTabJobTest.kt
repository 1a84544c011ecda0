package com.priratra.ontap.tasks

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.coverage.CoverageTaskModel
import app.survey.task.TaskModel
import app.ui.click.AbstractThrottledClickListener
import com.priratra.beesforce.R
import com.priratra.ontap.AppApplication
import com.priratra.ontap.NoCrashReports
import com.priratra.ontap.NoSecrets
import com.priratra.ontap.StartedApplication
import com.priratra.ontap.auth.opens
import com.priratra.ontap.auth.resetStart
import com.priratra.ontap.auth.startedUntil
import com.priratra.ontap.switchFlagsOn
import com.priratra.ontap.tasks.coverage.view.CoverageActivity
import com.priratra.ontap.tasks.survey.navigation.SurveyActivity
import java.net.HttpURLConnection
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * The customer's Tasks tab, as the check-in from the route opens it: the visit's tasks, its coverage
 * card, its empty state. A tall screen lays out the route's three cards and the tab's whole list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, shadows = [NoSecrets::class, NoCrashReports::class],
    instrumentedPackages = ["com.priratra.ontap.tokens"], qualifiers = "w400dp-h1600dp")
class TasksTabJobTest {
    private lateinit var backend: BackendStandIn
    private val app get() = ApplicationProvider.getApplicationContext<AppApplication>()

    @Before
    fun start() {
        backend = BackendStandIn(todaysSeed())
        System.setProperty("backend.url", backend.start(0))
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

    @Test
    fun theTasksTabListsTheVisitsTasksAndOpensThemAndTheCoverage() {
        // The coverage card's flags: monthly tasks visibility off, the coverage task list on.
        switchFlagsOn("coverage_task_list")
        val tab = tasksTab(checkInFromTheRoute(app, "Bar do Zé", -23.5506, -46.6334))
        val list = tab.findViewById<RecyclerView>(R.id.recyclerView_tasks)
        val cards = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(setOf("Check the cooler", "Cooler survey", "Cooler photos"),
            cards.map { it.findViewById<TextView>(R.id.text_view_title).text.toString() }.toSet())

        // The survey's card started as its swipe button does at the swipe's end.
        startFromItsCard(tab, "Cooler survey")
        val survey = startedUntil(app) { s -> s.any { it.opens(SurveyActivity::class.java) } }.single { it.opens(SurveyActivity::class.java) }
        println("The survey's card opens: $survey")
        assertEquals("task-survey-1", survey.getParcelableExtra<TaskModel>("TASK_MODEL_EXTRA")!!.id)

        // The coverage card counts the valid tasks over the open and valid ones, and opens them.
        val card = tab.findViewById<View>(R.id.coverage_card)
        val counter = card.findViewById<TextView>(R.id.coverage_counter).text.toString()
        card.findViewById<View>(R.id.button).performClick()
        val coverage = startedUntil(app) { s -> s.any { it.opens(CoverageActivity::class.java) } }.single { it.opens(CoverageActivity::class.java) }
        val tasks = coverage.getParcelableArrayListExtra<CoverageTaskModel>("TASKS_COVERAGE")!!
        println("The coverage card shows $counter and opens CoverageActivity for ${coverage.getStringExtra("VISIT_ID_BUNDLE")} with " +
            tasks.map { "${it.taskId} ${it.effectivenessResult}" })
        assertEquals(View.VISIBLE, card.visibility)
        assertEquals("visit-1", coverage.getStringExtra("VISIT_ID_BUNDLE"))
        assertEquals("${tasks.count { it.effectivenessResult.name == "VALID" }}/${tasks.count { it.effectivenessResult.name in setOf("VALID", "OPEN") }}", counter)
        assertEquals(listOf("coverage-1", "coverage-2", "coverage-3", "coverage-4").filter { id -> tasks.any { it.taskId == id } }, tasks.map { it.taskId })
    }

    @Test
    fun underTheDefaultFlagsTheCoverageCardStaysGone() {
        // Monthly tasks visibility on, the coverage task list off: the monthly accordion leads to the coverage tasks.
        switchFlagsOn("monthly_tasks_visibility")
        val tab = tasksTab(checkInFromTheRoute(app, "Bar do Zé", -23.5506, -46.6334))
        assertEquals(View.GONE, tab.findViewById<View>(R.id.coverage_card).visibility)
    }

    @Test
    fun aVisitWithNoTasksShowsTheTabsEmptyState() {
        // The tasks service answers no tasks, so account-3's visit has none.
        (URI("${System.getProperty("backend.url")}v1/tasks-bff/tasks").toURL().openConnection() as HttpURLConnection).apply {
            requestMethod = "PUT"; doOutput = true
            outputStream.use { it.write("""{"content": [], "pagination": {"page": 0, "pageSize": 9999, "totalElements": 0, "totalPages": 1}}""".toByteArray()) }
        }.responseCode
        val tab = tasksTab(checkInFromTheRoute(app, "Padaria Lua", -23.5701, -46.6401))
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE),
            listOf(R.id.tasks_state_layout_fragment, R.id.task_shimmer, R.id.recyclerView_tasks, R.id.coverage_card).map { tab.findViewById<View>(it).visibility })
    }
}
