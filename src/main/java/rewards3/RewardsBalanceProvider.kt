package rewards3

import rewards.repository.RewardsRepositoryApi

/**
 * Default [BalanceSupplier] that derives the balance from the rewards repository data source.
 *
 * ## Behavior
 * - Immediately delegates to [RewardsRepositoryApi.countRewards] on every invocation.
 * - Returns the exact count exposed by the repository without transformation or caching.
 */
internal class RewardsBalanceProvider(
    val rewardsRepository: RewardsRepositoryApi
) : BalanceSupplier {

    /**
     * Repository exceptions reach the caller unchanged; nothing is caught here.
     */
    override fun invoke(): Long = rewardsRepository.countRewards()

}
