/*
 * Checks edge cases of the wallets and the task history against a BackendStandIn that is started
 * once and shared by every test in the class. Each test PUTs or fails the backend paths it needs
 * and signs the rep in with only the syncs it needs. It then opens the screen from a hand-made
 * intent rather than through the profile. forgetProcessStart after each test lets the next one
 * start the app afresh.
 */
package com.priratra.ontap.profile

import android.view.View
import app.profile2.ProfileRepositoryImpl
import com.priratra.beesforce.R
import com.priratra.ontap.NoCrashReports
import com.priratra.ontap.NoSecrets
import com.priratra.ontap.profile.views.activity.CoinsWalletActivity
import com.priratra.ontap.profile.views.activity.TaskHistoryMainActivity
import com.priratra.ontap.texts
import di.DatabaseSource
import java.nio.file.Path
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStandIn

/** The wallets' and the task history's rules: a month without a target, the multiplier's default, a failing backend. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = RestartedApplication::class,
    shadows = [NoSecrets::class, NoCrashReports::class],
    instrumentedPackages = ["com.priratra.ontap.tokens"],
)
class ProfileRulesTest {

    @After fun forgetStart() = forgetProcessStart()

    @Test
    fun aMonthWithoutTargetShowsDashesAndAPowerDayWithoutMultiplierCountsOnce() {
        val today = LocalDate.now()
        // The same choice as the profile's coins test makes: the day before today, or day 2 on the
        // 1st.
        val bonusDay = if (today.dayOfMonth == 1) 2 else today.dayOfMonth - 1
        // The maximum and the earned coins are 0 and bonusDayMultiplier is left out, which are the
        // two cases this test checks.
        putJson(url, "v1/bees-force-coins-service/wallet", """[{"id": "wallet-now", "period": "${today.format(DateTimeFormatter.ofPattern("MM/yyyy"))}",
            "bdrId": "bdr-1", "vendorId": "vendor-1", "maxCoins": 0, "totalCoinsEarned": 0, "monthlyCoins": {"maxCoins": 0, "totalCoinsEarned": 0},
            "dailyCoins": [{"day": $bonusDay, "maxCoins": 20, "totalCoinsEarned": 20, "bonus": true}]}]""")
        signInRep("SyncCoinsRepository")
        // The wallet gets only the userName extra that the profile would pass.
        val wallet = open(CoinsWalletActivity::class.java, android.content.Intent().putExtra("userName", "Ana Souza"))
        scrollTo(wallet.supportFragmentManager.fragments.last().requireView(), bonusDay)

        val shown = texts(wallet.window.decorView)
        println("Coins wallet without target shows: $shown")
        // With a zero target the totals are expected as dashes, and with no multiplier the bonus
        // day reads x1.
        assertTrue(shown.containsAll(listOf("------", "/ ------", "Power day x1")))
        // With a zero target the percentage line is gone entirely, rather than showing a share of
        // zero.
        assertEquals(View.GONE, wallet.findViewById<View>(R.id.tv_percentage).visibility)
    }

    @Test
    fun theMonthsOfTwoYearsComeInOrderAndTheWalletOpensOnTheLatest() {
        // The months are sent out of calendar order across a year boundary, with January of the
        // later year first.
        putJson(url, "v1/bees-force-coins-service/wallet", """[
            {"id": "w1", "period": "01/2027", "bdrId": "bdr-1", "vendorId": "vendor-1", "maxCoins": 100, "totalCoinsEarned": 50,
                "monthlyCoins": {"maxCoins": 100, "totalCoinsEarned": 50}, "dailyCoins": []},
            {"id": "w2", "period": "12/2026", "bdrId": "bdr-1", "vendorId": "vendor-1", "maxCoins": 100, "totalCoinsEarned": 80,
                "monthlyCoins": {"maxCoins": 100, "totalCoinsEarned": 80}, "dailyCoins": []}]""")
        signInRep("SyncCoinsRepository")
        val wallet = open(CoinsWalletActivity::class.java, android.content.Intent().putExtra("userName", "Ana Souza"))

        val shown = texts(wallet.window.decorView)
        println("Coins wallet of two years shows: $shown")
        // indexOf finds where each month's first text falls, so December before January means the
        // months are ordered by year and then month, not as they were sent.
        assertTrue(shown.indexOf("December") < shown.indexOf("January"))
        // 50 is January's totalCoinsEarned, so the wallet is expected to open on the later month.
        assertTrue(shown.containsAll(listOf("Coins in January", "50")))
    }

    @Test
    fun aTaskHistorySyncThatTheBackendFailsShowsTheEmptyListAndTheSyncFailedDialog() {
        // Every request to the history group path answers 500, so the history sync fails.
        backend.failWith("v1/tasks-bff/tasks/history/group", 500)
        // No sync runs here, so the history screen starts with no tasks stored.
        signInRep()
        // The rep last synced their task history two days ago, so the screen offers a sync.
        GlobalContext.get().get<ProfileRepositoryImpl>(named(DatabaseSource.LOCAL_DATASOURCE))
            .setLastSyncTime(System.currentTimeMillis() - 2 * 86_400_000L)
        val history = Robolectric.buildActivity(TaskHistoryMainActivity::class.java).setup().get()
        idleUntil(20)
        assertEquals(View.VISIBLE, history.binding!!.stateLayoutEmptyTasks.visibility)

        history.findViewById<View>(R.id.btnSync).performClick()
        // Up to 80 steps wait until the latest dialog is actually showing, not merely created.
        idleUntil(80) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        println("Task history after a failed sync shows: " + texts(history.window.decorView) + ", dialog: $dialog")
        assertTrue("Sync failed" in dialog)
        // The failed sync is expected to leave the empty state shown.
        assertEquals(View.VISIBLE, history.binding!!.stateLayoutEmptyTasks.visibility)
    }

    companion object {
        private lateinit var backend: BackendStandIn
        private lateinit var url: String


        /**
         * Each class builds its own backend from the seed, so data PUT in the other class doesn't
         * carry over into this one.
         */
        @BeforeClass @JvmStatic fun startBackend() {
            backend = BackendStandIn(Path.of("stubs/backend/seed.json"))
            url = backend.start(0)
            System.setProperty("backend.url", url)
            System.setProperty("signin.user", "bdr-1")
        }

        @AfterClass @JvmStatic fun stopBackend() {
            System.clearProperty("backend.url")
            System.clearProperty("signin.user")
            backend.stop()
        }
    }
}
