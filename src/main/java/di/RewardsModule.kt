package di

import app.lookup.LookupApi
import kotlinx.coroutines.h0_2
import rewards.LocalDatasource
import rewards.RemoteDatasource
import rewards.RewardsLocalDatasource
import rewards.RewardsRemoteDatasource
import rewards.api.RewardsApi
import rewards.repository.RewardsRepository
import rewards.repository.RewardsRepositoryApi
import rewards2.SharedPreferencesStore
import rx.factory.ObservableBuilder
import com.priratra.ontap.datasource.rewards.dao.RewardsDao

/**
 * Declares the rewards remote and local sources and the repository built on top of them.
 */
object RewardsModule : (mm0.a_2) -> Unit {
    override fun invoke(registry: mm0.a_2) {
        val root = pm0.b_2.e
        val singleton = im0.c_2.Singleton
        val remoteDatasource = ObservableBuilder.create(
            im0.a_2<RemoteDatasource>(root, RemoteDatasource::class, null, RewardsDaoFactory, singleton),
            registry
        )
        // Definitions of a module created at start are queued for eager creation
        val eagerInstances = registry.c
        val createdAtStart = registry.a
        if (createdAtStart) {
            eagerInstances.add(remoteDatasource)
        }
        val localDatasource = ObservableBuilder.create(
            im0.a_2<LocalDatasource>(root, LocalDatasource::class, null, RewardsServiceFactory, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(localDatasource)
        }
        // Bound under the RewardsRepositoryApi interface. RewardsManagerFactory returns the
        // RewardsRepository implementation for it.
        val repository = ObservableBuilder.create(
            im0.a_2<RewardsRepositoryApi>(root, RewardsRepositoryApi::class, null, RewardsManagerFactory, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(repository)
        }
    }

    /**
     * Builds the remote source, whose only dependency is RewardsApi.
     */
    object RewardsDaoFactory : Function2<qm0.i_2, nm0.a_2, RemoteDatasource> {
        override fun invoke(scope: qm0.i_2, params:  nm0.a_2): RemoteDatasource {
            return RewardsRemoteDatasource(scope.a(null, RewardsApi::class, null))
        }
    }

    object RewardsServiceFactory : Function2<qm0.i_2, nm0.a_2, LocalDatasource> {
        override fun invoke(scope: qm0.i_2, params:  nm0.a_2): LocalDatasource {
            return RewardsLocalDatasource(scope.a(null, RewardsDao::class, null), scope.a(null, h0_2::class, null), scope.a(null, SharedPreferencesStore::class, null))
        }
    }

    /**
     * Combines the two sources declared above with LookupApi. LookupApi is declared in
     * DomainModule, not in this module.
     */
    object RewardsManagerFactory : Function2<qm0.i_2, nm0.a_2, RewardsRepositoryApi> {
        override fun invoke(scope: qm0.i_2, params:  nm0.a_2): RewardsRepositoryApi {
            return RewardsRepository(scope.a(null, RemoteDatasource::class, null), scope.a(null, LocalDatasource::class, null), scope.a(null, LookupApi::class, null))
        }
    }
}
