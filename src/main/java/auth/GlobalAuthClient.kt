/*
 * Supplies the global tenant's settings for token requests: an MSAL multi-account app built from
 * the global_msal_config raw resource, a fixed authority, and a single scope chosen by the build
 * environment.
 */
package auth

import android.app.Application
import kotlin.collections.listOf as singletonListOf
import com.priratra.beesforce.R
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import tokens.TokenConfigA as TokenConfig
import tokens.TokenUtils.Flavor as AppFlavor

class GlobalAuthClient(
    private val appContext: Application,
    authClientId: TokenConfig
) : AuthClient {

    /**
     * Lazy, so the MSAL app is only created on the first read of clientApp. Lazy's default mode
     * synchronizes that first creation across threads.
     */
    private val lazyClientApp = lazy {
        PublicClientApplication.createMultipleAccountPublicClientApplication(
            appContext,
            R.raw.global_msal_config
        )
    }
    override val clientApp: IMultipleAccountPublicClientApplication
        get() = lazyClientApp.value

    override val authority: String = "https://global-tenant.example/global-tenant.example/B2C_1A_SIGNIN_FORCE/"

    /**
     * Evaluated once at construction. As a value, the when must cover every flavor, so each
     * environment maps to exactly one secret-derived scope.
     */
    override val scopes: List<String> = when (authClientId.tokenUtils.environment) {
        AppFlavor.DEV -> singletonListOf(authClientId.secrets.getAuthGlobalClientIdDev("com.priratra.ontap.tokens"))
        AppFlavor.PROD -> singletonListOf(authClientId.secrets.getAuthGlobalClientIdProd("com.priratra.ontap.tokens"))
        AppFlavor.QA -> singletonListOf(authClientId.secrets.getAuthGlobalClientIdQa("com.priratra.ontap.tokens"))
        AppFlavor.UAT -> singletonListOf(authClientId.secrets.getAuthGlobalClientIdUat("com.priratra.ontap.tokens"))
    }
}
