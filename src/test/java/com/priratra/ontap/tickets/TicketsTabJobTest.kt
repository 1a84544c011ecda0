package com.priratra.ontap.tickets

import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
import com.priratra.ontap.galribex.PocDetailsJobTest
import com.priratra.ontap.galribex.galribex.view.GalriBexActivity
import com.priratra.ontap.find
import com.priratra.ontap.settle
import com.priratra.ontap.switchFlagsOn
import com.priratra.ontap.tapDetailsCard
import com.priratra.ontap.texts
import com.priratra.ontap.datasource.account.model.AccountModel
import com.priratra.ontap.tickets.views.RequestRevampActivity
import com.priratra.ontap.tickets.views.TicketsFragment
import com.segment.analytics.Analytics
import com.segment.analytics.ConnectionFactory
import com.squareup.picasso.Picasso
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Path
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.findFragment
import app.pelvovio.TicketsPreferences
import com.priratra.ontap.sync.model.entity.SyncEntity
import com.priratra.ontap.sync.model.sync_type.SyncType
import org.koin.core.qualifier.named
import org.robolectric.shadows.ShadowDialog
import pillars.PillarsState
import sync.repository.SyncRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.BackendStandIn

/** A customer's Tickets tab, opened from the customer's screen as the app opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, shadows = [NoSecrets::class, NoCrashReports::class],
        instrumentedPackages = ["com.priratra.ontap.tokens"])
class TicketsTabJobTest {

    private val app get() = ApplicationProvider.getApplicationContext<AppApplication>()

    private lateinit var backend: BackendStandIn

    @Before
    fun switchTheTicketsTabOn() {
        // Runs before anything is built, so the AppInitializer, Picasso and throttled-click state
        // left by an earlier test in the same process starts out empty.
        forgetStartup()
        backend = BackendStandIn(Path.of("stubs/backend/seed.json"))
        // The address that start returns becomes the app's backend.url, and the tests append paths
        // such as v1/tickethistory-service/tickets to it with no separator.
        System.setProperty("backend.url", backend.start(0))
        // The customers as the accounts sync stores them; the stand-in holds no tickets of account-3.
        val account3 = PocDetailsJobTest.ACCOUNT.run {
            // Copies every field of PocDetailsJobTest.ACCOUNT except the id, the second id and the
            // name, so it differs from the copied account only in those three values.
            AccountModel("account-3", "bees-3", "Mercado Sol", deliveryCenterId, sectorId = sectorId, address = address, owner = owner,
                taxId = taxId, segmentSubsegmentExhibition = segmentSubsegmentExhibition, credit = credit, contacts = contacts,
                deliveryScheduleId = deliveryScheduleId, deliveryWindows = deliveryWindows)
        }
        // deleteAndInsert is a suspend call, so runBlocking waits for both accounts to be stored
        // before any screen opens.
        runBlocking { GlobalContext.get().get<AccountLocalDatasource>().deleteAndInsert(listOf(PocDetailsJobTest.ACCOUNT, account3)) }
        // Any exception from building or installing the singleton is swallowed, so a failing
        // install doesn't stop setup.
        runCatching {
            Analytics.setSingletonInstance(Analytics.Builder(app, "test-write-key").connectionFactory(object : ConnectionFactory() {
                // Every connection the client asks for throws, so its uploads fail inside the
                // process and never reach a network.
                override fun openConnection(url: String): HttpURLConnection = throw IOException("offline")
            }).build())
        }
        // With no extra flags, only the tickets flag is switched on;
        // theDetailsRequestsCardOpensTheAccountsTickets calls switchOn again to add one.
        switchOn()
        // Stays paused for the whole test, so frame callbacks wait for the main looper's clock to
        // move on instead of running at once.
        ShadowChoreographer.setPaused(true)
    }

    /** The flag that shows the tab and [moreFlags], on in Optimizely's saved datafile. */
    private fun switchOn(vararg moreFlags: String) = switchFlagsOn(*moreFlags, "enable_both_open_tickets_and_tickets_history")

    @After
    fun stopBackend() {
        System.clearProperty("backend.url")
        backend.stop()
        // Clearing the singletons again here leaves none for whatever test runs next in the same
        // process.
        forgetStartup()
    }

    /**
     * Each pair names a static field that is set to null; set(null, null) works only on static
     * fields, and a renamed field fails the test with NoSuchFieldException.
     */
    private fun forgetStartup() = listOf(AppInitializer::class.java to "sInstance", Picasso::class.java to "singleton",
            AbstractThrottledClickListener::class.java to "lastClickTime").forEach { (type, name) ->
        type.getDeclaredField(name).run {
            isAccessible = true
            set(null, null)
        }
    }

    /** Opens the customer's screen for [accountId] (or [visitId]) and its Tickets tab; gives the tab's view. */
    private fun openTicketsTab(accountId: String? = null, visitId: String? = null): View {
        // setup() takes the activity through create, start and resume; callers pass one of the two
        // ids, and the other stays null.
        val activity = Robolectric.buildActivity(GalriBexActivity::class.java,
            GalriBexActivity.createIntent(app, visitId = visitId, accountId = accountId)).setup().get()
        settle(30)
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        println("The customer's tabs: $titles")
        // If no tab is titled Tickets, indexOf gives -1, getTabAt gives null and the !! fails the
        // test, with the titles already printed.
        tabs.getTabAt(titles.indexOf("Tickets"))!!.select()
        settle(30)
        // The tab's fragment is a child of a top-level fragment, so each one's child manager is
        // searched; single() fails if it finds none or more than one TicketsFragment.
        val fragment = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<TicketsFragment>().single()
        return fragment.requireView()
    }

    @Test
    fun aRepOpensACustomersTicketsTabWithoutAVisit() {
        val tab = openTicketsTab(accountId = "account-1")
        val list = tab.findViewById<RecyclerView>(R.id.tickets_recycler)
        println("The Tickets tab shows: ${texts(tab)}; its list: ${texts(list)}")
        // containsAll leaves the list's other texts free; only the two seeded ids and their
        // subjects must appear.
        assertTrue(texts(list).containsAll(listOf("zd-101", "Cooler not cooling", "zd-102", "Missing invoice")))
    }

    @Test
    fun withoutAVisitTheFetchStoresTheTicketsSyncTimeAsTheClockReadsItInAnyZone() {
        val deviceZone = TimeZone.getDefault()
        // GMT+03:00 is 10_800_000 ms off UTC, so a sync time stored with that offset added or
        // removed lands far outside the 600_000 ms window checked below.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+03:00"))
        try {
            openTicketsTab(accountId = "account-1")
        } finally {
            // finally puts the default zone back even if opening the tab throws, so later tests
            // run in the device's own zone.
            TimeZone.setDefault(deviceZone)
        }
        // The tab's "Synced N days ago" reads this against the clock's milliseconds.
        val stored = GlobalContext.get().get<TicketsPreferences>().getLong("KEY_LAST_UPDATED_TICKETS")
        // 600_000 ms is ten minutes either side of now, which is wide enough for the tab's own
        // opening time.
        assertTrue("stored ${stored - System.currentTimeMillis()} ms from now", Math.abs(System.currentTimeMillis() - stored) < 600_000)
    }

    /** What the tab shows in place of its list. */
    private fun stateShown(tab: View) = tab.findViewById<View>(R.id.empty_state).let { if (it.visibility == View.VISIBLE) texts(it) else emptyList() }

    @Test
    fun withoutAVisitAnAccountWithNoTicketsShowsNoData() {
        val tab = openTicketsTab(accountId = "account-3")
        println("account-3's Tickets tab shows: ${texts(tab)}")
        // stateShown is empty unless empty_state is visible, so this also checks that the state
        // view shows; blank texts are dropped, which leaves only the message.
        assertEquals(listOf("No data found"), stateShown(tab).filter { it.isNotEmpty() })
    }

    @Test
    fun withoutAVisitAFailedFetchAsksToCheckTheConnection() {
        // The tickets endpoint answers 503 from here on, before the tab's first fetch.
        backend.failWith("v1/tickethistory-service/tickets", 503)
        val tab = openTicketsTab(accountId = "account-1")
        println("With the tickets service down, the tab shows: ${texts(tab)}")
        assertEquals(listOf("Check your internet connection and try again."), stateShown(tab).filter { it.isNotEmpty() })
    }

    /** Today's visits and the rep's tickets, as the sync stores them. */
    private fun syncTheRouteAndTickets() {
        // runBlocking on Dispatchers.IO runs the syncs on a background thread while the test
        // thread waits for both to finish.
        runBlocking(Dispatchers.IO) {
            for (tag in listOf("SyncVisitRepository", "SyncTicketRepository")) {
                // Each repository is looked up with its tag as the Koin qualifier; visits sync
                // first, then tickets, and any result other than Success fails with the tag as the
                // message.
                assertEquals(tag, PillarsState.Success, GlobalContext.get().get<SyncRepository>(named(tag)).syncDownWithRetry(SyncEntity(tag, SyncType.DOWN)))
            }
        }
    }

    @Test
    fun fromAVisitTheTabReadsTheSyncedTicketsAndFiltersThemByStatus() {
        syncTheRouteAndTickets()
        // The tab reads Room, not the tickets service.
        backend.failWith("v1/tickethistory-service/tickets", 503)
        val tab = openTicketsTab(visitId = "visit-1")
        val list = tab.findViewById<RecyclerView>(R.id.tickets_recycler)
        println("From visit-1 the Tickets tab shows: ${texts(tab)}")
        // Only the texts in SUBJECTS are kept, and they are sorted, so row order and the list's
        // other texts don't matter.
        assertEquals(listOf("Cooler not cooling", "Missing invoice"), texts(list).filter { it in SUBJECTS }.sorted())

        tab.findViewById<View>(R.id.ticket_status_filter).performClick()
        settle(10)
        val fragment = tab.findFragment<TicketsFragment>()
        // The sheet is looked up by tag in the fragment's child manager; the cast fails if the
        // click didn't show it.
        val sheet = fragment.childFragmentManager.findFragmentByTag("TicketsStatusListBottomSheetDialog") as DialogFragment
        var row = find(sheet.requireView()) { it is TextView && it.text.toString() == "Resolved" }!!
        // The label itself may have no click listener, so the walk climbs to the nearest ancestor
        // that has one; reaching a parent that is not a View ends the test with a
        // ClassCastException.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        settle(20)
        println("Resolved only: ${texts(tab)}")
        // The filter's text changes to the chosen status.
        assertEquals("Resolved", tab.findViewById<TextView>(R.id.ticket_status_filter).text.toString())
        // Of the two synced subjects, only Missing invoice passes the Resolved filter.
        assertEquals(listOf("Missing invoice"), texts(list).filter { it in SUBJECTS })
    }

    @Test
    fun withoutAVisitTheStatusFilterHoldsAfterAnotherCustomersTab() {
        val tab = openTicketsTab(accountId = "account-1")
        // The view of account-3's screen is not used; the filter is then chosen on account-1's
        // tab, which must still list account-1's resolved ticket.
        openTicketsTab(accountId = "account-3")
        tab.findViewById<View>(R.id.ticket_status_filter).performClick()
        settle(10)
        val sheet = tab.findFragment<TicketsFragment>().childFragmentManager.findFragmentByTag("TicketsStatusListBottomSheetDialog") as DialogFragment
        var row = find(sheet.requireView()) { it is TextView && it.text.toString() == "Resolved" }!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        settle(20)
        println("account-1's Tickets tab, Resolved only, after account-3's: ${texts(tab)}")
        assertEquals(listOf("Missing invoice"), texts(tab.findViewById(R.id.tickets_recycler)).filter { it in SUBJECTS })
    }

    @Test
    fun ticketsSyncedDaysAgoOfferASyncThatReloadsTheList() {
        syncTheRouteAndTickets()
        // 2 × 86_400_000 + 60_000 = 172_860_000 ms before now, which is two days and a minute, so
        // the banner counts two whole days.
        GlobalContext.get().get<TicketsPreferences>().saveLong("KEY_LAST_UPDATED_TICKETS", System.currentTimeMillis() - 2 * 86_400_000L - 60_000)
        val tab = openTicketsTab(visitId = "visit-1")
        val banner = tab.findViewById<View>(R.id.incDalnoZo)
        println("Two days after the last tickets sync the tab shows: ${texts(tab)}")
        assertTrue("Synced 2 days ago" in texts(banner))

        // Sync now: the tickets service has one more ticket of account-1 since.
        (URL(System.getProperty("backend.url") + "v1/tickethistory-service/tickets").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"accountId": "account-1", "tickets": [{"id": "zd-103", "requesterId": "bdr-1",
                "accountId": "account-1", "subject": "Tap leaking", "status": "IN_PROGRESS", "createDate": "2026-12-14T09:00:00Z"}]}""".toByteArray()) }
            assertEquals(200, responseCode)
        }
        banner.findViewById<View>(R.id.btnSync).performClick()
        settle(30)
        // getLatestDialog gives the last dialog shown in the process, and the sync's result dialog
        // must be that one.
        val dialog = ShadowDialog.getLatestDialog()
        println("Sync now shows: ${texts(dialog.window!!.decorView)}; the tab: ${texts(tab)}")
        assertTrue("Sync complete" in texts(dialog.window!!.decorView))
        // Tap leaking joins the two synced subjects only if the sync fetched again and the list
        // reloaded.
        assertEquals(listOf("Cooler not cooling", "Missing invoice", "Tap leaking"),
            texts(tab.findViewById(R.id.tickets_recycler)).filter { it in SUBJECTS }.sorted())
    }

    @Test
    fun theDetailsRequestsCardOpensTheAccountsTickets() {
        switchOn("poc_details_tab_visibility")
        val activity = Robolectric.buildActivity(GalriBexActivity::class.java,
            GalriBexActivity.createIntent(app, accountId = "account-1")).setup().get()
        settle(30)
        // tapDetailsCard gives the intent that the card would start; Robolectric starts no
        // activity, so RequestRevampActivity is built from that intent here.
        val opened = tapDetailsCard(activity, "Requests")
        val screen = Robolectric.buildActivity(RequestRevampActivity::class.java, opened).setup().get()
        settle(30)
        println("which shows: ${texts(screen.window.decorView)}")
        assertEquals(listOf("Cooler not cooling", "Missing invoice"),
            texts(screen.findViewById(R.id.tickets_recycler)).filter { it in SUBJECTS }.sorted())
    }

    private companion object {
        /**
         * Broken tap is in the set but in no expected list, so each exact assertEquals also shows
         * that it isn't listed.
         */
        val SUBJECTS = setOf("Cooler not cooling", "Missing invoice", "Broken tap", "Tap leaking")
    }
}
