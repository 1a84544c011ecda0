package di

import app.kpitype.KpiTypeDataSource
import app.kpitype.KpiTypeLocalDataSourceImpl
import app.kpitype.KpiTypeRemoteDataSourceImpl
import app.kpitype.KpiTypeRemoteSource
import app.kpitype2.KpiTypeRepository
import app.kpitype2.KpiTypeRepositoryImpl
import com.priratra.ontap.datasource.kpiType.dao.KpiTypeDao
import kpi.network.KpiTypesApi
import im0.c_2
import pm0.b_2
import qm0.i_2

internal object KpiTypeModule  {
    internal fun invoke(module: mm0.a_2) {
        // KpiTypeDataSource is the local side, backed by KpiTypeDao; the repository below requests
        // it by this interface.
        val kpiTypeDaoDefinition: ((i_2, nm0.a_2) -> KpiTypeDataSource) = { scope, params  ->
            KpiTypeLocalDataSourceImpl(scope.a(null, KpiTypeDao::class, null))
        }
        val kpiTypeLocalFactory = h6.a_2.a(im0.a_2(b_2.e, KpiTypeDataSource::class, null, kpiTypeDaoDefinition, c_2.Singleton), module)
        // Modules created at start also queue their singletons for eager creation
        if (module.a) {
            module.c.add(kpiTypeLocalFactory)
        }

        // The remote side is bound under KpiTypeRemoteSource, not under
        // KpiTypeRemoteDataSourceImpl.
        val kpiTypeMapperDefinition: ((i_2, nm0.a_2) -> KpiTypeRemoteSource) = { scope, params  ->
            KpiTypeRemoteDataSourceImpl(scope.a(null, KpiTypesApi::class, null))
        }
        val kpiTypeRemoteFactory = h6.a_2.a(im0.a_2(b_2.e, KpiTypeRemoteSource::class, null, kpiTypeMapperDefinition, c_2.Singleton), module)
        if (module.a) {
            module.c.add(kpiTypeRemoteFactory)
        }

        // The constructor takes the remote source first, then the local one, the reverse of the
        // registration order in this module.
        val kpiTypeUseCaseDefinition: ((i_2, nm0.a_2) -> KpiTypeRepository) = { scope, params ->
            KpiTypeRepositoryImpl(scope.a(null, KpiTypeRemoteSource::class, null), scope.a(null, KpiTypeDataSource::class, null))
        }
        val kpiTypeRepositoryFactory = h6.a_2.a(im0.a_2(b_2.e, KpiTypeRepository::class, null, kpiTypeUseCaseDefinition, c_2.Singleton), module)
        // Same queueing rule as the other singletons in this module.
        if (module.a) {
            module.c.add(kpiTypeRepositoryFactory)
        }
    }
}
