/*
 * Registers KpiType data access as three root-scope singletons. KpiTypeDataSource is backed by the
 * local implementation over KpiTypeDao, KpiTypeRemoteSource by the remote implementation over
 * KpiTypesApi, and KpiTypeRepository combines them. Each binding goes through
 * ObservableBuilder.create and joins module.eagerInstances only when the module is created at
 * start.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package di

import app.kpitype.KpiTypeDataSource
import app.kpitype.KpiTypeLocalDataSourceImpl
import app.kpitype.KpiTypeRemoteDataSourceImpl
import app.kpitype.KpiTypeRemoteSource
import app.kpitype2.KpiTypeRepository
import app.kpitype2.KpiTypeRepositoryImpl
import com.priratra.ontap.datasource.kpiType.dao.KpiTypeDao
import kpi.network.KpiTypesApi
import org.koin.core.definition.Kind
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import rx.factory.ObservableBuilder

internal object KpiTypeModule  {
    internal fun invoke(module: Module) {
        // The local implementation is bound under the general name KpiTypeDataSource, while the
        // remote one has its own interface, KpiTypeRemoteSource. Resolving KpiTypeDataSource
        // through this binding yields the DAO-backed instance.
        val kpiTypeDaoDefinition: ((Scope, ParametersHolder) -> KpiTypeDataSource) = { scope, params  ->
            KpiTypeLocalDataSourceImpl(scope.get<KpiTypeDao>())
        }
        val kpiTypeLocalFactory = ObservableBuilder.create(BeanDefinition(ScopeRegistry.rootScopeQualifier, KpiTypeDataSource::class, null, kpiTypeDaoDefinition, Kind.Singleton), module)
        // Modules created at start also queue their singletons for eager creation
        if (module._createdAtStart) {
            module.eagerInstances.add(kpiTypeLocalFactory)
        }

        val kpiTypeMapperDefinition: ((Scope, ParametersHolder) -> KpiTypeRemoteSource) = { scope, params  ->
            KpiTypeRemoteDataSourceImpl(scope.get<KpiTypesApi>())
        }
        val kpiTypeRemoteFactory = ObservableBuilder.create(BeanDefinition(ScopeRegistry.rootScopeQualifier, KpiTypeRemoteSource::class, null, kpiTypeMapperDefinition, Kind.Singleton), module)
        if (module._createdAtStart) {
            module.eagerInstances.add(kpiTypeRemoteFactory)
        }

        // KpiTypeRepositoryImpl receives the remote source first and the local one second, each
        // the singleton bound above. Resolving the repository first creates whichever of the two
        // does not exist yet.
        val kpiTypeUseCaseDefinition: ((Scope, ParametersHolder) -> KpiTypeRepository) = { scope, params ->
            KpiTypeRepositoryImpl(scope.get<KpiTypeRemoteSource>(), scope.get<KpiTypeDataSource>())
        }
        val kpiTypeRepositoryFactory = ObservableBuilder.create(BeanDefinition(ScopeRegistry.rootScopeQualifier, KpiTypeRepository::class, null, kpiTypeUseCaseDefinition, Kind.Singleton), module)
        if (module._createdAtStart) {
            module.eagerInstances.add(kpiTypeRepositoryFactory)
        }
    }
}
