/*
 * Declares one Koin module that binds each feature-flag and configuration interface to one lazily
 * created implementation. Most bindings build a provider from a single dependency that get()
 * resolves by type. FeatureFlags is built from the Application plus four collaborators from the
 * container, and the FeatureToggle adapter is handed that same instance. Nine bindings delegate to
 * Definition calls that receive the resolving scope and the lookup parameters. The module only
 * works in a container started with an Android context.
 */
package app.di9

import app.toggle.AccordionTitleSource
import flags.FeatureFlag
import app.toggle.ToggleState
import checks.FeatureEnabledCheckImpl
import app.network.config.RequestTimeoutConfig
import app.featureflags2.RequestTimeoutProvider
import app.database.DatabaseEncryptionMigrationFeatureFlag
import app.featureflag.FeatureSwitch
import app.featureflag.FeatureGate
import app.featureflags.OptimizelyClientProvider
import app.featureflags.OptimizelyFeatureFlags
import app.featureflags2.AccordionTitleProvider
import app.featureflags2.ComplianceDistanceProvider
import app.featureflags2.DatabaseMigrationProvider
import app.featureflags2.EncryptedPreferencesProvider
import app.featureflags2.LocationUpdateIntervalProvider
import app.featureflags2.OfflineSegmentProvider
import app.featureflags3.FeatureEnabledCheck
import app.featureflags.FeatureFlags
import app.featureflags2.ProfileKpiProvider
import app.features.FeatureToggle
import app.toggle.AllowanceGate
import app.toggle.LocationUpdateIntervalSource
import app.toggle.OfflineRefreshTokenSource
import app.toggle.ScaleSource
import app.toggle.SwitchState
import app.toggle.FeatureToggle as BdrHeaderToggle
import app.featureflags2.OfflineRefreshTokenProvider
import featureflags.FeatureFlagsAdapter
import app.featureflags2.CoverageTaskListProvider
import app.featureflags2.MonthlyTasksVisibilityProvider
import app.featureflags2.VolumeCoverageNewSyncProvider
import flags.BooleanFlag
import flags.CatalogVisibility
import flags.SwitchFlag
import flags.ToggleFlag
import flags.EnableOrderHistoryFeatureFlag
import flags.GalvaNixEntryPointFeatureFlag
import flags.GalvaNixFreeGoodsButtonFeatureFlag
import flags.GalvaNixSummaryEntryFeatureFlag
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import profilefab.ProfileFabVisibilityFeatureFlag
import profilefab.ProfileFabVisibilityFlag
import app.galvanix.features.OrderHistoryFeature
import app.tickets.OpenTicketsAndHistoryFeatureFlag
import featuretoggle.EnableTicketsButtonFeatureFlag
import featuretoggle.EnableTicketsButtonFeatureFlagImpl
import tickets.OpenTicketsAndHistoryFeatureFlagImpl

/**
 * A Kotlin object, so appModule is built once, when AppModules is first accessed, and every caller
 * shares that module value.
 */
object AppModules {
    /**
     * Each single gives one instance per container, created on its first lookup rather than when
     * the module loads. Declaration order therefore does not decide creation order. A dependency
     * cycle among these bindings would only fail at lookup time.
     */
    val appModule = module {
        // androidApplication() throws unless the container was started with an Android context, so
        // the first lookup of FeatureFlags fails without one.
        single<FeatureFlags> {
            // The Application and the four collaborators come from the container by type.
            OptimizelyFeatureFlags(
                androidApplication(),
                get(),
                get(),
                get(),
                get(),
            )
        }

        single<FeatureToggle> {
            // FeatureFlags is a single, so the adapter receives the same instance that every other
            // FeatureFlags consumer gets, not a second copy.
            FeatureFlagsAdapter((get() as FeatureFlags))
        }

        single<FeatureEnabledCheck> {
            FeatureEnabledCheckImpl(
                get(),
            )
        }

        single<OpenTicketsAndHistoryFeatureFlag> {
            OpenTicketsAndHistoryFeatureFlagImpl(
                get(),
            )
        }

        single<EnableTicketsButtonFeatureFlag> { EnableTicketsButtonFeatureFlagImpl(get()) }

        single<EnableOrderHistoryFeatureFlag> {
            OrderHistoryFeature(
                get(),
            )
        }

        single<RequestTimeoutConfig> { RequestTimeoutProvider(get()) }

        // Here this is the resolving scope and it holds the parameters of the lookup. Because
        // single caches its result, parameters passed on later lookups are ignored once the
        // instance exists.
        single<FeatureSwitch> { FeatureSwitchDefinition(this, it) }

        single<AllowanceGate> {
            OfflineSegmentProvider(
                get(),
            )
        }

        single<OfflineRefreshTokenSource> {
            OfflineRefreshTokenProvider(
                get(),
            )
        }

        single<SwitchState> {
            ProfileKpiProvider(
                get(),
            )
        }

        single<ProfileFabVisibilityFeatureFlag> {
            ProfileFabVisibilityFlag(
                get(),
            )
        }

        // This uses the same scope-and-parameters pattern, so only the parameters of the first
        // lookup reach the Definition.
        single<OptimizelyClientProvider> { OptimizelyClientProviderImplDefinition(this, it) }

        single<DatabaseEncryptionMigrationFeatureFlag> {
            DatabaseMigrationProvider(
                get(),
            )
        }

        single<ScaleSource> {
            ComplianceDistanceProvider(
                get(),
            )
        }

        single<AccordionTitleSource> {
            AccordionTitleProvider(
                get(),
            )
        }

        single<ToggleState> {
            EncryptedPreferencesProvider(
                get(),
            )
        }

        single<FeatureFlag> { GalvaNixFreeGoodsFeatureDefinition(this, it) }

        single<FeatureGate> { FeatureGateDefinition(this, it) }

        // The alias keeps app.toggle.FeatureToggle apart from the app.features.FeatureToggle bound
        // earlier to FeatureFlagsAdapter. Koin keys bindings by type, so the two never collide.
        single<BdrHeaderToggle> { B2cTokenProviderDefinition(this, it) }

        single<CatalogVisibility> { GalvaNixCatalogVisibilityFeatureDefinition(this, it) }

        single<GalvaNixEntryPointFeatureFlag> { GalvaNixEntryPointFeatureDefinition(this, it) }

        single<GalvaNixFreeGoodsButtonFeatureFlag> { GalvaNixFreeGoodsButtonFeatureDefinition(this, it) }

        single<GalvaNixSummaryEntryFeatureFlag> { GalvaNixSummaryEntryFeatureDefinition(this, it) }

        single<LocationUpdateIntervalSource> {
            LocationUpdateIntervalProvider(
                get(),
            )
        }

        // SwitchFlag, BooleanFlag and ToggleFlag are distinct types, so each lookup resolves only
        // its own provider.
        single<SwitchFlag> { VolumeCoverageNewSyncProvider(get()) }

        single<BooleanFlag> { CoverageTaskListProvider(get()) }

        single<ToggleFlag> { MonthlyTasksVisibilityProvider(get()) }
    }
}
