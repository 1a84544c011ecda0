package app.di6

import app.bottomnav.BottomNavBarHomeViewModel as BottomNavViewModel
import app.di9.TokenConfigDefinition
import app.config.AppDefaultConfig
import app.main.MainViewModel
import app.network4.SessionState
import app.notification2.Notifier
import app.offline.usecase.ActivityLogoutPort
import app.offline.usecase.IntentProvider
import app.segment.AnalyticsSession
import app.segment.Registrar
import app.startup.RouteJustificationRestorer
import app.startup.UnfinishedPhotoTasksCleaner
import app.startup.UnfinishedSurveyCleaner
import app.startup.UnfinishedVisitCleaner
import app.startup.SelneDorRestorer
import app.toggle.ConfigToggle
import app.visitlist.callbacks.VisitCardActions
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.ModuleDeclaration
import tokens.TokenConfigA as TokenConfig

/**
 * single entries are built once per Koin container on first request; factory entries build a new
 * instance on every get, so each ActivityLogoutPort, MainViewModel and BottomNavViewModel caller
 * receives its own object. Each definition's result must be a subtype of the bound
 * type, e.g. ProviderFactory's FeatureEnabledChecker serves ConfigToggle.
 */
internal val CoreModuleDefinition: ModuleDeclaration = {
    single<AppDefaultConfig>(definition = VersionDefinition)
    single<SessionState>(definition = SessionStateDefinition)
    single<UnfinishedPhotoTasksCleaner> { UnfinishedPhotoTasksCleaner(get()) }
    single<SelneDorRestorer> { SelneDorRestorer(get(), get(), get()) }
    single<UnfinishedVisitCleaner> { UnfinishedVisitCleaner(get()) }
    single<UnfinishedSurveyCleaner> { UnfinishedSurveyCleaner(get()) }
    single<RouteJustificationRestorer> { RouteJustificationRestorer(get(), get()) }
    single<ConfigToggle>(definition = ProviderFactory)
    single<VisitCardActions> { ProgressCallbackAdapterDefinition(this, it) }
    single<AnalyticsSession> { SegmentAnalyticsManagerDefinition(this, it) }
    single<Registrar> { CrashlyticsInitializerDefinition(this, it) }
    single<TokenConfig> { TokenConfigDefinition(this, it) }
    single<IntentProvider>(definition = DataWrapperDefinition)
    single<Notifier>(definition = DeviceServiceDefinition)

    factory<ActivityLogoutPort>(definition = ActivityLogoutFactory)
    factory<MainViewModel> {
        MainViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), updatePhoneNumber = get(),
        )
    }
    factory<BottomNavViewModel> { BottomNavViewModel(get(), get(), get()) }
}
