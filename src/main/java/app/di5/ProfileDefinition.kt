/*
 * Koin factory that builds a RewardsBalanceProvider around the RewardsRepositoryApi resolved from
 * the scope. Parameters are ignored.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import rewards.repository.RewardsRepositoryApi
import rewards3.RewardsBalanceProvider

object ProfileDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val repository = scope.get<RewardsRepositoryApi>()
        return RewardsBalanceProvider(repository)
    }
}
