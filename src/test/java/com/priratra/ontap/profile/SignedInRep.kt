package com.priratra.ontap.profile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priratra.beesforce.R
import android.Manifest
import androidx.core.content.FileProvider
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.priratra.ontap.datasource.common.database.FakeAndroidKeyStore
import org.koin.core.context.stopKoin
import androidx.test.core.app.ApplicationProvider
import app.auth2.AuthManagerApi
import app.featureflags.FeatureFlags
import auth.cache.AuthCache
import com.priratra.ontap.AppApplication
import com.priratra.ontap.freshProcessLifecycle
import com.priratra.ontap.auth.ui.AuthActivity
import com.priratra.ontap.profile.views.activity.ProfileActivity
import com.priratra.ontap.sync.model.entity.SyncEntity
import com.priratra.ontap.sync.model.sync_type.SyncType
import com.segment.analytics.Analytics
import com.squareup.picasso.Picasso
import com.segment.analytics.ConnectionFactory
import java.io.File
import java.io.IOException
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.net.HttpURLConnection
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import sync.repository.SyncRepository

/*
 * A rep signed in through the app's own sign-in (the MSAL stand-in, signin.user = bdr-1), with the
 * profile's flags on and the syncs of their profile, wallets and task history run as the app's
 * sync runs them, against the backend stand-in that backend.url names.
 */

/**
 * A test process starts the app many times, where Android starts it once: androidx.startup
 * remembers the initializers it ran (KoinInitializer would be skipped after Koin is stopped),
 * Picasso its shared instance and FileProvider its paths. Forgotten before each start and after
 * each test, so that the next start (StartedApplication's too) runs whole.
 */
fun forgetProcessStart() {
    AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
}

/** StartedApplication, for a start after another in the same test process. */
class RestartedApplication : AppApplication() {
    override fun onCreate() {
        forgetProcessStart()
        stopKoin()
        freshProcessLifecycle()
        FakeAndroidKeyStore.install()
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "$packageName.androidx-startup")
        super.onCreate()
    }
}

/** Idles the main looper in steps (the app's IO work needs real time) until done or the limit. */
fun idleUntil(limit: Int = 60, done: () -> Boolean = { false }) {
    for (i in 0 until limit) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(50)
    }
}

/** The feature flags the profile reads, switched on in an Optimizely datafile as its CDN gives it. */
private val PROFILE_FLAGS = listOf(
    "wallet_screen_flag", "variable_compensation_screen_flag", "variable_compensation_sync",
    "variable_compensation_show_monetary_value",
)

fun signInRep(vararg syncs: String) {
    val app = ApplicationProvider.getApplicationContext<AppApplication>()
    val koin = GlobalContext.get()
    // The Segment client that SegmentAnalyticsManager registers once it reads a key; the keys are
    // absent here, so one kept off the network stands in (once per process, as Segment allows).
    runCatching {
        Analytics.setSingletonInstance(Analytics.Builder(app, "test-write-key")
            .connectionFactory(object : ConnectionFactory() {
                override fun openConnection(url: String): HttpURLConnection = throw IOException("offline")
            }).build())
    }
    // Optimizely keeps the datafile it downloaded under the SDK key (empty here) and reads it first.
    val flags = PROFILE_FLAGS.mapIndexed { i, f -> """{"id": "f$i", "key": "$f", "rolloutId": "r1", "experimentIds": [], "variables": []}""" }
    File(app.filesDir, "optly-data-file-.json").writeText("""{"version": "4", "projectId": "0", "accountId": "0",
        "revision": "2", "anonymizeIP": true, "botFiltering": false, "attributes": [], "audiences": [], "typedAudiences": [],
        "events": [], "experiments": [], "groups": [], "rollouts": [{"id": "r1", "experiments": [{"id": "e1", "key": "e1",
        "status": "Running", "layerId": "r1", "audienceIds": [], "variations": [{"id": "v1", "key": "on", "featureEnabled": true,
        "variables": []}], "trafficAllocation": [{"entityId": "v1", "endOfRange": 10000}], "forcedVariations": {}}]}],
        "featureFlags": [${flags.joinToString()}]}""")
    koin.get<FeatureFlags>().initialize {}
    runBlocking { koin.get<AuthManagerApi>().login(Robolectric.buildActivity(AuthActivity::class.java).get()) }
    idleUntil { koin.get<AuthCache>().bdrId == "bdr-1" }
    for (name in syncs) {
        runBlocking { koin.get<SyncRepository>(named(name)).syncDownWithRetry(SyncEntity(name, SyncType.DOWN)) }
    }
}

fun openProfile(): ProfileActivity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
    .also { idleUntil(20) }

/** Clicks the view showing the text (or its clickable parent) and returns what it started. */
fun clickText(activity: Activity, text: String): Intent? {
    val views = ArrayList<View>()
    activity.window.decorView.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
    var view: View? = views.first { (it as TextView).text.toString() == text }
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    view!!.performClick()
    idleUntil(5)
    return shadowOf(activity).nextStartedActivity
}

fun <T : Activity> open(type: Class<T>, intent: Intent): T =
    Robolectric.buildActivity(type, intent).setup().get().also { idleUntil(30) }

/** Replaces what the backend stand-in at url keeps at the path, as the backend's data would change. */
fun putJson(url: String, path: String, json: String) {
    val request = HttpRequest.newBuilder(URI.create(url + path)).header("Content-Type", "application/json")
        .PUT(HttpRequest.BodyPublishers.ofString(json)).build()
    HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.discarding())
}

/** Scrolls the coins page's list to the position, as the rep's swipe does. */
fun scrollTo(page: View, position: Int) {
    (page.findViewById<RecyclerView>(R.id.recycler_coins).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
    idleUntil(5)
}
