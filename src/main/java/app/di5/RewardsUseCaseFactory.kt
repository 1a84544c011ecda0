/*
 * Builds a RewardsUseCase from the RewardsRepositoryApi, FeatureFlags and ILogger bindings.
 * Call-site parameters are ignored.
 */
package app.di5

import app.featureflags.FeatureFlags
import app.usecase2.RewardsUseCase
import com.priratra.ontap.common.log.ILogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import rewards.repository.RewardsRepositoryApi

object RewardsUseCaseFactory: Function2<Scope, ParametersHolder, RewardsUseCase> {
    /**
     * FeatureFlags fills featureFlagStore and ILogger fills crashLogger. Each invoke constructs a
     * new use case.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): RewardsUseCase =
        RewardsUseCase(
            rewardsRepositoryApi = scope.get<RewardsRepositoryApi>(),
            featureFlagStore = scope.get<FeatureFlags>(),
            crashLogger = scope.get<ILogger>()
        )
}
