package com.priratra.ontap

import android.Manifest
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.priratra.ontap.auth.ui.AuthActivity
import androidx.test.core.app.ApplicationProvider
import com.priratra.ontap.datasource.common.database.FakeAndroidKeyStore
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import com.priratra.ontap.tokens.Secrets

/**
 * The app as Android starts it: the manifest's startup provider runs the initializers (Koin first),
 * then AppApplication.onCreate, then the launcher MainActivity. Robolectric installs no manifest
 * providers, so StartedApplication sets the provider up first, as Android does before onCreate.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = AppStartTest.StartedApplication::class,
    shadows = [AppStartTest.NoSecrets::class, AppStartTest.NoCrashReports::class],
    instrumentedPackages = ["com.priratra.ontap.tokens"],
)
class AppStartTest {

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
            FakeAndroidKeyStore.install()
            // Granted at install on a device, as the manifest asks.
            shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
            Robolectric.setupContentProvider(InitializationProvider::class.java, "$packageName.androidx-startup")
            super.onCreate()
        }
    }

    @Test
    fun appStartsAndSendsASignedOutUserToSignIn() {
        val app = ApplicationProvider.getApplicationContext<AppApplication>()
        assertNotNull(GlobalContext.getOrNull())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        println("MainActivity shows: " + texts(activity.window.decorView))
        // The auth check refreshes the token on the IO dispatcher; its answer comes back to the main thread.
        val started = linkedSetOf<String>()
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            while (true) started += (shadowOf(app).nextStartedActivity ?: break).let { it.component?.className ?: it.action.toString() }
            if (PERMISSIONS in started) break
            Thread.sleep(50)
        }
        println("then starts: $started")
        // A user who has not signed in is sent to sign-in; the phone-number permission request is
        // the last step of MainActivity.onCreate.
        assertTrue(AuthActivity::class.java.name in started && PERMISSIONS in started)
    }

    private companion object {
        const val PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
