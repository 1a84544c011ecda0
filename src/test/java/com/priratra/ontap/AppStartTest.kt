package com.priratra.ontap

import android.os.Looper
import java.time.Duration
import com.priratra.ontap.auth.ui.AuthActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app as Android starts it: the manifest's startup provider runs the initializers (Koin first),
 * then AppApplication.onCreate, then the launcher MainActivity. Robolectric installs no manifest
 * providers, so StartedApplication sets the provider up first, as Android does before onCreate.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartedApplication::class,
    shadows = [NoSecrets::class, NoCrashReports::class],
    instrumentedPackages = ["com.priratra.ontap.tokens"],
)
class AppStartTest {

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
}
