/*
 * Drives sign-in and sync under Robolectric against a BackendStandIn server, then reads the
 * results back through the app's own Koin-provided repositories and local sources. Each test first
 * signs in through AuthActivity with a saved feature-flag datafile and an offline analytics
 * client. It then either opens SyncActivity and waits on the stored sync stage, or calls one named
 * SyncRepository directly. The backend address and sign-in user are set as system properties
 * before each test. stopBackend clears them along with WorkManager's finished work and the startup
 * and Picasso singletons, so the next test starts from fresh process state.
 */
package com.priratra.ontap.sync

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.featureflags.FeatureFlags
import app.notification.SyncNotificationContent
import app.sync3.GsonHelper.fromWorkData
import app.notification.SyncNotificationIntent
import app.sollalio.AccountFlagRepository
import app.state.SuccessState
import app.syvirel.SyviRelRepository
import app.ticket.status.TicketStatus
import app.tickets.GetTicketsUseCase
import app.tickets.Ticket
import com.priratra.ontap.NoCrashReports
import com.priratra.ontap.NoSecrets
import com.priratra.ontap.StartedApplication
import com.priratra.ontap.auth.ui.AuthActivity
import com.priratra.ontap.sync.model.entity.SyncEntity
import com.priratra.ontap.sync.model.status.Status
import com.priratra.ontap.sync.model.worker.SyncWorkerStatus
import com.priratra.ontap.sync.service.SyncWorker
import com.priratra.ontap.sync.model.sync_type.SyncType
import com.priratra.ontap.sync.view.SyncActivity
import com.priratra.ontap.texts
import com.priratra.ontap.datasource.midalin.dao.RevenueChartDao
import app.revenue.RevenueChart
import revenue.RevenueChartModel
import com.segment.analytics.Analytics
import com.segment.analytics.ConnectionFactory
import com.squareup.picasso.Picasso
import datasource.categorypockpi.CategoryMidaLinLocalSource
import history.TaskHistoryLocalSource
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kpi.repository.FlexibleKpisRepository
import kpi.repository.RevenueChartRepository
import midalin.flexible.FlexibleKpisLocalSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pillars.PillarsState
import stubs.backend.BackendStandIn
import sync.repository.SyncRepository
import sync5.SyncStageSupplier

/**
 * The non-essential part of a full sync, run from SyncActivity as the app runs it after sign-in:
 * account flags, category and pillar KPIs, flexible KPIs, the task history and the rep's support
 * tickets come from the backend stand-in and land in Room, where the screens read them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, shadows = [NoSecrets::class, NoCrashReports::class],
    instrumentedPackages = ["com.priratra.ontap.tokens"])
class NonEssentialSyncJobTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        // The seeded visits and flags fall on the day the test runs.
        val seed = Files.createTempFile("seed", ".json").also { it.toFile().deleteOnExit() }
        // Reads the shared seed from the working directory, shifts its fixed day to today and
        // writes the result to a temp file deleted on JVM exit, leaving the shared seed unchanged.
        Files.writeString(seed, Files.readString(Path.of("stubs/backend/seed.json")).replace("2026-12-15", LocalDate.now().toString()))
        backend = BackendStandIn(seed)
        // start is passed 0 and returns the address that the app is pointed at through
        // backend.url.
        System.setProperty("backend.url", backend.start(0))
        System.setProperty("signin.user", "bdr-1")
    }

    @After
    fun stopBackend() {
        // Drops finished work records so the next test's getWorkInfosByTag(...).single() sees only
        // its own sync run; get() blocks until the prune completes.
        WorkManager.getInstance(ApplicationProvider.getApplicationContext()).pruneWork().result.get()
        // Clears androidx.startup's static instance by reflection so the next application start
        // runs its initializers again.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // Clears Picasso's singleton the same way, so the next start can set it up again instead
        // of finding it already set.
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        System.clearProperty("backend.url")
        System.clearProperty("signin.user")
        backend.stop()
    }

    /**
     * Polls done up to steps times: each round advances the main looper by 100 ms of fake time,
     * then sleeps 50 ms of real time for work on other threads. With the default 300 steps, that
     * is 30 s of looper time and 15 s of sleep. It returns without failing when time runs out,
     * leaving the caller's assertions to decide.
     */
    private fun idleUntil(steps: Int = 300, done: () -> Boolean) {
        for (i in 0 until steps) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * Signs bdr-1 in through AuthActivity, with the tickets list's flag (the full sync then
     * downloads the tickets) and the [flags] on in Optimizely's saved datafile, and an offline
     * Segment client.
     */
    private fun signIn(vararg flags: String) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // runCatching ignores a failure to set the analytics singleton, as when an earlier test in
        // the same process has already set one; the client's connections always throw, so nothing
        // is sent.
        runCatching {
            Analytics.setSingletonInstance(Analytics.Builder(app, "test-write-key").connectionFactory(object : ConnectionFactory() {
                override fun openConnection(url: String): HttpURLConnection = throw IOException("offline")
            }).build())
        }
        // Writes a minimal datafile with one rollout r1 whose only variation has featureEnabled
        // true. It adds one feature flag per requested key plus the tickets flag, all tied to r1.
        // For signIn("sync_bff_down_non_essential"), the flags become f0 =
        // sync_bff_down_non_essential and f1 = enable_both_open_tickets_and_tickets_history.
        File(app.filesDir, "optly-data-file-.json").writeText("""{"version": "4", "projectId": "0", "accountId": "0",
            "revision": "2", "anonymizeIP": true, "botFiltering": false, "attributes": [], "audiences": [], "typedAudiences": [],
            "events": [], "experiments": [], "groups": [], "rollouts": [{"id": "r1", "experiments": [{"id": "e1", "key": "e1",
            "status": "Running", "layerId": "r1", "audienceIds": [], "variations": [{"id": "v1", "key": "on", "featureEnabled": true,
            "variables": []}], "trafficAllocation": [{"entityId": "v1", "endOfRange": 10000}], "forcedVariations": {}}]}],
            "featureFlags": [${(flags.toList() + "enable_both_open_tickets_and_tickets_history").mapIndexed { i, f ->
                """{"id": "f$i", "key": "$f", "rolloutId": "r1", "experimentIds": [], "variables": []}""" }.joinToString()}]}""")
        // Called after the file is written so that the flag initialization can find the saved
        // datafile.
        GlobalContext.get().get<FeatureFlags>().initialize {}
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        // Sign-in is taken as done once AuthActivity is finishing.
        idleUntil { auth.isFinishing }
    }

    /**
     * Reads the stored sync stage through the app's supplier; the helpers compare it with strings
     * such as "IN_PROGRESS" and "USER_IN_THE_ROUTE".
     */
    private fun stage() = GlobalContext.get().get<SyncStageSupplier>().invoke()

    /**
     * Runs a suspending read on the IO dispatcher and blocks the test thread until it returns,
     * which keeps Room queries off the main thread.
     */
    private fun <T> read(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun tickets(accountId: String): List<Ticket> = read {
        // Asks for every status in ALL_TICKETS_GROUP; the cast to SuccessState makes any other
        // state fail the test with a ClassCastException.
        GlobalContext.get().get<GetTicketsUseCase>().getTickets(accountId, TicketStatus.ALL_TICKETS_GROUP.map { it.status }, false)
    }.let { (it as SuccessState).result }

    /** Opens SyncActivity as MainActivity does after sign-in and waits for the stored stage; gives the entities' outcomes. */
    private fun syncFromSyncActivity(): List<SyncWorkerStatus> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Each notification content only reopens SyncActivity with a title; the three cover the
        // syncing, synced and failed notifications.
        val back = { title: String -> SyncNotificationContent(Intent(app, SyncActivity::class.java), title, null) }
        val activity = Robolectric.buildActivity(SyncActivity::class.java, Intent(app, SyncActivity::class.java)
            .putExtra("SYNC_NOTIFICATION_INTENT", SyncNotificationIntent(back("Syncing"), back("Synced"), back("Sync failed")))).setup().get()
        // Two waits are needed: a single wait on a stage other than IN_PROGRESS would pass at
        // once, before the sync has even started.
        idleUntil { stage() == "IN_PROGRESS" }
        idleUntil { stage() != "IN_PROGRESS" }
        // A short wait of up to 20 rounds for the activity to finish after the outcome; an
        // activity that does not finish does not fail the test here.
        idleUntil(20) { activity.isFinishing }
        println("SyncActivity shows: ${texts(activity.window.decorView)}, stage ${stage()}")

        // No entity failed: the stage of a sync that succeeded whole, opened from outside the route.
        assertEquals("USER_IN_THE_ROUTE", stage())
        // single() expects exactly one SyncWorker run on record, which the prune in stopBackend
        // keeps true between tests; its output decodes into SyncWorkerStatus entries, each naming
        // its SyncEntity.
        return WorkManager.getInstance(app).getWorkInfosByTag(SyncWorker::class.java.name).get().single().outputData.fromWorkData()
    }

    @Test
    fun aFullSyncEndsSuccessAndLandsTheKpisFlagsHistoryAndTicketsWhereTheScreensReadThem() {
        signIn()
        val entities = syncFromSyncActivity()
        // containsAll rather than equality: other entities may run as well, but these six must be
        // among them.
        assertTrue(entities.map { it.syncEntity!!.tag }.containsAll(listOf("SyncAccountFlagRepository", "SyncMidaLinRepository",
            "SyncTaskHistoryRepository", "SyncTicketRepository", "SyncSyviRelRepository", "SyncFlexibleKpisRepository")))
        // distinct() collapses the statuses, so the list equals [SUCCEED] only if every entity
        // succeeded.
        assertEquals(listOf(Status.SUCCEED), entities.map { it.status }.distinct())
        val koin = GlobalContext.get()
        val flags = read { koin.get<AccountFlagRepository>().getAllByAccount("account-1", false, false).getOrThrow() }
        assertEquals(listOf("missed_last_visit"), flags.map { it.flagId.flagId })
        val categories = read { koin.get<CategoryMidaLinLocalSource>().getByAccountId("account-1") }.flatMap { it.categories }
        // Month values per category in stored order; Coverage carries two values, 12 and 0.
        assertEquals(listOf("Volume" to listOf(120.5f), "Engagement" to listOf(14f), "Digital adoption" to listOf(23f), "Relevance" to listOf(7f),
            "Coverage" to listOf(12f, 0f)), categories.map { c -> c.name to c.metadata.map { it.monthKpiValue } })
        val pillar = read { koin.get<SyviRelRepository>().getPillarKpis("pillar-sales") }
        assertEquals(listOf("Volume" to listOf("Hectoliters sold")), pillar.map { c -> c.categoryModel.name to c.userKpisModels.map { it.name } })
        // Posted with the ids of today's visits, the flexible KPIs answer holds account-1's.
        val flexible = read { koin.get<FlexibleKpisRepository>().getById("account-1", false).getOrThrow() }
        assertEquals(listOf("Cooler checklist"), flexible.map { it.title })
        // Stored under the answer's document id, which differs from the KPI's own id.
        assertEquals(listOf("doc-1"), read { koin.get<FlexibleKpisLocalSource>().getById("account-1") }.map { it.documentId })
        val history = read { koin.get<TaskHistoryLocalSource>().getListTaskHistoryByAccountId("account-1") }
        // Pairs of open and effective task counts: one history row for account-1, with 1 open and
        // 1 effective task.
        assertEquals(listOf(1 to 1), history.map { it.openTasksCount to it.effectiveTasksCount })
        // The tickets list reads Room by account and status: account-2's ticket stays out.
        assertEquals(listOf("Cooler not cooling", "Missing invoice"), tickets("account-1").map { it.subject }.sorted())
        // account-2's own ticket is checked by its status alone.
        assertEquals(listOf("IN_PROGRESS"), tickets("account-2").map { it.status })
    }

    @Test
    fun withTheBffSyncOnTheOneNonEssentialDownloadLandsTheFlagsAndTickets() {
        signIn("sync_bff_down_non_essential")
        val entities = syncFromSyncActivity()

        // With this flag on, a SyncNonEssentialRepository entity runs and no separate ticket
        // entity does, yet flags and tickets still reach Room.
        assertTrue(entities.any { it.syncEntity!!.tag == "SyncNonEssentialRepository" })
        assertTrue(entities.none { it.syncEntity!!.tag == "SyncTicketRepository" })
        assertEquals(listOf(Status.SUCCEED), entities.map { it.status }.distinct())
        val flags = read { GlobalContext.get().get<AccountFlagRepository>().getAllByAccount("account-3", false, false).getOrThrow() }
        assertEquals(listOf("missed_last_visit"), flags.map { it.flagId.flagId })
        assertEquals(listOf("Empty kegs not collected"), tickets("account-3").map { it.subject })
    }

    @Test
    fun aTicketSyncThatFailsKeepsTheTicketsAlreadyStored() {
        signIn()
        val sync = GlobalContext.get().get<SyncRepository>(named("SyncTicketRepository"))
        // A first successful sync stores the tickets that the failing sync must then leave in
        // place.
        assertEquals(PillarsState.Success, read { sync.syncDownWithRetry(SyncEntity("SyncTicketRepository", SyncType.DOWN)) })

        // From here the server answers the tickets path with 503, so the retrying sync ends in an
        // error.
        backend.failWith("v1/tickethistory-service/tickets", 503)
        val failed = read { sync.syncDownWithRetry(SyncEntity("SyncTicketRepository", SyncType.DOWN)) }

        assertTrue(failed is PillarsState.Error)
        // The same two subjects as before the failure: a failed download does not clear the stored
        // tickets.
        assertEquals(listOf("Cooler not cooling", "Missing invoice"), tickets("account-1").map { it.subject }.sorted())
    }

    @Test
    fun aRevenueChartSyncThatFailsKeepsTheChartsStored() {
        signIn()
        // Seeds one chart row directly, since no successful chart sync runs in this test.
        read { GlobalContext.get().get<RevenueChartRepository>().deleteAndInsertAll(listOf(RevenueChartModel("account-1", true, emptyList()))) }
        backend.failWith("v1/sales-dorderia-service/revenueChart", 503)
        val failed = read { GlobalContext.get().get<SyncRepository>(named("SyncRevenueChartRepository")).syncDownWithRetry(SyncEntity("SyncRevenueChartRepository", SyncType.DOWN)) }

        assertTrue(failed is PillarsState.Error)
        // The nullable read makes a missing row give null, which then fails the comparison with
        // account-1.
        assertEquals("account-1", read<RevenueChart?> { GlobalContext.get().get<RevenueChartDao>().getRevenueChartData("account-1") }?.accountId)
    }
}
