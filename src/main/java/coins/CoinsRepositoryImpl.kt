/*
 * Implements the coin repository by passing each call to either the remote or the local data
 * source. Remote results come back unchanged inside their Result. Locally stored coins are
 * returned sorted by period. The update timestamp is read synchronously but written in a suspend
 * call. No method here chains fetching, saving and stamping, so callers run those steps in their
 * own order.
 */
package coins

import coins.datasource.CoinsLocalApi
import coins.datasource.CoinsRemoteApi
import coins3.CoinsModel

class CoinsRepositoryImpl(
    private val remoteDataSource: CoinsRemoteApi,
    private val localDataSource: CoinsLocalApi,
) : CoinsRepository {

    override fun getLastUpdateTime(): Long {
        return localDataSource.getLastUpdateDate()
    }

    override suspend fun setLastUpdateTime(timestamp: Long) {
        localDataSource.set(timestamp)
    }

    override suspend fun saveCoins(coins: List<CoinsModel>) {
        localDataSource.deleteAndInsert(coins)
    }

    override suspend fun getCoinsFromLocal(): List<CoinsModel> {
        // sortedWith returns a new list in ascending order, oldest period first. Plain string
        // comparison of the yyyyMM keys works because both parts have a fixed width, for example
        // "202612" before "202701".
        return localDataSource.get().sortedWith(PeriodComparator())
    }

    override suspend fun getCoinsFromRemote(): Result<List<CoinsModel>> {
        return remoteDataSource.get()
    }

    class PeriodComparator : Comparator<CoinsModel> {
        /** A period is MM/yyyy, so the year is compared before the month (12/2026 before 01/2027). */
        override fun compare(a: CoinsModel, b: CoinsModel): Int =
            compareValues(a.period.takeLast(4) + a.period.take(2), b.period.takeLast(4) + b.period.take(2))
    }
}
