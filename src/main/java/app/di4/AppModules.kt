/*
 * Declares the app's Koin dependency graph as two module bodies, DataModule and SyncModule,
 * combined in AppModules.modules. Each entry binds a type to a factory object whose invoke builds
 * the concrete instance by pulling other definitions from the scope, so one lookup can chain into
 * others across both modules. Single entries are created on first request and then shared, while
 * factory entries build a new instance on every lookup.
 */
package app.di4

import analytics.poc.PocAnalyticsTracker
import app.analytics.events2.BatteryStatusEvents
import app.analytics.events2.BdrProfileEvents
import app.analytics.events2.RouteEvents
import app.analytics.events2.SelneDorEvents
import app.analytics.events2.VisitListEvents
import app.navigation.Router
import app.navigation.flow.NavigationFlowManager
import app.navigation.flow.VisitFlowType
import app.offline.usecase.IntCallback
import app.visit.map.MarkerManager
import app.visit4.Callback
import app.visit4.ClearUnfinishedEndRouteVisitsStatusUseCase
import app.visit4.ElapsedDurationSource
import app.visit4.ElapsedTimeSource
import app.visit4.JobListSource
import app.visit4.JustificationAnswerSaver
import app.visit4.JustificationLookup
import app.visit4.JustificationSaver
import app.visit4.JustificationUpdater
import app.visit4.RouteItemsSource
import app.visit4.UseCaseAction
import app.visit4.ValueSource
import app.visit4.VisitActionApplier
import app.visit4.VisitClusterFactory
import app.visit4.VisitCounterFactory
import app.visit4.VisitDistanceCalculator
import app.visit4.VisitPageLoader
import app.visit4.VisitPriorityResolver
import app.visit4.VisitSaver
import app.visit4.VisitStateFactory
import battery.BatteryMonitorStarter
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import sync.repository.SyncRepository
import visits.sorting.VisitSorter

object AppModules {
    /**
     * DataModule loads before SyncModule. Both register SyncRepository named
     * "SyncSelneDorRepository", so which factory answers a lookup depends on this order
     * and Koin's override setting.
     */
    val modules =
        listOf(module(moduleDeclaration = DataModule), module(moduleDeclaration = SyncModule))
}

/**
 * Implements (Module) -> Unit, the same type as Koin's Module.() -> Unit declaration, so module()
 * can run it against the Module it is building.
 */
object DataModule : (Module) -> Unit {
    override fun invoke(registry: Module) {
        with(registry) {
            // Only the type argument is registered, so lookups must ask for PocAnalyticsTracker
            // and not the PocAnalyticsTrackerImpl the factory returns. The same holds for every
            // single here.
            single<PocAnalyticsTracker>(definition = VisitRepositoryFactory)
            single<VisitListEvents>(definition = VisitListEventTrackerProvider)
            single<BdrProfileEvents>(definition = BdrProfileEventTrackerProvider)
            // Three SyncRepository singles share one type and differ only by qualifier, so each
            // must be fetched with its named qualifier. An unqualified get<SyncRepository>()
            // matches none of them.
            single<SyncRepository>(named("SyncVisitRepository"), definition = SyncVisitRepositoryProvider)
            single<SyncRepository>(
                named("SyncSelneDorRepository"),
                definition = SyncSelneDorRepositoryProvider
            )
            single<SyncRepository>(named("SyncEndRouteRepository"), definition = SyncEndRouteRepositoryProvider)
            single<VisitStateFactory>(definition = TaskUseCaseDefinition)
            single<VisitClusterFactory>(definition = FeatureFlagsDefinition)
            single<RouteItemsSource>(definition = ApiClientDefinition)
            single<VisitDistanceCalculator>(definition = EmptyServiceDefinition)
            single<VisitPageLoader>(definition = NoArgServiceDefinition)
            single<VisitCounterFactory>(definition = SettingsDefinition)
            single<ElapsedTimeSource>(definition = DhServiceDefinition)
            single<IntCallback>(definition = DataSourceDefinition)
            // MarkerManager depends on the JustificationUpdater single below. Creation is lazy, so
            // declaration order inside the module does not matter.
            single<MarkerManager>(definition = PrimaryRepositoryFactory)
            single<VisitSorter>(definition = EmptyStoreFactory)
            single<JustificationUpdater>(definition = UnitOfWorkFactory)
            single<VisitPriorityResolver>(definition = DefaultServiceFactory)
            single<JustificationSaver>(definition = JobServiceFactory)
            single<UseCaseAction>(definition = LocalServiceFactory)
            single<ClearUnfinishedEndRouteVisitsStatusUseCase>(definition = ScopedRepositoryFactory)
            single<VisitSaver>(definition = SaveVisitsUseCaseProvider)
            single<ValueSource>(definition = GetEndRouteVisitsUseCaseProvider)
            // Generic arguments are erased, so this END_ROUTE definition and SyncModule's
            // VISIT_JUSTIFICATION one are told apart only by their qualifiers.
            single<NavigationFlowManager<*>>(named(VisitFlowType.END_ROUTE), definition = SingleDefaultProvider)
            single<BatteryStatusEvents>(definition = BatteryStatusEventTrackerProvider)
            single<BatteryMonitorStarter>(definition = BatteryMonitorProvider)
            single<Router>(definition = CompositeRouterProvider)
            // Untyped factories register under the class their provider returns and build a new
            // instance on every request.
            factory(definition = EndRouteViewModelProvider)
            factory(definition = MapViewModelProvider)
            factory(definition = VisitListViewModelProvider)
            factory(definition = VisitViewModelProvider)
        }
    }
}

/**
 * Its definitions and DataModule's may depend on each other, since dependencies are resolved when
 * an instance is created, not when it is registered.
 */
object SyncModule : (Module) -> Unit {
    override fun invoke(registry: Module) {
        with(registry) {
            // Built by SyncSelneDorRepositoryFactory over SelneDorRepositoryImpl, unlike
            // DataModule's entry under the same type and name.
            single<SyncRepository>(
                named("SyncSelneDorRepository"),
                definition = SyncSelneDorRepositoryFactory
            )
            single<JustificationAnswerSaver>(definition = ServiceWithScopeFactory)
            single<Callback>(definition = ScopedServiceFactory)
            // JustificationLookup and the JobListSource below both need SelneDorRepositoryImpl
            // from the scope when first created.
            single<JustificationLookup>(definition = ApiServiceFactory)
            single<SelneDorEvents>(definition = AnalyticsTrackerFactory)
            single<RouteEvents>(definition = AnalyticsReporterFactory)
            single<VisitActionApplier>(definition = CacheServiceFactory)
            single<JobListSource>(definition = StorageServiceFactory)
            single<NavigationFlowManager<*>>(
                named(VisitFlowType.VISIT_JUSTIFICATION),
                definition = NavigationFlowManagerProvider
            )
            // A factory, unlike the singles above, so each ElapsedDurationSource lookup gets a
            // fresh object.
            factory<ElapsedDurationSource>(definition = AnswerFactoryDefinition)
            factory(definition = NumericAnswerViewModelDefinition)
        }
    }
}
