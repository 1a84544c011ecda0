/*
 * Signs a user in through AuthProviderImpl with an MSAL multiple-account client built from the
 * app's raw config. It then checks the token's claims, that refresh returns the same user, and
 * that refresh fails after logout. The signin.user system property is set to bdr-1 before the
 * provider is built, and that is the user id the token must carry.
 */
package auth

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.auth.Country
import app.auth.result.AuthResult
import app.coroutine.NetworkStateMonitor
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.priratra.beesforce.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthProviderImplTest {

    /** The app's MSAL client and authority; the scope stands for the client id the native secrets hold. */
    private class SignInClient(app: Application) : AuthClient {
        /**
         * The client is built from the raw MSAL configuration resource.
         */
        override val clientApp: IMultipleAccountPublicClientApplication =
            PublicClientApplication.createMultipleAccountPublicClientApplication(app, R.raw.ontap_msal_config)
        override val scopes = listOf("client-id")
        override val authority = "https://app-tenant.example/app-tenant.example/B2C_1A_signup_signin/"
    }

    @Test
    fun signedInUserGetsTheirTokenAndLosesTheRefreshOnLogout() = runBlocking {
        System.setProperty("signin.user", "bdr-1")
        val app = ApplicationProvider.getApplicationContext<Application>()
        val provider = AuthProviderImpl(SignInClient(app), NetworkStateMonitor(app))
        // login takes an Activity. Robolectric's setup runs it through create, start and resume,
        // so it is a live Activity.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // A successful login comes back as AuthResult.DailyCoinsDto, which carries the token.
        val login = provider.login(activity) as AuthResult.DailyCoinsDto
        assertEquals("bdr-1", login.token.userId)
        assertEquals(Country.BRAZIL, login.token.country)
        assertEquals("vendor-1", login.token.vendorId)
        // The expiry is in milliseconds like currentTimeMillis, so a fresh token must expire in
        // the future.
        assertTrue(login.token.accessTokenExpirationTime > System.currentTimeMillis())
        assertTrue(provider.isLoggedIn())
        assertEquals("bdr-1", (provider.refreshToken() as AuthResult.DailyCoinsDto).token.userId)

        provider.logout()
        // After logout, refreshToken returns a Failure instead of a token.
        assertTrue(provider.refreshToken() is AuthResult.Failure)
    }
}
