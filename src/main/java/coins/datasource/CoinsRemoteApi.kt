/*
 * Declares the remote coin source, which reports failures as a Result.
 */
package coins.datasource

import coins3.CoinsModel

interface CoinsRemoteApi {
    suspend fun get(): Result<List<CoinsModel>>
}
