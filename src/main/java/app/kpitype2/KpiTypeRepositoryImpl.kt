/*
 * Delegates KPI type fetching to a remote source, and storing and reading to a local source, with
 * no caching of its own.
 */
package app.kpitype2

import app.kpitype.KpiTypeDataSource
import app.kpitype.KpiTypeRemoteSource
import kpi.type.model.KpiTypeModel

class KpiTypeRepositoryImpl(
    private val remoteDataSource: KpiTypeRemoteSource,
    private val localDataSource: KpiTypeDataSource
) : KpiTypeRepository {
    /**
     * Returns the remote Result unchanged; nothing is stored, so callers must pass it to
     * replaceKpiTypes.
     */
    override suspend fun getKpiTypesFromRemote() = remoteDataSource.fetchKpiTypes()

    override suspend fun replaceKpiTypes(kpiTypes: List<KpiTypeModel>) {
        localDataSource.deleteAndInsert(kpiTypes)
    }

    override suspend fun getKpiTypes() = localDataSource.get()
}
