/*
 * Runs the auth paths of the app under Robolectric: a second start while signed in, an unknown
 * user, a failed sync, no connection, and logout. Each test builds its activities itself and
 * collects the intents they start with startedUntil. It hands results back through receiveResult,
 * so the steps follow the app's own order. One backend seeded from seed.json serves the whole
 * class, and system properties carry its address and the sign-in user.
 */
package com.priratra.ontap.auth

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import com.priratra.ontap.AppApplication
import com.priratra.ontap.MainActivity
import com.priratra.ontap.NoCrashReports
import com.priratra.ontap.NoSecrets
import com.priratra.ontap.StartedApplication
import com.priratra.ontap.auth.ui.AuthActivity
import com.priratra.ontap.auth.ui.NoConnectionActivity
import com.priratra.ontap.home.BottomNavBarHomeActivity
import com.priratra.ontap.texts
import java.nio.file.Path
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn

/** The branches of MainActivity's auth check and of the sign-in screen. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartedApplication::class,
    shadows = [NoSecrets::class, NoCrashReports::class],
    instrumentedPackages = ["com.priratra.ontap.tokens"],
)
class AuthCheckJobTest {
    private val app = ApplicationProvider.getApplicationContext<AppApplication>()

    /**
     * Turns started intents into class names, falling back to the action when an intent has no
     * component, so asserts can test membership with a class's name.
     */
    private fun classes(started: List<android.content.Intent>) = started.map { it.component?.className ?: it.action }

    @Test
    fun aSignedInUserWhoStartsTheAppAgainGoesHomeNotToSignIn() {
        // signIn walks through sign-in, sync and home once, so the MainActivity built next is a
        // second start within the same test.
        signIn(app)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // startedUntil stops once the home intent arrives, or when its bounded idling runs out. It
        // returns everything started meanwhile, which lets the test also check that AuthActivity
        // was not opened.
        val started = classes(startedUntil(app) { s -> s.any { it.opens(BottomNavBarHomeActivity::class.java) } })
        println("second start opens: $started")
        assertTrue(BottomNavBarHomeActivity::class.java.name in started)
        assertTrue(AuthActivity::class.java.name !in started)
    }

    @Test
    fun aUserTheSignInServiceDoesNotKnowIsAskedToSignInAgain() {
        // Overrides the bdr-1 user set for the class; restart puts it back after the test.
        System.setProperty("signin.user", "nobody")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The same intent goes to AuthActivity and later to receiveResult, which matches it to
        // MainActivity's request.
        val signIn = startedUntil(app) { s -> s.any { it.opens(AuthActivity::class.java) } }.first { it.opens(AuthActivity::class.java) }
        val auth = Robolectric.buildActivity(AuthActivity::class.java, signIn).setup()
        startedUntil(app) { auth.get().isFinishing }
        // 0 is Activity.RESULT_CANCELED: the sign-in gave up on this user.
        assertEquals(0, shadowOf(auth.get()).resultCode)
        shadowOf(main.get()).receiveResult(signIn, shadowOf(auth.get()).resultCode, null)
        val started = classes(startedUntil(app) { s -> s.any { it.opens(AuthActivity::class.java) } })
        println("after a cancelled sign-in: $started")
        assertTrue(AuthActivity::class.java.name in started)
    }

    @Test
    fun aSyncThatFailsAfterSignInEndsTheSessionAndAsksToSignInAgain() {
        val (main, sync) = signInToSync(app)
        // The sync screen answers 101: the sync failed.
        shadowOf(main).receiveResult(sync, 101, null)
        val started = classes(startedUntil(app) { s -> s.any { it.opens(AuthActivity::class.java) } })
        println("after a failed sync: $started")
        assertTrue(AuthActivity::class.java.name in started)
        // An empty account preferences file shows that the session was ended, not only that the
        // sign-in screen reopened.
        assertTrue(app.getSharedPreferences("msal_stand_in_accounts", Context.MODE_PRIVATE).all.isEmpty())
    }

    @Test
    fun withoutAConnectionTheSignInShowsTheNoConnectionScreen() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // An empty capability set on the active network makes the device look offline to a
        // connectivity check.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        Robolectric.buildActivity(AuthActivity::class.java).setup()
        val offline = startedUntil(app) { s -> s.any { it.opens(NoConnectionActivity::class.java) } }.first { it.opens(NoConnectionActivity::class.java) }
        val screen = Robolectric.buildActivity(NoConnectionActivity::class.java, offline).setup()
        val shows = texts(screen.get().window.decorView)
        println("no connection shows: $shows")
        assertTrue("Try again" in shows)
    }

    @Test
    fun loggingOutFromHomeSendsTheUserBackToSignIn() {
        val home = Robolectric.buildActivity(BottomNavBarHomeActivity::class.java, signIn(app)).setup()
        // This is the logout path: home must finish itself and start MainActivity.
        home.get().resetAndRefreshSession()
        var started = classes(startedUntil(app) { s -> s.any { it.opens(MainActivity::class.java) } })
        println("logout opens: $started; home finishing: ${home.get().isFinishing}")
        assertTrue(home.get().isFinishing)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        started = classes(startedUntil(app) { s -> s.any { it.opens(AuthActivity::class.java) } })
        assertTrue(AuthActivity::class.java.name in started)
    }

    @After
    fun restart() {
        // One test changes the user. resetStart clears the singletons kept for the process, so the
        // next test's application starts them again.
        System.setProperty("signin.user", "bdr-1")
        resetStart()
    }

    companion object {
        private lateinit var backend: BackendStandIn
        @BeforeClass @JvmStatic fun startBackend() {
            backend = BackendStandIn(Path.of("stubs/backend/seed.json"))
            System.setProperty("backend.url", backend.start(0))
            System.setProperty("signin.user", "bdr-1")
        }
        @AfterClass @JvmStatic fun stopBackend() {
            // Clearing the properties keeps them from leaking into later test classes in the same
            // JVM.
            backend.stop()
            System.clearProperty("backend.url")
            System.clearProperty("signin.user")
        }
    }
}
