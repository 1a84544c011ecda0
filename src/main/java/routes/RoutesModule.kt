/*
 * Adds one Koin module to the list from AppModules, so the value is a list of modules loaded
 * together. Its entries wire the check-in and checkout view models, visit and route-status
 * lookups, navigators, and the check-in use cases and analytics. Each entry resolves its
 * constructor arguments from the same container with get(). Only the main-activity navigator is
 * built when Koin starts; every other entry is created on first request.
 */
package routes

import app.analytics4.AnalyticsFactory
import app.checkin.analytics.CheckInAnalytics
import app.checkin.analytics.CheckInAnalyticsManager
import app.checkin.analytics.SegmentCheckInAnalytics
import app.navigation2.PerformanceNavigation
import app.navigation2.PerformanceNavigationRouter
import app.routeoverview.navigation.FragmentSheetNavigator
import app.routeoverview.navigation.SheetNavigator
import app.ui.observers.CheckInButtonViewModel
import app.ui.observers.CheckInState
import callbacks2.LocationCallback
import callbacks2.MapsRouter
import callbacks2.MessageCallback
import callbacks2.PhoneDialer
import checkin.usecases.ExistOnGoingVisitsUseCase
import checkin.usecases.ExistOnGoingVisitsUseCaseImpl
import checkin.usecases.GetHasOpenTasksFromPreviousVisitsUseCase
import checkin.usecases.GetHasOpenTasksFromPreviousVisitsUseCaseImpl
import checkin.usecases.GetInitPositionUseCase
import checkin.usecases.GetInitPositionUseCaseImpl
import checkin.usecases.GetPendingTaskCountUseCase
import checkin.usecases.GetPendingTaskCountUseCaseImpl
import checkin.usecases.GetTaskCountUseCase
import checkin.usecases.GetTaskCountUseCaseImpl
import checkin.usecases.GetTaskUseCase
import checkin.usecases.GetTaskUseCaseImpl
import checkin.usecases.GetVisitByIdUseCase
import checkin.usecases.GetVisitByIdUseCaseImpl
import checkin.usecases.ProcessVisitUseCase
import checkin.usecases.ProcessVisitUseCaseImpl
import checkin.usecases.UpdatePreviousScreenNameUseCase
import checkin.usecases.UpdatePreviousScreenNameUseCaseImpl
import app.di5.CheckInViewModelFactory
import app.prirorex.BdrPortfolioLauncher
import app.fragment.result.FragmentResultHandler
import app.navigation2.HomeNavigationRouter
import app.navigation2.MainNavigator
import app.navigation2.SyncNavigator
import lifecycle.FragmentCallbacks
import navigation.NavigationContract
import navigation.VisitNavigator
import navigator.PocKpiNavigator
import navigator.PocKpiNavigatorImpl
import app.di5.CheckoutViewModelFactory
import app.di5.HasTodaysRouteBeenFinishedUseCaseFactory
import app.di5.VisitQueryFactory
import app.di5.VisitStatusSetterFactory
import galribex.usecase.HasTodaysRouteBeenFinishedUseCase
import galribex.usecase.VisitQuery
import galribex.usecase.VisitStatusSetter
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module
import routing.Router
import tracking.GalriBexRouter
import tracking.PriroRexTracker
import app.battery.mapper.ChargeStatusMapper
import app.di4.ArSessionHolderProvider
import app.selnedor.SelneDorRepository
import app.selnedor.SelneDorRepositoryImpl

/**
 * The route of the day: visits, check-in and end of visit, the navigators to the visit, sync and
 * home screens, the main activity's navigator, the check-in button's view model and use cases, and the
 * sheet, dialler, maps and KPI navigators of the POC screens.
 */
val routesModule = app.di4.AppModules.modules + module {
    // viewModel entries are created per ViewModelStore owner and survive configuration changes. it
    // carries any parameters the caller passes when requesting the view model.
    viewModel { CheckInViewModelFactory(this, it) }
    viewModel { CheckoutViewModelFactory(this, it) }
    // Each factory function receives the Koin scope and the request parameters and returns the
    // instance. As a single, the first result is kept for the container's lifetime.
    single<HasTodaysRouteBeenFinishedUseCase> { HasTodaysRouteBeenFinishedUseCaseFactory(this, it) }
    single<VisitQuery> { VisitQueryFactory(this, it) }
    single<VisitStatusSetter> { VisitStatusSetterFactory(this, it) }
    single<PriroRexTracker> { GalriBexRouter() }
    single { BdrPortfolioLauncher() }
    single<NavigationContract> { VisitNavigator() }
    single<FragmentResultHandler> { SyncNavigator() }
    // binds registers the one HomeNavigationRouter instance under FragmentCallbacks and Router
    // too, so requests for any of the three types share it.
    single { HomeNavigationRouter() } binds arrayOf(FragmentCallbacks::class, Router::class)
    // The name qualifier means it is found only through get(named("MAIN_ACTIVITY")).
    // createdAtStart builds it when Koin starts, and androidApplication() throws if no Android
    // context was given to Koin.
    single(named("MAIN_ACTIVITY"), createdAtStart = true) { MainNavigator(androidApplication()) }
    single<SheetNavigator> { FragmentSheetNavigator() }
    single<PocKpiNavigator> { PocKpiNavigatorImpl() }
    // Resolves the interface by asking the container for SelneDorRepositoryImpl. That type must be
    // defined in a loaded module, or the first request fails.
    single<SelneDorRepository> { get<SelneDorRepositoryImpl>() }
    single<ChargeStatusMapper> { ArSessionHolderProvider(this, it) as ChargeStatusMapper }
    // factory returns a new router on every request, unlike the singles around it. Its three
    // arguments are resolved by the types of its constructor parameters.
    factory<PerformanceNavigation> { PerformanceNavigationRouter(get(), get(), get()) }
    single<MessageCallback> { PhoneDialer() }
    single<LocationCallback> { MapsRouter() }
    single<ProcessVisitUseCase> { ProcessVisitUseCaseImpl(get()) }
    single<GetPendingTaskCountUseCase> { GetPendingTaskCountUseCaseImpl(get()) }
    single<ExistOnGoingVisitsUseCase> { ExistOnGoingVisitsUseCaseImpl(get()) }
    single<GetHasOpenTasksFromPreviousVisitsUseCase> { GetHasOpenTasksFromPreviousVisitsUseCaseImpl(get(), get()) }
    single<GetVisitByIdUseCase> { GetVisitByIdUseCaseImpl(get()) }
    single<UpdatePreviousScreenNameUseCase> { UpdatePreviousScreenNameUseCaseImpl(get(), get()) }
    single<GetTaskCountUseCase> { GetTaskCountUseCaseImpl(get()) }
    single<GetInitPositionUseCase> { GetInitPositionUseCaseImpl(get()) }
    single<GetTaskUseCase> { GetTaskUseCaseImpl(get()) }
    // The analytics client is created once here, when this single is first requested, from a
    // dependency resolved in the container.
    single<CheckInAnalytics> { SegmentCheckInAnalytics(get(), AnalyticsFactory.create(get())) }
    single { CheckInAnalyticsManager(get(), get(), get(), get()) }
    viewModel { CheckInState() }
    viewModel {
        // Each get() is matched to a constructor parameter by its type, so parameters of the same
        // unqualified type receive the same resolved instance.
        CheckInButtonViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}
