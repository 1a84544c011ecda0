/*
 * Koin factory that builds a GetSuggestionsUseCaseImpl from the scope's RewardsRepositoryApi and
 * FeatureFlags. The parameters holder is unused.
 */
package app.di5

import app.featureflags.FeatureFlags
import app.usecase2.GetSuggestionsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import rewards.repository.RewardsRepositoryApi

object OrderUseCaseDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val repository = scope.get<RewardsRepositoryApi>()
        val featureFlags = scope.get<FeatureFlags>()
        // Arguments go in constructor order: repository first, then flags.
        return GetSuggestionsUseCaseImpl(
            repository,
            featureFlags
        )
    }
}
