/*
 * Supplies the app tenant's settings for token requests: an MSAL multi-account app from the
 * ontap_msal_config raw resource, its own authority, and one scope per build environment.
 */
package auth

import android.app.Application
import kotlin.collections.listOf as singletonListOf
import com.priratra.beesforce.R
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import tokens.TokenConfigA as TokenConfig
import tokens.TokenUtils.Flavor as AppFlavor

class OnTapAuthClient(
    private val appContext: Application,
    authClientId: TokenConfig
) : AuthClient {

    /**
     * The MSAL app is created on the first read of clientApp and the same instance is returned
     * afterwards.
     */
    private val lazyClientApp = lazy {
        PublicClientApplication.createMultipleAccountPublicClientApplication(
            appContext,
            R.raw.ontap_msal_config
        )
    }

    override val clientApp: IMultipleAccountPublicClientApplication
        get() = lazyClientApp.value

    override val authority: String = "https://app-tenant.example/app-tenant.example/B2C_1A_signup_signin/"

    /**
     * Computed once when the client is built. Each environment selects a different secret getter,
     * and its value becomes the only requested scope.
     */
    override val scopes: List<String> = when (authClientId.tokenUtils.environment) {
        AppFlavor.DEV -> singletonListOf(authClientId.secrets.getAuthOnTapClientIdDev("com.priratra.ontap.tokens"))
        AppFlavor.PROD -> singletonListOf(authClientId.secrets.getAuthOnTapClientIdProd("com.priratra.ontap.tokens"))
        AppFlavor.QA -> singletonListOf(authClientId.secrets.getAuthOnTapClientIdQa("com.priratra.ontap.tokens"))
        AppFlavor.UAT -> singletonListOf(authClientId.secrets.getAuthOnTapClientIdUat("com.priratra.ontap.tokens"))
    }

}
