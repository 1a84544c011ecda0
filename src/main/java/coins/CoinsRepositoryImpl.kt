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
        // Local results come back sorted by period. The sort is stable, so equal periods keep
        // their stored order. Remote results keep the source's order.
        return localDataSource.get().sortedWith(PeriodComparator())
    }

    override suspend fun getCoinsFromRemote(): Result<List<CoinsModel>> {
        return remoteDataSource.get()
    }

    class PeriodComparator : Comparator<CoinsModel> {
        /**
         * compareValues puts a null before any non-null value, so entries with a null period sort
         * first.
         */
        override fun compare(a: CoinsModel, b: CoinsModel): Int = compareValues(a.period, b.period)
    }
}
