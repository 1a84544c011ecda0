package com.priratra.ontap.auth

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.featureflags.FeatureFlags
import com.priratra.ontap.AppApplication
import com.priratra.ontap.MainActivity
import com.priratra.ontap.NoCrashReports
import com.priratra.ontap.NoSecrets
import com.priratra.ontap.StartedApplication
import com.priratra.ontap.auth.ui.AuthActivity
import com.priratra.ontap.home.BottomNavBarHomeActivity
import com.priratra.ontap.sync.view.SyncActivity
import com.priratra.ontap.texts
import com.segment.analytics.Analytics
import com.segment.analytics.ConnectionFactory
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.nio.file.Path
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import com.priratra.beesforce.R
import com.priratra.ontap.visit.VisitFragment
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.BackendStandIn

/** Idles the main looper (bounded, with real time for the IO work) until [done]; gives the activities started meanwhile. */
fun startedUntil(app: AppApplication, done: (List<Intent>) -> Boolean = { false }): List<Intent> {
    val started = mutableListOf<Intent>()
    for (i in 0 until 50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        while (true) started += (shadowOf(app).nextStartedActivity ?: break)
        if (done(started)) break
        Thread.sleep(50)
    }
    return started
}

fun Intent.opens(c: Class<*>) = component?.className == c.name

/**
 * A signed-in app, as the app gets there: MainActivity's auth check finds no account and opens
 * AuthActivity, which signs in the `signin.user` through the MSAL stand-in and answers 1000; the
 * sync screen that MainActivity then opens answers 100 (synced); MainActivity opens the home.
 * Gives the home's intent (signInToSync: MainActivity and the sync screen's intent). Segment
 * needs a client (the app's keys are absent under NoSecrets): an offline one stands in, and
 * Optimizely's saved datafile turns the bottom navigation on.
 */
fun signInToSync(app: AppApplication): Pair<MainActivity, Intent> {
    // The route of the day animates without end: frames come only as the test's idling advances the clock.
    ShadowChoreographer.setPaused(true)
    Analytics.setSingletonInstance(Analytics.Builder(app, "test-write-key").tag("test-${System.nanoTime()}").connectionFactory(object : ConnectionFactory() {
        override fun openConnection(url: String): HttpURLConnection = throw IOException("offline")
    }).build())
    File(app.filesDir, "optly-data-file-.json").writeText(SignInJobTest::class.java.getResource("/optimizely_bottom_nav.json")!!.readText())
    GlobalContext.get().get<FeatureFlags>().initialize {}
    val main = Robolectric.buildActivity(MainActivity::class.java).setup()
    val signIn = startedUntil(app) { s -> s.any { it.opens(AuthActivity::class.java) } }.first { it.opens(AuthActivity::class.java) }
    val auth = Robolectric.buildActivity(AuthActivity::class.java, signIn).setup()
    startedUntil(app) { auth.get().isFinishing }
    shadowOf(main.get()).receiveResult(signIn, shadowOf(auth.get()).resultCode, null)
    return main.get() to startedUntil(app) { s -> s.any { it.opens(SyncActivity::class.java) } }.first { it.opens(SyncActivity::class.java) }
}

fun signIn(app: AppApplication): Intent {
    val (main, sync) = signInToSync(app)
    shadowOf(main).receiveResult(sync, 100, null)
    return startedUntil(app) { s -> s.any { it.opens(BottomNavBarHomeActivity::class.java) } }.first { it.opens(BottomNavBarHomeActivity::class.java) }
}

@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartedApplication::class,
    shadows = [NoSecrets::class, NoCrashReports::class],
    instrumentedPackages = ["com.priratra.ontap.tokens"],
)
class SignInJobTest {

    @Test
    fun aSignedOutUserSignsInAndReachesHome() {
        val app = ApplicationProvider.getApplicationContext<AppApplication>()
        val home = Robolectric.buildActivity(BottomNavBarHomeActivity::class.java, signIn(app)).setup()
        startedUntil(app)
        val shows = texts(home.get().window.decorView)
        println("home shows: $shows")
        // The bottom navigation's tabs, on the route of the day.
        assertTrue("Visits" in shows && "Profile" in shows)
        val host = home.get().supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        assertTrue(host.childFragmentManager.fragments.single() is VisitFragment)
    }

    companion object {
        private lateinit var backend: BackendStandIn
        @BeforeClass @JvmStatic fun startBackend() {
            backend = BackendStandIn(Path.of("stubs/backend/seed.json"))
            System.setProperty("backend.url", backend.start(0))
            System.setProperty("signin.user", "bdr-1")
        }
        @AfterClass @JvmStatic fun stopBackend() {
            backend.stop()
            System.clearProperty("backend.url")
            System.clearProperty("signin.user")
        }
    }
}

/**
 * Lets the next test of the same process start the app again: androidx.startup, Picasso and
 * Segment keep their first instance for the process (call it after each test of a class).
 */
fun resetStart() {
    androidx.startup.AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    com.squareup.picasso.Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    Analytics::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
}
