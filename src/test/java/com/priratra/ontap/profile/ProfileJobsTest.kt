/*
 * Drives the profile screens end to end under Robolectric against one BackendStandIn that the
 * whole class shares. The backend is started once, and its URL and the sign-in user reach the app
 * through system properties. Each test signs the rep in, runs the named sync repositories, then
 * builds each next screen from the intent that a click on the previous one started. Data a sync
 * reads must be PUT before that sync runs, so putJson comes before signInRep except where a later
 * Sync button does the fetching. After each test forgetProcessStart clears the process-wide caches
 * so the next app start runs whole.
 */
package com.priratra.ontap.profile

import com.priratra.ontap.NoCrashReports
import com.priratra.ontap.NoSecrets
import com.priratra.ontap.profile.views.activity.CoinsWalletActivity
import com.priratra.ontap.profile.views.activity.DordeRiaActivity
import com.priratra.ontap.profile.views.activity.TaskHistoryDetailActivity
import com.priratra.ontap.profile.views.activity.TaskHistoryMainActivity
import com.priratra.ontap.find
import com.priratra.ontap.texts
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.state5.LoadState
import com.priratra.beesforce.R
import com.priratra.ontap.profile.views.performance.PerformanceFragment
import com.priratra.ontap.uitoolkit.button.BFButton
import kpi2.OnTapUserKpisPreferences
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog
import java.nio.file.Path
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/** The rep's profile and rewards, from the app's start: the profile, both wallets, the task history. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = RestartedApplication::class,
    shadows = [NoSecrets::class, NoCrashReports::class],
    instrumentedPackages = ["com.priratra.ontap.tokens"],
)
/**
 * The backend lives for the whole class and is never reset between tests, so data PUT by one test
 * stays for later ones unless a path is replaced again.
 */
class ProfileJobsTest {

    /**
     * Runs after every test; RestartedApplication clears the same caches again when the next test
     * starts the app.
     */
    @After fun forgetStart() = forgetProcessStart()

    @Test
    fun aRepOpensTheProfileAndSeesTheirNameAndWallets() {
        // Only the profile repository syncs before the profile opens, so the expected texts below
        // come from the backend's seed data.
        signInRep("SyncProfileRepository")
        // texts collects the strings shown under the decor view; containsAll below ignores their
        // order and any extra ones.
        val shown = texts(openProfile().window.decorView)
        println("Profile shows: $shown")
        assertTrue(shown.containsAll(listOf("Hello, Ana Souza!", "Coins", "Variable compensation", "Task history")))
    }

    @Test
    fun aRepOpensTheCoinsWallet() {
        // This month's wallet, with yesterday (or, on the 1st, tomorrow) a bonus day at x3.
        val today = LocalDate.now()
        // For a run on the 15th, bonusDay is 14; on the 1st it is 2.
        val bonusDay = if (today.dayOfMonth == 1) 2 else today.dayOfMonth - 1
        // The period is written as MM/yyyy so it names the current month, and it is PUT before
        // signInRep so that SyncCoinsRepository pulls it down.
        putJson(url, "v1/bees-force-coins-service/wallet", """[{"id": "wallet-now", "period": "${today.format(DateTimeFormatter.ofPattern("MM/yyyy"))}",
            "bdrId": "bdr-1", "vendorId": "vendor-1", "maxCoins": 400, "totalCoinsEarned": 150, "bonusDayMultiplier": 3,
            "monthlyCoins": {"maxCoins": 400, "totalCoinsEarned": 150},
            "dailyCoins": [{"day": $bonusDay, "maxCoins": 20, "totalCoinsEarned": 20, "bonus": true}]}]""")
        signInRep("SyncProfileRepository", "SyncCoinsRepository")
        // clickText returns the next intent the profile started; !! fails the test if tapping
        // Coins started nothing.
        val started = clickText(openProfile(), "Coins")!!
        assertEquals("Ana Souza", started.getStringExtra("userName"))

        // Robolectric records started intents without launching them, so the recorded intent is
        // built here into a fresh activity.
        val wallet = open(CoinsWalletActivity::class.java, started)
        // The month opens on its own page; the rep scrolls down to the bonus day.
        scrollTo(wallet.supportFragmentManager.fragments.last().requireView(), bonusDay)
        val shown = texts(wallet.window.decorView)
        println("Coins wallet shows: $shown")
        // 150 coins earned of a 400 maximum is 150 / 400 = 0.375, shown as 37.5%; the x3 comes
        // from bonusDayMultiplier.
        assertTrue(shown.containsAll(listOf("150", "/ 400", "37.5% of this month's coins", "Power day x3")))
        // Synced today, the wallet asks for no sync.
        assertFalse(wallet.findViewById<View>(R.id.dalnoZo).isShown)
    }

    @Test
    fun aRepOpensTheCommissionWallet() {
        // This endpoint's period is sent as yyyyMM, not in the coins wallet's MM/yyyy.
        val period = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMM"))
        putJson(url, "v1/bees-force-dorderia-service/bdrs/bdr-1/wallets", """[{"documentId": "dorderia-now", "bdrId": "bdr-1",
            "period": "$period", "localCurrencySymbol": "$", "amountGoal": 1000, "amountAchieved": 450, "amountAchievedPercent": 45,
            "vendorId": "vendor-1", "updatedAt": "2026-12-14T18:00:00Z", "kpis": [{"typeName": "VOLUME", "weightPercent": 100,
            "achievement": 45, "goal": 100, "actualAchievement": 45, "achievedPercent": 45}]}]""")
        signInRep("SyncProfileRepository", "SyncDordeRiaRepository")
        val started = clickText(openProfile(), "Variable compensation")!!

        val shown = texts(open(DordeRiaActivity::class.java, started).window.decorView)
        println("Commission wallet shows: $shown")
        // An amountAchieved of 450 against an amountGoal of 1000, with the $ symbol, is expected
        // as $450.00 and /$1,000.00, and 45 as 45.0%.
        assertTrue(shown.containsAll(listOf("VOLUME", "$450.00", "/$1,000.00", "45.0%")))
    }

    @Test
    fun aRepOpensTheTaskHistoryAndOneEntry() {
        signInRep("SyncProfileRepository")
        // The history is reached through the profile's See details entry, so the intent used is
        // the one the profile itself starts.
        val history = open(TaskHistoryMainActivity::class.java, clickText(openProfile(), "See details")!!)
        println("Task history shows: " + texts(history.window.decorView))
        // Synced today, the task history asks for no sync.
        assertFalse(history.findViewById<View>(R.id.dalnoZo).isShown)
        val started = clickText(history, "Check the cooler")!!
        // The started intent names the entry's type under TASK_HISTORY_ITEM_TYPE; OPEN_TASKS is
        // the type expected for this seeded entry.
        assertEquals("OPEN_TASKS", started.getStringExtra("TASK_HISTORY_ITEM_TYPE"))

        val shown = texts(open(TaskHistoryDetailActivity::class.java, started).window.decorView)
        println("Task history entry shows: $shown")
        assertTrue("Check the cooler" in shown)
    }

    @Test
    fun aRepOpensAPillarsPerformanceSyncsItAndScrollsBackToTheTop() {
        // SyncSyviRelRepository runs before the pillar data below is PUT, so the screen first
        // shows the seed's KPIs; the new data is fetched only by the Sync button.
        signInRep("SyncProfileRepository", "SyncSyviRelRepository")
        // The KPIs were synced two days ago; since then the backend gives the pillar five categories,
        // Volume with no target yet (0), whose share shows the dash.
        GlobalContext.get().get<OnTapUserKpisPreferences>().saveLong("KEY_LAST_UPDATED_DATE_PERFORMANCE", System.currentTimeMillis() - 2 * 86_400_000L)
        val names = listOf("Volume", "Coverage", "Mix", "Price", "Returns")
        // The five names become categories ordered 0 to 4 with ids such as category-volume, one
        // for each user-kpis path PUT below.
        putJson(url, "v1/kpi-service/pillar", """{"content": [{"id": "pillar-sales", "name": "Sales", "order": 1, "categories": [${names.mapIndexed { i, n ->
            """{"id": "category-${n.lowercase()}", "name": "$n", "order": $i, "chartType": "PROGRESS_BAR"}""" }.joinToString()}]}]}""")
        // Each category answers with one KPI named after it, with an actual of 130.0; only Volume
        // gets a target of 0.0, the rest 150.0.
        for (n in names) putJson(url, "v1/kpi-service/user-kpis/category-${n.lowercase()}", """{"content": [{"kpiId": "kpi-$n", "name": "$n sold",
            "unityOfMeasure": "HL", "indicators": {"MONTH": {"actual": 130.0, "target": ${if (n == "Volume") 0.0 else 150.0}, "trend": 140.0, "dailyAverageTarget": 6.0}}}]}""")

        // The profile's Sales pillar opens the performance screen, which offers the sync.
        val profile = openProfile()
        clickText(profile, "Sales")
        // single() fails unless exactly one PerformanceFragment is attached after the click on
        // Sales.
        val screen = profile.supportFragmentManager.fragments.filterIsInstance<PerformanceFragment>().single().requireView()
        println("Performance shows: ${texts(screen)}")
        assertTrue(texts(screen).containsAll(listOf("Volume", "Hectoliters sold", "Synced 2 days ago")))
        val sync = screen.findViewById<BFButton>(R.id.btnSync)
        sync.performClick()
        // Waits up to 30 steps, each about 100 ms of looper time plus 50 ms of real time, for the
        // sync's result dialog.
        idleUntil(30) { ShadowDialog.getLatestDialog() != null }
        val dialog = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        println("then the sync shows: $dialog, the button ${sync.state}, and the screen: ${texts(screen)}")
        assertTrue(profile.getString(R.string.sync_success_title_02) in dialog)
        // Once the sync has ended, the button is expected back in its DEFAULT load state.
        assertEquals(LoadState.DEFAULT, sync.state)
        // 130 HL is the actual value with its unit; the -% belongs to Volume, whose target is
        // zero.
        assertTrue(texts(screen).containsAll(listOf("Volume sold", "130 HL", "-%")))

        // Down the list the back-to-top button shows again; it takes the rep back to the top.
        val list = screen.findViewById<RecyclerView>(R.id.recycler_performance)
        // find walks the screen's views for the first one with this content description; !! fails
        // if there is none.
        val backTop = find(screen) { it.contentDescription == "Back to top" }!!
        // At the top of the list the back-to-top button starts hidden and unclickable.
        assertTrue(backTop.alpha == 0f && !backTop.isClickable)
        // 5000 pixels is meant to reach the last category, whose row is checked below.
        list.smoothScrollBy(0, 5000)
        idleUntil(10)
        println("scrolled down: ${texts(screen)}, back-to-top alpha ${backTop.alpha}, clickable ${backTop.isClickable}")
        assertTrue("Returns sold" in texts(screen) && backTop.alpha == 1f && backTop.isClickable)
        backTop.performClick()
        idleUntil(10)
        // canScrollVertically(-1) is false only when the list can't move further up, that is, when
        // it is back at the top.
        assertTrue(!list.canScrollVertically(-1) && backTop.alpha == 0f && !backTop.isClickable)
    }

    companion object {
        private lateinit var backend: BackendStandIn
        private lateinit var url: String


        /**
         * start returns the URL that is kept for putJson and handed to the app through the
         * backend.url property.
         */
        @BeforeClass @JvmStatic fun startBackend() {
            backend = BackendStandIn(Path.of("stubs/backend/seed.json"))
            url = backend.start(0)
            System.setProperty("backend.url", url)
            System.setProperty("signin.user", "bdr-1")
        }

        /**
         * Both properties are cleared so that later test classes don't reach this class's backend,
         * which is then stopped.
         */
        @AfterClass @JvmStatic fun stopBackend() {
            System.clearProperty("backend.url")
            System.clearProperty("signin.user")
            backend.stop()
        }
    }
}
