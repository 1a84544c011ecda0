package routes

import app.di5.CheckInViewModelFactory
import app.prirorex.BdrPortfolioLauncher
import app.fragment.result.FragmentResultHandler
import app.navigation2.HomeNavigationRouter
import app.navigation2.MainNavigator
import app.navigation2.SyncNavigator
import lifecycle.FragmentCallbacks
import navigation.NavigationContract
import navigation.VisitNavigator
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

/**
 * The route of the day: visits, check-in and end of visit, the navigators to the visit, sync and
 * home screens, and the main activity's navigator.
 */
val routesModule = app.di4.AppModules.modules + module {
    viewModel { CheckInViewModelFactory(this, it) }
    viewModel { CheckoutViewModelFactory(this, it) }
    single<HasTodaysRouteBeenFinishedUseCase> { HasTodaysRouteBeenFinishedUseCaseFactory(this, it) }
    single<VisitQuery> { VisitQueryFactory(this, it) }
    single<VisitStatusSetter> { VisitStatusSetterFactory(this, it) }
    single<PriroRexTracker> { GalriBexRouter() }
    single { BdrPortfolioLauncher() }
    single<NavigationContract> { VisitNavigator() }
    single<FragmentResultHandler> { SyncNavigator() }
    single { HomeNavigationRouter() } binds arrayOf(FragmentCallbacks::class, Router::class)
    single(named("MAIN_ACTIVITY"), createdAtStart = true) { MainNavigator(androidApplication()) }
}
