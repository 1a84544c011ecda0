package rewards3

/**
 * Contract representing a provider that reports the current reward balance.
 *
 * ## Implementations
 * - [RewardsBalanceProvider] proxies to `RewardsRepositoryApi.countRewards`.
 */
interface BalanceSupplier {

    /**
     * Reads the current balance.
     *
     * @return The current balance.
     */
    operator fun invoke(): Long

}
