/*
 * Registers the rewards data stack as three root-scope singletons. A RemoteDatasource is built
 * over RewardsApi, and a LocalDatasource over RewardsDao, a CoroutineScope and
 * SharedPreferencesStore. A RewardsRepositoryApi combines both with LookupApi. Callers ask for the
 * interface types, and the concrete RewardsRemoteDatasource, RewardsLocalDatasource and
 * RewardsRepository are chosen only inside the nested factories. Each definition is queued for
 * eager creation only when the module has createdAtStart set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package di

import app.lookup.LookupApi
import kotlinx.coroutines.CoroutineScope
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
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope

object RewardsModule : (Module) -> Unit {
    override fun invoke(registry: Module) {
        val root = ScopeRegistry.rootScopeQualifier
        val singleton = Kind.Singleton
        val remoteDatasource = ObservableBuilder.create(
            BeanDefinition<RemoteDatasource>(root, RemoteDatasource::class, null, RewardsDaoFactory, singleton),
            registry
        )
        // Definitions of a module created at start are queued for eager creation
        val eagerInstances = registry.eagerInstances
        val createdAtStart = registry._createdAtStart
        if (createdAtStart) {
            eagerInstances.add(remoteDatasource)
        }
        val localDatasource = ObservableBuilder.create(
            BeanDefinition<LocalDatasource>(root, LocalDatasource::class, null, RewardsServiceFactory, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(localDatasource)
        }
        // This is registered under the RewardsRepositoryApi interface, not the RewardsRepository
        // class, so a get<RewardsRepository>() finds no definition here.
        val repository = ObservableBuilder.create(
            BeanDefinition<RewardsRepositoryApi>(root, RewardsRepositoryApi::class, null, RewardsManagerFactory, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(repository)
        }
    }

    object RewardsDaoFactory : Function2<Scope, ParametersHolder, RemoteDatasource> {
        override fun invoke(scope: Scope, params:  ParametersHolder): RemoteDatasource {
            return RewardsRemoteDatasource(scope.get<RewardsApi>())
        }
    }

    object RewardsServiceFactory : Function2<Scope, ParametersHolder, LocalDatasource> {
        override fun invoke(scope: Scope, params:  ParametersHolder): LocalDatasource {
            // The CoroutineScope is requested without a qualifier. It is the same unqualified
            // definition that TaskHistoryRepositoryFactory and MelreRioRepositoryFactory request.
            return RewardsLocalDatasource(scope.get<RewardsDao>(), scope.get<CoroutineScope>(), scope.get<SharedPreferencesStore>())
        }
    }

    object RewardsManagerFactory : Function2<Scope, ParametersHolder, RewardsRepositoryApi> {
        override fun invoke(scope: Scope, params:  ParametersHolder): RewardsRepositoryApi {
            // LookupApi resolves to the unqualified definition registered in DomainModule.
            // RemoteDatasource and LocalDatasource resolve to the two singletons above, so the
            // repository shares them with any other consumer.
            return RewardsRepository(scope.get<RemoteDatasource>(), scope.get<LocalDatasource>(), scope.get<LookupApi>())
        }
    }
}
