@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package di

import app.bff.api.StandaloneApi
import app.bff.api.SyncApi
import app.bff.sync.BffStandAloneSyncRemoteDataSource
import app.bff.sync.BffSyncRemoteDataSource
import app.bff.sync.StandAloneSyncDataSource
import app.bff.sync.SyncDataSource
import app.features.FeatureToggle
import auth.cache.AuthCache
import e00.FactoryDefinitions
import org.koin.core.definition.Kind as c_2
import org.koin.core.registry.ScopeRegistry as b_2
import org.koin.core.scope.Scope as i_2
import app.bff.repository.BffRepository
import app.bff.BffSyncRepository
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder

internal object RepositoryModule {
    /**
     * These bindings use c_2.Factory and skip the module._createdAtStart check used in the other modules, so
     * none is queued in module.eagerInstances.
     */
    internal fun invoke(module: Module) {
        // SyncDataSource is looked up inside the lambda, so the lookup runs each time the
        // definition is invoked, not when it is declared.
        val repositoryDefinition: ((i_2, ParametersHolder) -> BffSyncRepository)  = { scope, params  ->
            BffSyncRepository(scope.get<SyncDataSource>())
        }
        FactoryDefinitions.declare(BeanDefinition(b_2.rootScopeQualifier, BffSyncRepository::class, null, repositoryDefinition, c_2.Factory), module)

        // Every SyncDataSource lookup gets BffSyncRemoteDataSource, which needs SyncApi,
        // FeatureToggle and AuthCache.
        val serviceDefinition: ((i_2, ParametersHolder) -> SyncDataSource) = { scope, params ->
            BffSyncRemoteDataSource(
                scope.get<SyncApi>(), scope.get<FeatureToggle>(),
                    scope.get<AuthCache>()
            )
        }
        FactoryDefinitions.declare(BeanDefinition(b_2.rootScopeQualifier, SyncDataSource::class, null, serviceDefinition, c_2.Factory), module)

        val storeDefinition: ((i_2, ParametersHolder) -> BffRepository) = { scope, params  ->
            BffRepository(scope.get<StandAloneSyncDataSource>())
        }
        FactoryDefinitions.declare(BeanDefinition(b_2.rootScopeQualifier, BffRepository::class, null, storeDefinition, c_2.Factory), module)

        // The standalone source shares AuthCache with the sync source but takes no FeatureToggle.
        val gatewayDefinition: ((i_2, ParametersHolder) -> StandAloneSyncDataSource) = { scope, params ->
            BffStandAloneSyncRemoteDataSource(
                scope.get<StandaloneApi>(), scope.get<AuthCache>()
            )
        }
        FactoryDefinitions.declare(BeanDefinition(b_2.rootScopeQualifier, StandAloneSyncDataSource::class, null, gatewayDefinition, c_2.Factory), module)
    }
}
