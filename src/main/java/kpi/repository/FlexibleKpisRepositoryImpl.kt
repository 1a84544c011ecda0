/*
 * Serves the flexible KPIs for one id from the local source, or, when forced, from the remote
 * source. Remote results are sorted by orderInAppScreen before toSpecificModel converts them.
 * Local results are neither sorted nor guarded against exceptions.
 */
package kpi.repository

import app.kpi.model.FlexibleKpi
import app.kpi.model.FlexibleKpiModel
import app.kpi.model.toSpecificModel
import midalin.flexible.FlexibleKpisLocalSource
import midalin.flexible.FlexibleKpisRemoteSource

class FlexibleKpisRepositoryImpl(
    flexibleKpisRemoteDatasource: FlexibleKpisRemoteSource,
    flexibleKpisLocalDatasource: FlexibleKpisLocalSource
) : FlexibleKpisRepository {

    private val remoteDatasource: FlexibleKpisRemoteSource = flexibleKpisRemoteDatasource
    private val localDatasource: FlexibleKpisLocalSource = flexibleKpisLocalDatasource

    override suspend fun getById(id: String, forceRemote: Boolean): Result<List<FlexibleKpi>> {
        return if (!forceRemote) {
            Result.success(localDatasource.getById(id).toSpecificModel())
        } else {
            // The single id is wrapped in a list for the remote call. A failure is passed on
            // unchanged.
            val result = remoteDatasource.fetchKpis(listOf(id))
            result.fold(
                onSuccess = { Result.success(it.sortedWith(OrderInAppScreenComparator()).toSpecificModel()) },
                onFailure = { Result.failure(it) }
            )
        }
    }

    /**
     * Elements must be FlexibleKpiModel, or the cast throws. compareValues orders null keys before
     * non-null ones.
     */
    private class OrderInAppScreenComparator<T>: Comparator<T> {
        override fun compare(p0: T, p1: T): Int {
            val v0 = (p0 as FlexibleKpiModel).orderInAppScreen
            val v1 = (p1 as FlexibleKpiModel).orderInAppScreen
            return compareValues(v0, v1)
        }
    }
}
