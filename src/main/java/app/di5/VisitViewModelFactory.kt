/*
 * Builds the GalriBexViewModel from a visit id and an account id passed at the call site, plus
 * twenty-three scope lookups, two of which are Context values handed to AnalyticsFactory.create.
 * Parameter order is fixed: the visit id comes first and the account id second.
 * GetAccountByIdUseCase, VisitQuery, VisitStatusSetter, HasJustifiedTasksUseCase and
 * HasTodaysRouteBeenFinishedUseCase are looked up by interface, so whatever implementation the
 * scope registers for each type is injected.
 */
package app.di5

import android.content.Context
import app.analytics4.AnalyticsFactory as AnalyticsProvider
import app.coroutine.NetworkStateMonitor
import app.featureflag.FeatureCheck
import app.featureflag.FeatureGate
import app.featureflag.FeatureSwitch
import app.featureflags.FeatureFlags
import app.analytics4.AnalyticsFactory as AnalyticsClientProvider
import flags.EnableOrderHistoryFeatureFlag
import app.poc.analytics.RouteOfDayTracker
import app.poc.analytics.VisitTracker
import app.melrerio.usecases.GetMelreRioDataUseCase
import app.melrerio.usecases.HasJustifiedTasksUseCase
import app.taskphoto2.TaskPhotoDataSource
import app.tickets.OpenTicketsAndHistoryFeatureFlag
import checkin.usecases.GetVisitByIdUseCase
import checkin.usecases.UpdatePreviousScreenNameUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import galribex.usecase.GetAccountByIdUseCase
import galribex.usecase.HasTodaysRouteBeenFinishedUseCase
import galribex.usecase.VisitQuery
import galribex.usecase.VisitStatusSetter
import galribex.view.GalriBexViewModel
import sync2.SyncManager
import task.usecases.IsTasksAnsweredInOrderUseCase
import task.usecases.TaskSummaryUseCase

object VisitViewModelFactory : Function2<Scope, ParametersHolder, GalriBexViewModel> {
    /**
     * AnalyticsProvider and AnalyticsClientProvider are both import aliases of AnalyticsFactory,
     * so create runs twice with the scope's Context, once for each argument. Several types fill
     * arguments with other names: FeatureCheck fills featureGate, FeatureGate fills paymentGate,
     * FeatureSwitch fills flags, VisitTracker fills logger, and GetMelreRioDataUseCase fills
     * getJustificationUseCase.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GalriBexViewModel =
        GalriBexViewModel(
            visitId = params.component1<String>(),
            accountId = params.component2<String>(),
            getVisitByIdUseCase = scope.get<GetVisitByIdUseCase>(),
            getAccountByIdUseCase = scope.get<GetAccountByIdUseCase>(),
            syncManager = scope.get<SyncManager>(),
            visitStatusSetter = scope.get<VisitStatusSetter>(),
            getJustificationUseCase = scope.get<GetMelreRioDataUseCase>(),
            featureFlagStore = scope.get<FeatureFlags>(),
            taskSummaryUseCase = scope.get<TaskSummaryUseCase>(),
            analyticsProvider = AnalyticsProvider.create(scope.get<Context>()),
            hasJustifiedTasksUseCase = scope.get<HasJustifiedTasksUseCase>(),
            logger = scope.get<VisitTracker>(),
            analyticsClientProvider = AnalyticsClientProvider.create(scope.get<Context>()),
            visitQuery = scope.get<VisitQuery>(),
            hasTodaysRouteBeenFinishedUseCase = scope.get<HasTodaysRouteBeenFinishedUseCase>(),
            routeOfDayTracker = scope.get<RouteOfDayTracker>(),
            isTasksAnsweredInOrderUseCase = scope.get<IsTasksAnsweredInOrderUseCase>(),
            updatePreviousScreenNameUseCase = scope.get<UpdatePreviousScreenNameUseCase>(),
            networkStateMonitor = scope.get<NetworkStateMonitor>(),
            taskPhotoDataSource = scope.get<TaskPhotoDataSource>(),
            enableOrderHistoryFeatureFlag = scope.get<EnableOrderHistoryFeatureFlag>(),
            featureGate = scope.get<FeatureCheck>(),
            openTicketsAndHistoryFeatureFlag = scope.get<OpenTicketsAndHistoryFeatureFlag>(),
            paymentGate = scope.get<FeatureGate>(),
            flags = scope.get<FeatureSwitch>()
        )
}
