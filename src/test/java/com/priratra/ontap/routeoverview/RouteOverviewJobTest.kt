/*
 * Follows the app from sign-in through the day's first sync to the route overview, and checks the
 * rules behind the overview's contents directly against the database. Unlike the profile tests,
 * each test gets its own BackendStandIn, built in @Before from a copy of the seed whose fixed
 * visit date is moved to today. It is torn down in @After, with finished WorkManager work pruned
 * and the start reset. openedAfterTheSync signs in, writes a datafile that switches the requested
 * flags on, runs the sync screen and answers MainActivity, so a test receives the intent for the
 * next screen. The database tests skip the UI and call the local data source,
 * GetTaskOverviewContract and the task DAO.
 */
package com.priratra.ontap.routeoverview

import android.app.Activity
import android.content.Intent
import android.view.View
import app.account.entity.AccountEntity
import com.priratra.ontap.datasource.common.database.AppDatabase
import datasource.taskoverview.TaskOverviewLocalDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import routeoverview.tasks.GetTaskOverviewContract
import taskoverview.TaskOverviewModel
import taskoverview.TaskTag
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.featureflags.FeatureFlags
import app.notification.SyncNotificationContent
import app.notification.SyncNotificationIntent
import com.priratra.beesforce.R
import com.priratra.ontap.AppApplication
import com.priratra.ontap.NoCrashReports
import com.priratra.ontap.NoSecrets
import com.priratra.ontap.StartedApplication
import com.priratra.ontap.auth.opens
import com.priratra.ontap.auth.resetStart
import com.priratra.ontap.auth.signInToSync
import com.priratra.ontap.auth.startedUntil
import com.priratra.ontap.home.BottomNavBarHomeActivity
import com.priratra.ontap.quaterix.ui.QuateRixActivity
import com.priratra.ontap.sync.view.SyncActivity
import com.priratra.ontap.find
import com.priratra.ontap.tapText
import com.priratra.ontap.texts
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.time.LocalDate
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
import stubs.backend.BackendStandIn
import sync5.SyncStageSupplier

/** The route's overview, as the app opens it after the first sync of a day with tasks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, shadows = [NoSecrets::class, NoCrashReports::class],
    instrumentedPackages = ["com.priratra.ontap.tokens"])
class RouteOverviewJobTest {
    /**
     * There is a fresh backend for every test, because every test starts from a seed rewritten for
     * the current day.
     */
    private lateinit var backend: BackendStandIn
    /**
     * The getter reads the context on each use, so it follows the application that Robolectric
     * creates for each test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<AppApplication>()

    @Before
    fun start() {
        // Today's route: the seeded visits fall on the day the test runs.
        val seed = Files.createTempFile("seed", ".json").also { it.toFile().deleteOnExit() }
        // Every occurrence of the seed's fixed date string becomes today's ISO date, so the seeded
        // visits fall on the day the test runs.
        Files.writeString(seed, Files.readString(Path.of("stubs/backend/seed.json")).replace("2026-12-15", LocalDate.now().toString()))
        backend = BackendStandIn(seed)
        System.setProperty("backend.url", backend.start(0))
        System.setProperty("signin.user", "bdr-1")
    }

    @After
    fun stop() {
        // pruneWork removes finished work, and result.get() blocks until that is done, before the
        // start is reset.
        WorkManager.getInstance(app).pruneWork().result.get()
        resetStart()
        System.clearProperty("backend.url")
        System.clearProperty("signin.user")
        backend.stop()
    }

    /** The sync screen as MainActivity opens it after the sign-in, run until the sync's stage is stored. */
    private fun sync() {
        // Each notification content points back to SyncActivity and differs only in its title.
        val back = { title: String -> SyncNotificationContent(Intent(app, SyncActivity::class.java), title, null) }
        val intent = Intent(app, SyncActivity::class.java)
            .putExtra("SYNC_NOTIFICATION_INTENT", SyncNotificationIntent(back("Syncing"), back("Synced"), back("Sync failed")))
        val activity = Robolectric.buildActivity(SyncActivity::class.java, intent).setup().get()
        // Reads the sync's stage from Koin afresh on each call.
        val stage = { GlobalContext.get().get<SyncStageSupplier>().invoke() }
        // Waits first for IN_PROGRESS, so that the loop below can't end on a stage left over from
        // before the sync began.
        startedUntil(app) { stage() == "IN_PROGRESS" }
        // Calls startedUntil six times, each time waiting until the screen is finishing or the
        // stage has moved past IN_PROGRESS.
        for (i in 0 until 6) startedUntil(app) { activity.isFinishing || stage() != "IN_PROGRESS" }
        println("The sync ends: ${stage()}")
    }

    /**
     * Signs bdr-1 in, switches the given flags on (with the bottom navigation), syncs the day and
     * answers MainActivity as the sync screen does: gives what MainActivity then opens.
     */
    private fun openedAfterTheSync(vararg flags: String, screen: Class<*>): Intent {
        // signInToSync gives back MainActivity and the intent it used to start the sync screen,
        // which receiveResult below answers.
        val (main, syncScreen) = signInToSync(app)
        // bottom_navigation_bar is always on. For the flag day_challenges the list has two
        // entries, keyed bottom_navigation_bar and day_challenges, each switched on through
        // rollout r1.
        val features = (listOf("bottom_navigation_bar") + flags).joinToString(", ") {
            """{"id": "$it", "key": "$it", "rolloutId": "r1", "experimentIds": [], "variables": []}"""
        }
        // The FEATURES token in DATAFILE is replaced by that list before it is written; initialize
        // then loads the flags from it.
        File(app.filesDir, "optly-data-file-.json").writeText(DATAFILE.replace("FEATURES", features))
        GlobalContext.get().get<FeatureFlags>().initialize {}
        sync()
        // Delivers result code 100 for the sync screen's request, after which MainActivity starts
        // the screen the test waits for.
        shadowOf(main).receiveResult(syncScreen, 100, null)
        // Waits until some started intent opens the wanted screen, and first below picks that one
        // out of any others started.
        val opened = startedUntil(app) { s -> s.any { it.opens(screen) } }
        println("MainActivity opens: $opened")
        return opened.first { it.opens(screen) }
    }

    /**
     * Empty strings are dropped so that blank text views don't break the exact-list assertions.
     */
    private fun shown(activity: Activity) = texts(activity.window.decorView).filter { it.isNotEmpty() }
        .also { println("${activity.javaClass.simpleName} shows: $it") }

    @Test
    fun aRepWithTasksTodaySeesTheDaysChallengesAfterTheSync() {
        // day_challenges is the only flag added beyond the bottom navigation.
        val overview = openedAfterTheSync("day_challenges", screen = RouteOverviewActivity::class.java)
        // Robolectric only records the intent that MainActivity started, so it is built here into
        // a real activity.
        val activity = Robolectric.buildActivity(RouteOverviewActivity::class.java, overview).setup().get()
        startedUntil(app)
        // The backend's overview: "Check the cooler" is tagged "cooler", which the app doesn't know,
        // and is left out; the untagged one is a high-frequency task, with its account.
        assertEquals(listOf("Challenges of the day", "Survey the shelf", "High frequency", "1 POC", "Padaria Lua", "Go to route"), shown(activity))
        // "Go to route" opens the route of the day and closes the overview.
        tapText(activity.window.decorView, "Go to route")
        // Waits until, after the tap, an intent for the home screen has been started.
        val next = startedUntil(app) { s -> s.any { it.opens(BottomNavBarHomeActivity::class.java) } }
        println("Go to route opens: $next")
        // Both must hold: the home screen was started and the overview is finishing.
        assertTrue(next.any { it.opens(BottomNavBarHomeActivity::class.java) } && activity.isFinishing)
    }

    @Test
    fun aRepOpensTheDaysChallengesFromTheMonthsPerformance() {
        // With show_performance_overview also on, MainActivity is expected to open
        // QuateRixActivity rather than the overview.
        val performance = openedAfterTheSync("day_challenges", "show_performance_overview", screen = QuateRixActivity::class.java)
        val activity = Robolectric.buildActivity(QuateRixActivity::class.java, performance).setup().get()
        startedUntil(app)
        // The day's page, then the month's, whose button opens the day's challenges.
        activity.findViewById<View>(R.id.performance_button).performClick()
        startedUntil(app)
        assertTrue("See the challenges of the day" in shown(activity))
        activity.findViewById<View>(R.id.performance_button).performClick()
        val overview = startedUntil(app) { s -> s.any { it.opens(RouteOverviewActivity::class.java) } }.first { it.opens(RouteOverviewActivity::class.java) }
        // previous_screen_name carries the month page's title over to the overview.
        assertEquals("Month-to-date Performance", overview.getStringExtra("previous_screen_name"))
        val challenges = Robolectric.buildActivity(RouteOverviewActivity::class.java, overview).setup().get()
        startedUntil(app)
        // With the performance overview on, the overview has a way back.
        assertTrue("Survey the shelf" in shown(challenges))
        // The back control is found by its content description, and !! fails if no view has it.
        assertTrue(find(challenges.window.decorView) { it.contentDescription == "Back" }!!.isShown)
    }

    /**
     * Runs the work on the IO dispatcher and blocks until it is done, so that Room's queries are
     * kept off the main thread.
     */
    private fun <T> database(work: suspend AppDatabase.() -> T): T =
        runBlocking(Dispatchers.IO) { GlobalContext.get().get<AppDatabase>().work() }

    @Test
    fun theOverviewKeepsTheKnownTasksInTheirOrderWithTheirAccountsByName() {
        database {
            // The names make three orders differ: by code they are Padaria, Émporio, armazém; by
            // raw string they are Padaria, armazém, Émporio; ignoring case and accents they are
            // armazém, Émporio, Padaria.
            accountDao().insert(listOf("account-1" to "Padaria Lua", "account-2" to "Émporio Sol", "account-3" to "armazém Zé").map { (id, name) ->
                AccountEntity(id, null, name, "dc-1", null, null, null, null, null, null, null, null, true, null, "", null, "")
            })
        }
        val stored = GlobalContext.get().get<TaskOverviewLocalDataSource>()
        val overview = GlobalContext.get().get<GetTaskOverviewContract>()
        val items = runBlocking(Dispatchers.IO) {
            // deleteAndInsertAll replaces whatever overview was stored before with these three
            // tasks.
            stored.deleteAndInsertAll(listOf(
                TaskOverviewModel(name = "Shelf", order = 2, accountIds = listOf("account-1", "account-2", "account-3"), tags = listOf(TaskTag.EXECUTION)),
                TaskOverviewModel(name = "Cooler", order = 1, accountIds = listOf("account-1"), tags = listOf(TaskTag.UNKNOWN)),
                TaskOverviewModel(name = "Survey", order = 1, accountIds = listOf("account-3"))))
            // Both the list and its items are nullable here; !! fails on a null list or a null
            // item.
            overview()!!.map { it!! }
        }
        // The unknown tag's task is left out, the untagged one is a high-frequency task; accounts by
        // name as the reader's language sorts them (case and accents aside), not by their codes.
        assertEquals(listOf("Survey", "Shelf"), items.map { it.taskOverviewModel.name })
        // Survey was stored with no tags and comes back as HIGH_FREQUENCY, while Shelf keeps
        // EXECUTION.
        assertEquals(listOf(listOf(TaskTag.HIGH_FREQUENCY), listOf(TaskTag.EXECUTION)), items.map { it.taskOverviewModel.tags })
        // A plain string sort would put Padaria Lua first, because uppercase P sorts before
        // lowercase a and before É.
        assertEquals(listOf("armazém Zé", "Émporio Sol", "Padaria Lua"), items[1].accountList.map { it.name })
        // Nothing known left: no overview at all.
        assertNull(runBlocking(Dispatchers.IO) {
            // Only the UNKNOWN-tagged task is stored, so nothing is left after filtering and the
            // overview comes back null.
            stored.deleteAndInsertAll(listOf(TaskOverviewModel(name = "Cooler", order = 1, accountIds = listOf("account-1"), tags = listOf(TaskTag.UNKNOWN))))
            overview()
        })
    }

    @Test
    fun onlyTheRepsTasksWhoseDatesCoverTodayCountForTheDaysChallenges() {
        val today = LocalDate.now()
        database {
            // Raw SQL through the open helper writes the rows without building entity objects.
            val sql = openHelper.writableDatabase
            // visit-1 belongs to bdr-1 and visit-9 to bdr-2, and both are dated today.
            for ((visit, rep) in listOf("visit-1" to "bdr-1", "visit-9" to "bdr-2")) sql.execSQL(
                "INSERT INTO Visits (id, visit_id, bdr_id, account_id, delivery_center_id, priority, status, type, visit_date, is_synced, can_justify, count_total_tasks) " +
                    "VALUES (?, ?, ?, 'account-1', 'dc-1', 1, 'PENDING', 'PLANNED', ?, 1, 1, 0)", arrayOf("route-$visit", visit, rep, today.toString()))
            // task-1 ends today, task-2 ended yesterday, and task-9, on bdr-2's visit, ends in
            // three days; all of them started five days ago.
            for ((task, visit, end) in listOf(Triple("task-1", "visit-1", today), Triple("task-2", "visit-1", today.minusDays(1)),
                    Triple("task-9", "visit-9", today.plusDays(3)))) sql.execSQL(
                "INSERT INTO Task (id, account_id, visit_id, name, is_answered, executed_date, start_date, end_date, task_type, category, " +
                    "template_id, is_synced, ir_task_config_id, task_status, is_route_finished, updated_at) " +
                    "VALUES (?, 'account-1', ?, 'Task', 0, '', ?, ?, 'SIMPLE', 'EXECUTION', '', 1, '', 'AVAILABLE', 0, '')",
                arrayOf(task, visit, today.minusDays(5).toString(), "${end}T23:59:00"))
        }
        // The rep's id, as HasTasksTodayUseCaseImpl gives it: bdr-1's task that ended yesterday and bdr-2's don't count for bdr-1.
        assertEquals(listOf(1, 1, 0), listOf("bdr-1", "bdr-2", "bdr-3").map { database { taskDao().countTodayTasks(it) } })
    }

    companion object {
        /**
         * Rollout r1 sends all traffic to variation v1, whose featureEnabled is true, so every
         * flag put in place of FEATURES is on.
         */
        private const val DATAFILE = """{"version": "4", "projectId": "1", "accountId": "1", "revision": "3", "anonymizeIP": true,
 "botFiltering": false, "attributes": [], "audiences": [], "typedAudiences": [], "events": [], "experiments": [], "groups": [],
 "featureFlags": [FEATURES],
 "rollouts": [{"id": "r1", "experiments": [{"id": "e1", "key": "e1", "status": "Running", "layerId": "r1", "audienceIds": [],
   "forcedVariations": {}, "variations": [{"id": "v1", "key": "on", "featureEnabled": true, "variables": []}],
   "trafficAllocation": [{"entityId": "v1", "endOfRange": 10000}]}]}]}"""
    }
}
