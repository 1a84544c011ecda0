package com.priratra.ontap.galribex

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priratra.ontap.datasource.account.model.DeliveryTypeEnum
import com.priratra.ontap.datasource.account.model.DeliveryWindowModel
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import accountlocal.AccountLocalDatasource
import app.ui.click.AbstractThrottledClickListener
import com.google.android.material.tabs.TabLayout
import com.priratra.beesforce.R
import com.priratra.ontap.AppApplication
import com.priratra.ontap.NoCrashReports
import com.priratra.ontap.NoSecrets
import com.priratra.ontap.StartedApplication
import com.priratra.ontap.bdr_clients.PriroRexPortfolioActivity
import com.priratra.ontap.common.views.sync.DalnoZo
import com.priratra.ontap.datasource.account.model.AccountModel
import com.priratra.ontap.datasource.account.model.AddressModel
import com.priratra.ontap.datasource.account.model.CreditModel
import com.priratra.ontap.datasource.account.model.OwnerModel
import com.priratra.ontap.galribex.financial.view.PocFinancialActivity
import com.priratra.ontap.galribex.galribex.view.GalriBexActivity
import com.priratra.ontap.galribex.midalin.view.MetricsAndKpisActivity
import com.priratra.ontap.galribex.midalin.view.FlexibleKpiFragment
import com.priratra.ontap.galribex.midalin.view.MidaLinFragment
import com.priratra.ontap.galribex.rewards.views.PocRewardsActivity
import com.priratra.ontap.tasks.taskhistory.TaskHistoryActivity
import com.priratra.ontap.uitoolkit.charts.DonutProgress
import com.priratra.ontap.uitoolkit.charts.stackedBar.StackedBarTextContent
import com.priratra.ontap.find
import com.priratra.ontap.settle
import com.priratra.ontap.switchFlagsOn
import com.priratra.ontap.sync.model.entity.SyncEntity
import com.priratra.ontap.sync.model.sync_type.SyncType
import com.priratra.ontap.tapDetailsCard
import com.priratra.ontap.tapText
import com.priratra.ontap.texts
import com.segment.analytics.Analytics
import com.squareup.picasso.Picasso
import com.segment.analytics.ConnectionFactory
import com.segment.analytics.integrations.TrackPayload
import java.util.concurrent.CopyOnWriteArrayList
import poc.analytics.MidaLinVolumeViewedSink
import java.io.IOException
import java.net.HttpURLConnection
import java.nio.file.Path
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowChoreographer
import rewards.repository.RewardsRepositoryApi
import rewards2.SharedPreferencesStore
import sync.repository.SyncRepository
import stubs.backend.BackendStandIn
import app.visit2.VisitModel
import app.visit2.VisitType
import status.VisitStatus

/** The customer's screens, opened as the app opens them, over account-1 as the accounts sync stores it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, shadows = [NoSecrets::class, NoCrashReports::class],
        instrumentedPackages = ["com.priratra.ontap.tokens"])
class PocDetailsJobTest {

    private val app get() = ApplicationProvider.getApplicationContext<AppApplication>()

    @Before
    fun storeTheAccount() {
        forgetStartup()
        // The Segment client that the signed-in app registers with its key; no key is here, so an
        // offline client stands in.
        try {
            Analytics.setSingletonInstance(Analytics.Builder(app, "test-write-key").connectionFactory(object : ConnectionFactory() {
                override fun openConnection(url: String): HttpURLConnection = throw IOException("offline")
            }).useSourceMiddleware { chain -> (chain.payload() as? TrackPayload)?.let { tracked += it.event() } }.build())
        } catch (alreadySet: IllegalStateException) {}
        runBlocking { GlobalContext.get().get<AccountLocalDatasource>().deleteAndInsert(listOf(ACCOUNT)) }
    }

    /**
     * Statics outlive one test's application in this process: what androidx.startup has
     * initialized, the Picasso instance the start sets and the last click's time. Forgotten, each
     * test's application starts Koin again, as Android does.
     */
    @After
    fun forgetStartup() = listOf(AppInitializer::class.java to "sInstance", Picasso::class.java to "singleton",
            AbstractThrottledClickListener::class.java to "lastClickTime").forEach { (type, name) ->
        type.getDeclaredField(name).run {
            isAccessible = true
            set(null, null)
        }
    }

    @Test
    fun aRepBrowsesThePortfolioAndOpensACustomer() {
        val activity = Robolectric.buildActivity(PriroRexPortfolioActivity::class.java).setup().get()
        settle()
        val shown = texts(activity.window.decorView)
        println("Portfolio shows: $shown")
        assertTrue(shown.containsAll(listOf("Bar do Ze", "account-1")))

        var row: View = find(activity.window.decorView) { it is TextView && it.text.toString() == "Bar do Ze" }!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        // What the screen started before the click (the start's own navigation) is left aside.
        while (shadowOf(app).nextStartedActivity != null) continue
        row.performClick()
        val opened = shadowOf(app).nextStartedActivity
        println("then opens: ${opened.component?.className} ${opened.extras?.getString("ACCOUNT_ID_EXTRA")}")
        assertEquals(GalriBexActivity::class.java.name, opened.component?.className)
        assertEquals("account-1", opened.getStringExtra("ACCOUNT_ID_EXTRA"))
    }

    @Test
    fun aRepOpensACustomerAndSeesItsDetailsCards() {
        val activity = Robolectric.buildActivity(GalriBexActivity::class.java, GalriBexActivity.createIntent(app, accountId = "account-1")).setup().get()
        settle(30)
        val shown = texts(activity.window.decorView)
        println("Customer screen shows: $shown")
        assertTrue(shown.containsAll(listOf("Bar do Ze", "account-1", "Tasks", "Feed")))

        // "See more" opens the details sheet (the new layout and create-visit flags are off).
        tapText(activity.window.decorView, "See more")
        settle(30)
        val details = (texts(activity.window.decorView) - shown.toSet()).joinToString("|")
        println("then the details show: $details")
        for (detail in listOf("12.345.678/0001-90", "Jose Silva", "5511988887777", "ze@example.com", "Sao Paulo/SP 01000-000")) {
            assertTrue(detail, detail in details)
        }
    }

    /** The customer's screen, opened on [visitId] or [accountId] with its Details tab (flag `poc_details_tab_visibility`) on. */
    private fun openCustomer(visitId: String? = null, accountId: String? = null): GalriBexActivity {
        switchFlagsOn("poc_details_tab_visibility")
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(GalriBexActivity::class.java, GalriBexActivity.createIntent(app, visitId, accountId)).setup().get()
            .also { settle(30) }
    }

    @Test
    fun aCustomersStoredDeliveryWindowsStayWhenTheirFetchFails() {
        // The account with a window stored by an earlier fetch; the schedule's fetch now fails.
        val window = DeliveryWindowModel("2026-12-17", DeliveryTypeEnum.REGULAR, null)
        runBlocking { GlobalContext.get().get<AccountLocalDatasource>().deleteAndInsert(listOf(account(window))) }
        backend.failWith("v1/beesforce-accountsbff-service/accounts/delivery-windows/schedule-1", 500)
        val activity = Robolectric.buildActivity(GalriBexActivity::class.java, GalriBexActivity.createIntent(app, accountId = "account-1")).setup().get()
        settle(30)
        tapText(activity.window.decorView, "See more")
        settle(40)
        val card = find(activity.window.decorView) { it.id == R.id.main_content_visibility_controller }!!.parent as View
        val windows = card.findViewById<RecyclerView>(R.id.recyclerview_delivery_windows)
        println("The delivery window card shows: ${shown(card)}, ${windows.adapter?.itemCount} window(s), the list shown: ${windows.isShown}")
        assertEquals(1, windows.adapter!!.itemCount)
        assertTrue(windows.isShown)
    }

    @Test
    fun aRepOpensTheCustomersFinancials() {
        val intent = tapDetailsCard(openCustomer(accountId = "account-1"), "Financials")
        val activity = Robolectric.buildActivity(PocFinancialActivity::class.java, intent).setup().get()
        settle(30)
        val shown = texts(activity.window.decorView)
        println("Financials show: $shown")
        // The credit the accounts sync stored: what is available is shown less the consumption.
        assertTrue(shown.containsAll(listOf("Available credit", "$500.00", "25% of the limit used", "$250.00", "$1,000.00")))
    }

    @Test
    fun aRepOpensTheCustomersRewardsAndSyncsThem() {
        // Rewards an earlier sync stored (900 points then), which the screen opened from a visit reads.
        val rewards = GlobalContext.get().get<RewardsRepositoryApi>()
        runBlocking { rewards.deleteAndInsertAll(rewards.getAll().map { it.copy(actualPoints = 900) }) }
        // Today's visits, as the route's sync stores them.
        runBlocking(Dispatchers.IO) { GlobalContext.get().get<SyncRepository>(named("SyncVisitRepository")).syncDownWithRetry(SyncEntity("SyncVisitRepository", SyncType.DOWN)) }
        val intent = tapDetailsCard(openCustomer(visitId = "visit-1"), "Rewards")
        // Stored today, the rewards ask for no sync: the sync view stays gone.
        val today = Robolectric.buildActivity(PocRewardsActivity::class.java, intent).setup().get()
        settle()
        println("Rewards synced today show: ${shown(today.window.decorView)}")
        assertTrue("900 pts" in shown(today.window.decorView) && "Sync" !in shown(today.window.decorView))
        // Stored three days ago, they ask for one.
        GlobalContext.get().get<SharedPreferencesStore>().saveLong("KEY_REWARDS_LAST_UPDATED_DATE", System.currentTimeMillis() - 3 * 86_400_000L - 60_000L)
        val activity = Robolectric.buildActivity(PocRewardsActivity::class.java, intent).setup().get()
        settle()
        println("Rewards shows: ${shown(activity.window.decorView)}")
        assertTrue(shown(activity.window.decorView).containsAll(listOf("900 pts", "Cooler discount", "Synced 3 days ago", "Sync")))
        // The sync view's Sync button syncs the rewards from the backend, then the screen reloads them.
        val dalnoZo = find(activity.window.decorView) { it.id == R.id.dalnoZo }!!
        find(dalnoZo) { it.id == R.id.btnSync }!!.performClick()
        settle()
        val dialog = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        println("then the sync shows: $dialog, and the screen: ${shown(activity.window.decorView)}")
        assertTrue(app.getString(R.string.sync_success_title_02) in dialog)
        assertTrue("1,200 pts" in shown(activity.window.decorView))
        val stored = runBlocking { rewards.getRewardByAccountId("account-1", refresh = false, useBff = false) }.getOrThrow()
        assertEquals(1200, stored.actualPoints)
    }

    @Test
    fun aRepOpensTheCustomersMetricsAndKpisAndSyncsThem() {
        val intent = Intent(app, MetricsAndKpisActivity::class.java).putExtra("ACCOUNT_MODEL_EXTRA", ACCOUNT).putExtra("VISIT_MODEL_EXTRA", VISIT)
        val screen = Robolectric.buildActivity(MetricsAndKpisActivity::class.java, intent).setup()
        val root = screen.get().window.decorView
        settle()
        println("Metrics and KPIs show: ${texts(root)} ${composeTexts(root)}")
        // Opened from the route, the screen reads the KPIs the sync stored: none yet.
        assertFalse("Cooler checklist" in composeTexts(root))
        find(root) { it.id == R.id.btnSync }!!.performClick()
        settle(30)
        println("after the sync: ${texts(root)} ${composeTexts(root)}")
        assertTrue("Cooler checklist" in composeTexts(root))
        // Turned, the screen shows the KPIs it restored, once.
        val turned = screen.recreate().get().also { settle() }
        assertEquals(1, turned.supportFragmentManager.fragments.filterIsInstance<FlexibleKpiFragment>().size)
    }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    /** The texts of the Compose views under the view. */
    private fun composeTexts(v: View): List<String> = (if (v is ViewRootForTest) all(v.semanticsOwner.unmergedRootSemanticsNode) else emptyList())
        .flatMap { n -> n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } } +
        (if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { composeTexts(v.getChildAt(it)) } else emptyList())

    @Test
    fun aRepOpensTheCustomersKpisAndTheirTaskHistory() {
        // The KPIs tab's flag, on in Optimizely's saved datafile; the shimmer waits for frames.
        switchFlagsOn("profile_user_kpi_new_endpoint")
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(GalriBexActivity::class.java, GalriBexActivity.createIntent(app, accountId = "account-1")).setup().get()
        settle(30)
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text.toString() == "KPIs" }.select()
        settle(30)
        val tab = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<MidaLinFragment>().single().requireView()
        println("The KPIs tab shows: ${shown(tab)}")
        // The account's task history (1 open task, 1 validated) and its rewards, from the stand-in.
        assertTrue(shown(tab).containsAll(listOf("Task history", "2", "1 open task", "1 validated task", "See details", "Cooler discount")))
        // Its card bound again, as its list does when the history changes, keeps one legend row per segment.
        val legend = { find(tab) { it is StackedBarTextContent }!! }
        (generateSequence(legend().parent) { it.parent }.first { it is RecyclerView } as RecyclerView).adapter!!.notifyDataSetChanged()
        settle(5)
        assertEquals(listOf("1 open task", "1 validated task"), shown(legend()))
        // The account's sales-volume category, on its volume card: the month's hectoliters and both comparisons.
        assertTrue(shown(tab).containsAll(listOf("Volume", "Hectoliters", "121 hL", "vs. previous month", "vs. same month last year")))
        // One card of each other kind, each with its own category's values: the target on the donut,
        // the comparison with last month (none on relevance), and each coverage product's thumb.
        val lastMonth = "vs " + LocalDate.now().month.minus(1).getDisplayName(TextStyle.FULL, Locale.getDefault())
        assertTrue(shown(tab).containsAll(listOf("Engagement", "Orders in the app", "62%", "4%", "Digital Adoption", "Digital purchases",
            "45%", "-6%", lastMonth, "Relevance", "Brands in store", "38%", "Coverage", "Coverage by category", "Lager 350ml", "Stout 600ml")))
        assertFalse("3%" in shown(tab))
        val thumb = { name: String -> (find(tab) { it is TextView && it.text.toString() == name }!!.parent as ViewGroup).getChildAt(0).contentDescription }
        assertEquals(listOf("Bought", "Not bought"), listOf("Lager 350ml", "Stout 600ml").map { thumb(it).toString() })

        while (shadowOf(app).nextStartedActivity != null) continue
        find(tab) { it.id == R.id.view_details_button }!!.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(TaskHistoryActivity::class.java.name, opened.component?.className)
        val history = Robolectric.buildActivity(TaskHistoryActivity::class.java, opened).setup().get()
        settle(30)
        println("then TaskHistoryActivity shows: ${shown(history.window.decorView)}")
        assertTrue(shown(history.window.decorView).containsAll(listOf("Open", "Check the cooler")))
    }

    @Test
    fun aCustomersVolumeKpiSeenWholeIsTrackedUnderItsName() {
        // What the KPIs tab calls once the volume card is seen whole on a visit.
        tracked.clear()
        GlobalContext.get().get<MidaLinVolumeViewedSink>().trackMidaLinVolumeViewed(VISIT)
        settle()
        println("tracked: $tracked")
        assertTrue("POC KPIs Volume Fully Viewed" in tracked)
    }

    /** The texts on screen: those of the text views shown. */
    private fun shown(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotEmpty() }
        v is DonutProgress -> listOf(v.progressText)
        v is android.view.ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        val ACCOUNT = account(null)
        private val tracked = CopyOnWriteArrayList<String>()

        fun account(window: DeliveryWindowModel?) = AccountModel(
            accountId = "account-1", beesAccountId = "bees-1", name = "Bar do Ze", deliveryCenterId = "dc-1",
            sectorId = "sector-1", address = AddressModel("Rua A, 10", "Sao Paulo", -23.5, -46.6, "SP", "01000-000"),
            owner = OwnerModel("ze@example.com", "Jose", "Silva", "5511988887777"), taxId = "12.345.678/0001-90",
            segmentSubsegmentExhibition = "Bar", credit = CreditModel(available = 750.0, balance = 250.0, overdue = 0.0, total = 1000.0, consumption = 250.0), contacts = emptyList(),
            deliveryScheduleId = "schedule-1", deliveryWindows = listOfNotNull(window))
        val VISIT = VisitModel("visit-1", "visit-1", "bdr-1", "account-1", ACCOUNT, "dc-1", null, 1f, VisitStatus.OPEN,
            VisitType.PLANNED, LocalDate.now(), null, null, null, null, null, null, null, null)

        private val backend = BackendStandIn(Path.of("stubs/backend/seed.json"))
        @BeforeClass @JvmStatic fun startBackend() { System.setProperty("backend.url", backend.start(0)) }
        @AfterClass @JvmStatic fun stopBackend() { System.clearProperty("backend.url"); backend.stop() }
    }
}
