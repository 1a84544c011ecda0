/*
 * Koin factory that builds a GetRewardsRecentRedemptionUseCaseImpl from the scope's
 * RewardsRepositoryApi and FeatureFlags. Parameters are ignored.
 */
package app.di5

import app.featureflags.FeatureFlags
import app.usecase2.GetRewardsRecentRedemptionUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import rewards.repository.RewardsRepositoryApi

object SyncUseCaseDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val repository = scope.get<RewardsRepositoryApi>()
        val featureFlags = scope.get<FeatureFlags>()
        // Arguments go in constructor order: repository first, then flags.
        return GetRewardsRecentRedemptionUseCaseImpl(
            repository,
            featureFlags
        )
    }
}
