/*
 * Koin factory that builds a GetRewardsOpenChallengesUseCaseImpl around the RewardsRepositoryApi
 * resolved from the scope. The parameters holder is not read.
 */
package app.di5

import app.usecase2.GetRewardsOpenChallengesUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import rewards.repository.RewardsRepositoryApi

object SessionUseCaseDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val repository = scope.get<RewardsRepositoryApi>()
        return GetRewardsOpenChallengesUseCaseImpl(repository)
    }
}
