/*
 * Builds the RewardsViewModel from three call-site parameters and five scope lookups. Four of the
 * lookups are repository or use-case bindings, and the fifth supplies whatever type
 * AnalyticsFactory.create takes.
 */
package app.di5

import app.midalin.listeners.RewardsViewModel
import app.analytics4.AnalyticsFactory
import app.tracking.RewardsTracker
import app.usecase2.GetPocKpisUseCase
import app.usecase2.KpiRepository
import app.usecase2.GetRewardsOpenChallengesUseCase
import app.usecase2.TaskHistoryRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountDetailViewModelFactory: Function2<Scope, ParametersHolder, RewardsViewModel> {
    /**
     * Parameters are read by position, so callers must pass accountId, then beesAccountId, then
     * the Boolean for includeArchived, for example parametersOf("a1", "b1", false). The
     * RewardsTracker is constructed here rather than resolved, so each view model gets its own
     * tracker.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): RewardsViewModel =
        RewardsViewModel(
            accountId = params.component1<String>(),
            beesAccountId = params.component2<String>(),
            getRecentRedemptionUseCase = scope.get<KpiRepository>(),
            getCompletedChallengesUseCase = scope.get<TaskHistoryRepository>(),
            getSuggestionsUseCase = scope.get<GetPocKpisUseCase>(),
            getOpenChallengeUseCase = scope.get<GetRewardsOpenChallengesUseCase>(),
            includeArchived = params.component3<Boolean>(),
            trackingManager = RewardsTracker(AnalyticsFactory.create(scope.get()))
        )
}
