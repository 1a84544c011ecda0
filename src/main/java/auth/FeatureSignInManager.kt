package auth

import app.di8.AppModules
import app.featureflags.FeatureFlags
import app.features3.B2cTokenFlag
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

/**
 * Built by AuthInitializer at start, once Koin and the feature flags are up: with the global B2C
 * token flag on, the sign-in client becomes the global tenant's (AppModules.storageModule's
 * GlobalAuthClient) in place of the app tenant's (sessionModule's OnTapAuthClient). With it off,
 * Koin keeps the modules it started with.
 */
class FeatureSignInManager(
    featureFlags: FeatureFlags,
) {

    init {
        if (featureFlags.isFeatureEnabled(B2cTokenFlag.GLOBAL_B2C_TOKEN)) {
            unloadKoinModules(AppModules.sessionModule)
            loadKoinModules(AppModules.storageModule)
        }
    }
}
