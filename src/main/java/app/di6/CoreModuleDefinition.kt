package app.di6

import app.bottomnav.BottomNavViewModel
import app.config.AppDefaultConfig
import app.main.MainViewModel
import app.navigation2.MainNavigator
import app.network4.SessionState
import app.network5.NetworkService
import app.notification2.Notifier
import app.offline.usecase.ActivityLogoutPort
import app.offline.usecase.IntentProvider
import app.routeoverview.navigation.SheetNavigator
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
 * receives its own object. MainNavigator is bound only under the "MAIN_ACTIVITY" qualifier, so
 * lookups must pass that same qualifier. Each definition's result must be a subtype of the bound
 * type, e.g. ProviderFactory's FeatureEnabledChecker serves ConfigToggle.
 */
internal val CoreModuleDefinition: ModuleDeclaration = {
    single<AppDefaultConfig>(definition = VersionDefinition)
    single<SessionState>(definition = SessionStateDefinition)
    single<MainNavigator>(
        qualifier = StringQualifier("MAIN_ACTIVITY"),
        definition = MainNavigatorDefinition,
    )
    single<SheetNavigator>(definition = SheetNavigatorDefinition)
    single<UnfinishedPhotoTasksCleaner>(definition = UnfinishedPhotoTasksCleanerDefinition)
    single<SelneDorRestorer>(definition = SelneDorRestorerDefinition)
    single<UnfinishedVisitCleaner>(definition = UnfinishedVisitCleanerDefinition)
    single<UnfinishedSurveyCleaner>(definition = UnfinishedSurveyCleanerDefinition)
    single<RouteJustificationRestorer>(definition = RouteJustificationRestorerDefinition)
    single<ConfigToggle>(definition = ProviderFactory)
    single<NetworkService>(definition = NetworkServiceFactory)
    single<VisitCardActions>(definition = VisitCardActionsDefinition)
    single<AnalyticsSession>(definition = AnalyticsSessionDefinition)
    single<Registrar>(definition = RegistrarDefinition)
    single<TokenConfig>(definition = TokenConfigDefinition)
    single<IntentProvider>(definition = DataWrapperDefinition)
    single<Notifier>(definition = DeviceServiceDefinition)

    factory<ActivityLogoutPort>(definition = ActivityLogoutFactory)
    factory<MainViewModel>(definition = MainViewModelDefinition)
    factory<BottomNavViewModel>(definition = BottomNavViewModelDefinition)
}
