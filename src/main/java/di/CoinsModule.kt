/*
 * Registers the coins data stack as three root-scope singletons: a local source over CoinsDao and
 * CoinsPreferences, a remote source over WalletApi, and a repository that combines the two. Each
 * binding is built with ObservableBuilder.create. When the module is created at start, it is also
 * added to module.eagerInstances, which the file-wide suppression of visibility errors makes
 * reachable. The repository resolves both sources by their interfaces, CoinsRemoteApi and
 * CoinsLocalApi, so those two bindings decide what it receives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package di

import coins.CoinsRepository
import coins.CoinsRepositoryImpl
import coins.datasource.CoinsLocalApi
import coins.datasource.CoinsLocalDataSource
import coins.datasource.CoinsRemoteApi
import coins.datasource.CoinsRemoteDataSource
import app.coins2.CoinsPreferences
import api.wallet.WalletApi
import com.priratra.ontap.datasource.coins.dao.CoinsDao
import org.koin.core.definition.Kind
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import rx.factory.ObservableBuilder

internal object CoinsModule {
    internal fun invoke(module: Module) {
        // Callers resolving CoinsLocalApi receive CoinsLocalDataSource. Building it needs CoinsDao
        // and CoinsPreferences bindings in the root scope, and this module declares neither.
        val coinsDaoDefinition: ((Scope, ParametersHolder) -> CoinsLocalApi) = { scope, params  ->
            CoinsLocalDataSource(scope.get<CoinsDao>(), scope.get<CoinsPreferences>())
        }
        val coinsLocalFactory = ObservableBuilder.create(BeanDefinition(ScopeRegistry.rootScopeQualifier, CoinsLocalApi::class, null, coinsDaoDefinition, Kind.Singleton), module)
        // Modules created at start also queue their singletons for eager creation
        if (module._createdAtStart) {
            module.eagerInstances.add(coinsLocalFactory)
        }

        val coinsMapperDefinition: ((Scope, ParametersHolder) -> CoinsRemoteApi) = { scope, params ->
            CoinsRemoteDataSource(scope.get<WalletApi>())
        }
        val coinsRemoteFactory = ObservableBuilder.create(BeanDefinition(ScopeRegistry.rootScopeQualifier, CoinsRemoteApi::class, null, coinsMapperDefinition, Kind.Singleton), module)
        // Each binding repeats this check; a singleton added without it is never queued in
        // module.eagerInstances.
        if (module._createdAtStart) {
            module.eagerInstances.add(coinsRemoteFactory)
        }

        // CoinsRepositoryImpl takes the remote source first and the local one second. Both are
        // singletons, so the repository shares the same instances with any other code resolving
        // CoinsRemoteApi or CoinsLocalApi.
        val coinsUseCaseDefinition: ((Scope, ParametersHolder) -> CoinsRepository) = { scope, params  ->
            CoinsRepositoryImpl(scope.get<CoinsRemoteApi>(), scope.get<CoinsLocalApi>())
        }
        val coinsRepositoryFactory = ObservableBuilder.create(BeanDefinition(ScopeRegistry.rootScopeQualifier, CoinsRepository::class, null, coinsUseCaseDefinition, Kind.Singleton), module)
        if (module._createdAtStart) {
            module.eagerInstances.add(coinsRepositoryFactory)
        }
    }
}
