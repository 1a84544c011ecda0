package com.priratra.ontap

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.featureflags.FeatureFlags
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.priratra.ontap.datasource.common.database.FakeAndroidKeyStore
import com.priratra.beesforce.R
import com.priratra.ontap.galribex.galribex.view.GalriBexActivity
import com.priratra.ontap.tokens.Secrets
import java.io.File
import java.time.Duration
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer

/*
 * The app's start, shared by the tests that run a job from it. A test names
 *   @Config(application = StartedApplication::class, shadows = [NoSecrets::class, NoCrashReports::class],
 *           instrumentedPackages = ["com.priratra.ontap.tokens"])
 * and gets AppApplication started as Android starts it: the manifest's startup provider runs the
 * initializers (Koin first), then AppApplication.onCreate.
 */

/**
 * Stands in for the device's `secrets` library, which the tree does not hold: nothing is
 * loaded, and every key and client id is absent (empty), so the services that need one start
 * unconfigured.
 */
@Implements(Secrets::class)
class NoSecrets {
    companion object {
        @JvmStatic @Implementation fun __staticInitializer__() {}
    }
    @Implementation fun getSegmentApiKeyARProd(packageName: String) = ""
    @Implementation fun getSegmentApiKeyCOProd(packageName: String) = ""
    @Implementation fun getSegmentApiKeyECProd(packageName: String) = ""
    @Implementation fun getSegmentApiKeyMXProd(packageName: String) = ""
    @Implementation fun getSegmentApiKeyBRProd(packageName: String) = ""
    @Implementation fun getSegmentApiKeyDOProd(packageName: String) = ""
    @Implementation fun getSegmentApiKeyHNProd(packageName: String) = ""
    @Implementation fun getSegmentApiKeyPAProd(packageName: String) = ""
    @Implementation fun getSegmentApiKeyPEProd(packageName: String) = ""
    @Implementation fun getSegmentApiKeySVProd(packageName: String) = ""
    @Implementation fun getSegmentApiKeyAR(packageName: String) = ""
    @Implementation fun getSegmentApiKeyCO(packageName: String) = ""
    @Implementation fun getSegmentApiKeyEC(packageName: String) = ""
    @Implementation fun getSegmentApiKeyMX(packageName: String) = ""
    @Implementation fun getSegmentApiKeyBR(packageName: String) = ""
    @Implementation fun getSegmentApiKeyDO(packageName: String) = ""
    @Implementation fun getSegmentApiKeyHN(packageName: String) = ""
    @Implementation fun getSegmentApiKeyPA(packageName: String) = ""
    @Implementation fun getSegmentApiKeyPE(packageName: String) = ""
    @Implementation fun getSegmentApiKeySV(packageName: String) = ""
    @Implementation fun getSegmentApiKeyUG(packageName: String) = ""
    @Implementation fun getSegmentApiKeyUGProd(packageName: String) = ""
    @Implementation fun getSegmentApiKeyTZ(packageName: String) = ""
    @Implementation fun getSegmentApiKeyTZProd(packageName: String) = ""
    @Implementation fun getSegmentApiKeyZA(packageName: String) = ""
    @Implementation fun getSegmentApiKeyZAProd(packageName: String) = ""
    @Implementation fun getAuthOnTapClientIdDev(packageName: String) = ""
    @Implementation fun getAuthOnTapClientIdUat(packageName: String) = ""
    @Implementation fun getAuthOnTapClientIdQa(packageName: String) = ""
    @Implementation fun getAuthOnTapClientIdProd(packageName: String) = ""
    @Implementation fun getAuthGlobalClientIdDev(packageName: String) = ""
    @Implementation fun getAuthGlobalClientIdUat(packageName: String) = ""
    @Implementation fun getAuthGlobalClientIdQa(packageName: String) = ""
    @Implementation fun getAuthGlobalClientIdProd(packageName: String) = ""
    @Implementation fun getInstabugApiKeyAR(packageName: String) = ""
    @Implementation fun getInstabugApiKeyBR(packageName: String) = ""
    @Implementation fun getInstabugApiKeyCO(packageName: String) = ""
    @Implementation fun getInstabugApiKeyDO(packageName: String) = ""
    @Implementation fun getInstabugApiKeyEC(packageName: String) = ""
    @Implementation fun getInstabugApiKeyHN(packageName: String) = ""
    @Implementation fun getInstabugApiKeyMX(packageName: String) = ""
    @Implementation fun getInstabugApiKeyPA(packageName: String) = ""
    @Implementation fun getInstabugApiKeyPE(packageName: String) = ""
    @Implementation fun getInstabugApiKeyZA(packageName: String) = ""
    @Implementation fun getInstabugApiKeyARProd(packageName: String) = ""
    @Implementation fun getInstabugApiKeyCOProd(packageName: String) = ""
    @Implementation fun getInstabugApiKeyECProd(packageName: String) = ""
    @Implementation fun getInstabugApiKeyMXProd(packageName: String) = ""
    @Implementation fun getInstabugApiKeyBRProd(packageName: String) = ""
    @Implementation fun getInstabugApiKeyDOProd(packageName: String) = ""
    @Implementation fun getInstabugApiKeyHNProd(packageName: String) = ""
    @Implementation fun getInstabugApiKeyPAProd(packageName: String) = ""
    @Implementation fun getInstabugApiKeyPEProd(packageName: String) = ""
    @Implementation fun getInstabugApiKeyZAProd(packageName: String) = ""
    @Implementation fun getInstabugApiKeySV(packageName: String) = ""
    @Implementation fun getInstabugApiKeySVProd(packageName: String) = ""
    @Implementation fun getOptimizelyKeyDev(packageName: String) = ""
    @Implementation fun getOptimizelyKeyUat(packageName: String) = ""
    @Implementation fun getOptimizelyKeyQa(packageName: String) = ""
    @Implementation fun getOptimizelyKeyProd(packageName: String) = ""
    @Implementation fun getNewRelicLicenseKeyDev(packageName: String) = ""
    @Implementation fun getNewRelicLicenseKeyUat(packageName: String) = ""
    @Implementation fun getNewRelicLicenseKeyQa(packageName: String) = ""
    @Implementation fun getNewRelicLicenseKeyProd(packageName: String) = ""
}

/** Crash reporting is an outside service with no project here: an instance that reports nothing. */
@Implements(FirebaseCrashlytics::class)
class NoCrashReports {
    @Implementation fun setCrashlyticsCollectionEnabled(enabled: Boolean) {}
    @Implementation fun setUserId(id: String) {}
    companion object {
        @JvmStatic @Implementation fun getInstance(): FirebaseCrashlytics = Shadow.newInstanceOf(FirebaseCrashlytics::class.java)
    }
}

class StartedApplication : AppApplication() {
    override fun onCreate() {
        // One test process holds many test applications; Android starts Koin once per process.
        stopKoin()
        freshProcessLifecycle()
        FakeAndroidKeyStore.install()
        // Granted at install on a device, as the manifest asks.
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "$packageName.androidx-startup")
        super.onCreate()
    }
}

/**
 * Android makes the process's lifecycle once per process too: each start in a test process gets a
 * fresh one, in the background, without the earlier applications' observers.
 */
fun freshProcessLifecycle() {
    val process = ProcessLifecycleOwner.get()
    for ((field, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true, "registry" to LifecycleRegistry(process)))
        ProcessLifecycleOwner::class.java.getDeclaredField(field).apply { isAccessible = true }.set(process, value)
    AppApplication.initialized = false
}

/** The texts a view shows, in layout order. */
fun texts(v: View): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** Lets the main looper run [rounds] tenths of a second, with a pause for the app's background work. */
fun settle(rounds: Int = 20) = repeat(rounds) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    Thread.sleep(30)
}

/** The first view under [v], in layout order, that passes [test]. */
fun find(v: View, test: (View) -> Boolean): View? = when {
    test(v) -> v
    v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), test) }
    else -> null
}

/** Taps the shown view under [v] that reads [text] (or its nearest parent that takes a click), as a user does. */
fun tapText(v: View, text: String) {
    var view = find(v) { it is TextView && it.text.toString() == text && it.isShown } ?: throw AssertionError("Nothing shows \"$text\"")
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
}

/** Switches [flags] on in Optimizely's saved datafile and has the app read it again. */
fun switchFlagsOn(vararg flags: String) {
    File(ApplicationProvider.getApplicationContext<AppApplication>().filesDir, "optly-data-file-.json").writeText("""{"version": "4",
        "projectId": "0", "accountId": "0", "revision": "2", "anonymizeIP": true, "botFiltering": false, "attributes": [], "audiences": [],
        "typedAudiences": [], "events": [], "experiments": [], "groups": [], "rollouts": [{"id": "r1", "experiments": [{"id": "e1",
        "key": "e1", "status": "Running", "layerId": "r1", "audienceIds": [], "variations": [{"id": "v1", "key": "on",
        "featureEnabled": true, "variables": []}], "trafficAllocation": [{"entityId": "v1", "endOfRange": 10000}], "forcedVariations": {}}]}],
        "featureFlags": [${flags.mapIndexed { i, f -> """{"id": "f$i", "key": "$f", "rolloutId": "r1", "experimentIds": [], "variables": []}""" }.joinToString()}]}""")
    GlobalContext.get().get<FeatureFlags>().initialize {}
}

/**
 * On the customer's screen (flag `poc_details_tab_visibility`), taps the Details tab, then its
 * card [title]; gives the intent the card started. As on a device, only an activity that the
 * manifest names starts.
 */
fun tapDetailsCard(customer: Activity, title: String): Intent {
    val tabs = customer.findViewById<TabLayout>(R.id.tabsGalriBexRevamp)
    val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    tabs.getTabAt(titles.indexOf("Details"))!!.select()
    settle(30)
    val cards = customer.findViewById<RecyclerView>(R.id.recyclerview_details_cards)
    println("The customer's tabs: $titles; the Details tab's cards: ${texts(cards)}")
    // A card below the screen's end is scrolled to, as a user does.
    while (find(cards) { it is TextView && it.text.toString() == title } == null && cards.canScrollVertically(1)) {
        cards.scrollBy(0, cards.height)
        settle(1)
        println("then, scrolled down: ${texts(cards)}")
    }
    var card = find(cards) { it is TextView && it.text.toString() == title }!!
    while (!card.hasOnClickListeners()) card = card.parent as View
    val app = shadowOf(customer.application)
    while (app.nextStartedActivity != null) continue
    app.checkActivities(true)
    card.performClick()
    settle(5)
    return app.nextStartedActivity.also { println("The $title card opens: ${it.component?.className}") }
}

/**
 * Opens the customer [accountId]'s screen with its Details tab and taps its card [title]; gives the
 * screen of type [screen] that the card started, set up.
 */
fun <T : Activity> openFromDetailsCard(screen: Class<T>, accountId: String, title: String): T {
    switchFlagsOn("poc_details_tab_visibility")
    ShadowChoreographer.setPaused(true)
    val customer = Robolectric.buildActivity(GalriBexActivity::class.java,
        GalriBexActivity.createIntent(ApplicationProvider.getApplicationContext(), accountId = accountId)).setup().get()
    settle(30)
    return Robolectric.buildActivity(screen, tapDetailsCard(customer, title)).setup().get().also { settle(30) }
}
