package app.di9

import app.toggle.AccordionTitleSource
import accordion.FeatureFlag
import app.toggle.ToggleState
import checks.FeatureEnabledCheckImpl
import app.network.config.RequestTimeoutConfig
import core.BulkAdapterFeatureFlag
import core.BulkForwarder
import app.featureflag.FeatureSwitch
import core.JwtWrapper
import core.MiWorker
import core.MultipleLoginStrategy
import app.featureflags2.OfflineSegmentProvider
import core.OptimizelyClient
import actions.Enableable
import enablement.EnableableImpl
import export.ExportModuleConfig
import app.featureflags3.FeatureEnabledCheck
import app.featureflags.FeatureFlags
import app.featureflags2.ProfileKpiProvider
import features.CombinedFeatureCheck
import features.EncryptionAndMigrationFeatureFlag
import app.featureflag.FeatureCheck
import features.SliceSourceDefinition
import features.TaskCategory
import flags.BulkAdapterFeatureFlagImpl
import flags.FeatureSwitchImpl
import flags.OfflineSegmentProviderImpl
import app.featureflags2.OfflineRefreshTokenProvider
import orders.OrderHistoryFeatureImpl
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import profile.ProfileFabVisibilityFeatureFlag
import task.CacheHolder
import task.DetailInfoViewModel
import app.galvanix.features.OrderHistoryFeature
import task.PBCLogStore
import task.SubTaskPropertiesMapper
import task.TaskFeatureFlag
import ticketflags.OpenTicketsAndHistoryFeatureFlag
import ticketflags.OpenTicketsFeatureFlag
import tickets.OpenTicketsAndHistoryFeatureFlagImpl
import tickets.OpenTicketsFeatureFlagImpl

object AppModules {
    /**
     * Each entry is a Koin single: one shared instance, built lazily on first resolution.
     */
    val appModule = module {
        single {
            // Base64Utils and LoggerImpl() are passed directly, not resolved; the other arguments
            // come from the container by type.
            FeatureFlags(
                get(),
                Base64Utils,
                (get() as TicketRepository),
                LoggerImpl(),
                get(),
                get(),
            )
        }

        // Receives the FeatureFlags single above, so both work on the same instance.
        single {
            FeatureToggle((get() as FeatureFlags))
        }

        // single<T> registers only the declared interface; asking Koin for FeatureEnabledCheckImpl
        // itself finds no definition.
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

        single<OpenTicketsFeatureFlag> {
            OpenTicketsFeatureFlagImpl(
                get(),
            )
        }

        single<OrderHistoryFeature> {
            OrderHistoryFeatureImpl(
                get(),
            )
        }

        single { RequestTimeoutConfig() }

        single {
            MiWorker()
        }

        // Each named dependency must be bound in a loaded module, or the first get() of
        // BulkForwarder throws.
        single {
            BulkForwarder(
                miDao = get(),
                miWorker = get(),
                miInstallationProjection = get(),
                miScheduler = get(),
                miBackoffStrategy = get(),
            )
        }

        single<BulkAdapterFeatureFlag> {
            BulkAdapterFeatureFlagImpl(
                get(),
            )
        }

        single<FeatureSwitch> {
            FeatureSwitchImpl(
                get(),
            )
        }

        single<OfflineSegmentProvider> {
            OfflineSegmentProviderImpl(
                get(),
            )
        }

        single {
            OfflineRefreshTokenProvider(
                get(),
            )
        }

        single {
            ProfileKpiProvider(
                get(),
            )
        }

        single {
            ProfileFabVisibilityFeatureFlag(
                get(),
            )
        }

        single {
            ExportModuleConfig()
        }

        // singleOf resolves every constructor parameter by type; adding a parameter needs a
        // matching binding.
        singleOf(::OptimizelyClient)

        single {
            JwtWrapper(
                get(),
                get(),
            )
        }

        singleOf(::MultipleLoginStrategy)

        single {
            EncryptionAndMigrationFeatureFlag(
                get(),
            )
        }

        single {
            SliceSourceDefinition(
                get(),
            )
        }

        single {
            AccordionTitleSource(
                get(),
            )
        }

        single {
            ToggleState(
                get(),
            )
        }

        single { FeatureFlag() }

        single {
            FeatureCheck(
                get(),
            )
        }

        single {
            CombinedFeatureCheck(
                get(),
                get(),
            )
        }

        // The mapper, cache and log store each become one app-wide instance through singleOf.
        singleOf(::SubTaskPropertiesMapper)

        singleOf(::CacheHolder)

        singleOf(::PBCLogStore)

        single {
            TaskFeatureFlag()
        }

        // Registered as a single, so one DetailInfoViewModel and its state are shared by every
        // consumer.
        single {
            DetailInfoViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }

        single { TaskCategory() }

        // Bound to Enableable only; consumers must request the interface type.
        single<Enableable> {
            EnableableImpl(
                get(),
            )
        }
    }
}
