/*
 * Reports the last sync time as the coins repository's last update time.
 */
package app.profile.usecases

import coins.CoinsRepository

class LastSyncTimeProviderImpl(
    private val repository: CoinsRepository
) : LastSyncTimeProvider {
    override operator fun invoke(): Long {
        return repository.getLastUpdateTime()
    }
}
