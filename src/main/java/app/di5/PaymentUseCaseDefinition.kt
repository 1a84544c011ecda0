/*
 * Koin factory that builds a GetAggregatorMidaLinUseCaseImpl from a suggestions source, a MidaLin
 * list use case and a rewards repository, all resolved from the scope.
 */
package app.di5

import app.usecase2.GetAggregatorMidaLinUseCaseImpl
import app.usecase2.GetMidaLinListUseCase
import app.usecase2.RewardsRepository
import app.usecase2.SuggestionsSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PaymentUseCaseDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val suggestionsSource = scope.get<SuggestionsSource>()
        val getMidaLinListUseCase = scope.get<GetMidaLinListUseCase>()
        // This is app.usecase2.RewardsRepository, a different type from the
        // rewards.repository.RewardsRepositoryApi that other definitions in this package resolve.
        val rewardsRepository = scope.get<RewardsRepository>()
        // Arguments are positional, in the same order they were resolved.
        return GetAggregatorMidaLinUseCaseImpl(
            suggestionsSource,
            getMidaLinListUseCase,
            rewardsRepository
        )
    }
}
