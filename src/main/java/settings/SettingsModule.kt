/*
 * Registers four singletons, each built on first request by a definition function given the Koin
 * scope and the request parameters. CoinsEnabled and TaskFeatureGate are registered under those
 * interface types.
 */
package settings

import app.di10.ConfigCacheDefinition
import app.di10.ConfigSingletonDefinition
import app.di6.AnalyticsTokenConfigDefinition
import app.di6.FeatureFlagsSetupDefinition
import org.koin.dsl.module
import sydevel.CoinsEnabled
import sydevel.TaskFeatureGate

/**
 * Feature-flag gates and the analytics token settings.
 */
val settingsModule = module {
    single<CoinsEnabled> { ConfigCacheDefinition(this, it) }
    single<TaskFeatureGate> { ConfigSingletonDefinition(this, it) }
    single { AnalyticsTokenConfigDefinition(this, it) }
    single { FeatureFlagsSetupDefinition(this, it) }
}
