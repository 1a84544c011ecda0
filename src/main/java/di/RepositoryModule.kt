package di

import app.bff.api.StandaloneApi
import app.bff.api.SyncApi
import app.bff.sync.BffStandAloneSyncRemoteDataSource
import app.bff.sync.BffSyncRemoteDataSource
import app.bff.sync.StandAloneSyncDataSource
import app.bff.sync.SyncDataSource
import app.features.FeatureToggle
import auth.AuthCache
import e00.p_2
import im0.c_2
import pm0.b_2
import qm0.i_2
import repository.BffRepository
import repository.BffSyncRepository

internal object RepositoryModule {
    /**
     * These bindings use c_2.Factory and skip the module.a check used in the other modules, so
     * none is queued in module.c.
     */
    internal fun invoke(module: mm0.a_2) {
        // SyncDataSource is looked up inside the lambda, so the lookup runs each time the
        // definition is invoked, not when it is declared.
        val repositoryDefinition: ((i_2, nm0.a_2) -> BffSyncRepository)  = { scope, params  ->
            BffSyncRepository(scope.a(null, SyncDataSource::class, null))
        }
        p_2.b(im0.a_2(b_2.e, BffSyncRepository::class, null, repositoryDefinition, c_2.Factory), module)

        // Every SyncDataSource lookup gets BffSyncRemoteDataSource, which needs SyncApi,
        // FeatureToggle and AuthCache.
        val serviceDefinition: ((i_2, nm0.a_2) -> SyncDataSource) = { scope, params ->
            BffSyncRemoteDataSource(
                scope.a(null, SyncApi::class, null), scope.a(null, FeatureToggle::class, null),
                    scope.a(null, AuthCache::class, null)
            )
        }
        p_2.b(im0.a_2(b_2.e, SyncDataSource::class, null, serviceDefinition, c_2.Factory), module)

        val storeDefinition: ((i_2, nm0.a_2) -> BffRepository) = { scope, params  ->
            BffRepository(scope.a(null, StandAloneSyncDataSource::class, null))
        }
        p_2.b(im0.a_2(b_2.e, BffRepository::class, null, storeDefinition, c_2.Factory), module)

        // The standalone source shares AuthCache with the sync source but takes no FeatureToggle.
        val gatewayDefinition: ((i_2, nm0.a_2) -> StandAloneSyncDataSource) = { scope, params ->
            BffStandAloneSyncRemoteDataSource(
                scope.a(null, StandaloneApi::class, null), scope.a(null, AuthCache::class, null)
            )
        }
        p_2.b(im0.a_2(b_2.e, StandAloneSyncDataSource::class, null, gatewayDefinition, c_2.Factory), module)
    }
}
