/*
 * Declares four Bff sync bindings with Kind.Factory through FactoryDefinitions.declare.
 * BffSyncRepository and BffRepository are each built over a datasource interface. The remote
 * implementations of those interfaces need SyncApi or StandaloneApi plus AuthCache. In Koin, a
 * Kind.Factory definition builds a new instance on each resolution, so a repository and the
 * datasource inside it are new every time they are requested. Both repository types are bound as
 * their own concrete classes.
 */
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
import org.koin.core.definition.Kind
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import app.bff.repository.BffRepository
import app.bff.BffSyncRepository
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder

internal object RepositoryModule {
    /**
     * These bindings use Kind.Factory and skip the module._createdAtStart check used in the other modules, so
     * none is queued in module.eagerInstances.
     */
    internal fun invoke(module: Module) {
        // The repository is declared before the SyncDataSource it needs. The order does not matter
        // because scope.get runs only when the lambda is called.
        val repositoryDefinition: ((Scope, ParametersHolder) -> BffSyncRepository)  = { scope, params  ->
            BffSyncRepository(scope.get<SyncDataSource>())
        }
        FactoryDefinitions.declare(BeanDefinition(ScopeRegistry.rootScopeQualifier, BffSyncRepository::class, null, repositoryDefinition, Kind.Factory), module)

        // BffSyncRemoteDataSource needs a FeatureToggle as well as SyncApi and AuthCache. The
        // standalone remote source further down takes no FeatureToggle.
        val serviceDefinition: ((Scope, ParametersHolder) -> SyncDataSource) = { scope, params ->
            BffSyncRemoteDataSource(
                scope.get<SyncApi>(), scope.get<FeatureToggle>(),
                    scope.get<AuthCache>()
            )
        }
        FactoryDefinitions.declare(BeanDefinition(ScopeRegistry.rootScopeQualifier, SyncDataSource::class, null, serviceDefinition, Kind.Factory), module)

        val storeDefinition: ((Scope, ParametersHolder) -> BffRepository) = { scope, params  ->
            BffRepository(scope.get<StandAloneSyncDataSource>())
        }
        FactoryDefinitions.declare(BeanDefinition(ScopeRegistry.rootScopeQualifier, BffRepository::class, null, storeDefinition, Kind.Factory), module)

        val gatewayDefinition: ((Scope, ParametersHolder) -> StandAloneSyncDataSource) = { scope, params ->
            BffStandAloneSyncRemoteDataSource(
                scope.get<StandaloneApi>(), scope.get<AuthCache>()
            )
        }
        // Both remote sources request AuthCache, so resolving either needs an AuthCache binding in
        // the root scope, which this module does not declare.
        FactoryDefinitions.declare(BeanDefinition(ScopeRegistry.rootScopeQualifier, StandAloneSyncDataSource::class, null, gatewayDefinition, Kind.Factory), module)
    }
}
