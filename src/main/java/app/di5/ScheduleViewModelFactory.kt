package app.di5

import app.analytics.tracking.ScreenVisitTracker
import app.midalin.listeners.MidaLinViewModel
import app.usecase2.MidaLinDataSource
import app.usecase2.TimestampProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import poc.analytics.MidaLinFullyViewedSink
import poc.analytics.MidaLinVolumeViewedSink
import poc.analytics.MidaLinViewedSink
import poc.analytics.PocSectionExpandedEvents
import rewards3.BalanceSupplier
import sync2.SyncManager
import app.featureflags.FeatureFlags
import taskhistory.TaskHistoryCounter

/**
 * All eleven collaborators come from the scope, and call-site parameters are ignored.
 * kpiFullyViewedSink takes MidaLinFullyViewedSink and sectionExpandedSink takes
 * PocSectionExpandedEvents. Each sink is bound by its own type, so resolution fails if any one is
 * unregistered.
 */
object ScheduleViewModelFactory: Function2<Scope, ParametersHolder, MidaLinViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): MidaLinViewModel =
        MidaLinViewModel(
            getAggregatorMidaLinUseCaseImpl = scope.get<MidaLinDataSource>(),
            getLastKpiPerformanceSyncDate = scope.get<TimestampProvider>(),
            getTaskHistoryWithoutCoins = scope.get<TaskHistoryCounter>(),
            syncManager = scope.get<SyncManager>(),
            featureFlags = scope.get<FeatureFlags>(),
            midaLinViewedEvents = scope.get<MidaLinViewedSink>(),
            taskHistoryAnalyticsEvents = scope.get<ScreenVisitTracker>(),
            volumeKpiFullyViewedEvents = scope.get<MidaLinVolumeViewedSink>(),
            kpiFullyViewedEvents = scope.get<MidaLinFullyViewedSink>(),
            rewardsEvents = scope.get<PocSectionExpandedEvents>(),
            getLastRewardsSyncDateUseCase = scope.get<BalanceSupplier>(),
        )
}
