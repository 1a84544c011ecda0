/*
 * Builds a SyncRewardsRepository around the RewardsRepositoryApi binding, which fills its
 * rewardsRepository argument. Call-site parameters are ignored.
 */
package app.di5

import com.priratra.ontap.galribex.sync.SyncRewardsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import rewards.repository.RewardsRepositoryApi

object SyncRewardsRepositoryFactory: Function2<Scope, ParametersHolder, SyncRewardsRepository> {
    /**
     * Each invoke builds a new repository.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SyncRewardsRepository =
        SyncRewardsRepository(
            rewardsRepository = scope.get<RewardsRepositoryApi>()
        )
}
