@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package di

import app.prefs.SharedPrefsDelegate
import app.prefs.SyncPrefs
import app.prefs4.SyncPreferences
import app.prefs3.AppPreferences
import app.account.AppStateRepository
import org.koin.core.definition.Kind as c_2
import org.koin.core.registry.ScopeRegistry as b_2
import org.koin.core.scope.Scope as i_2
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import rx.factory.ObservableBuilder

internal object CacheModule {
    internal fun invoke(module: Module) {
        val cacheStoreDefinition: ((i_2, ParametersHolder) -> SyncPrefs) = { scope, params ->
            SharedPrefsDelegate(scope.get<AppPreferences>())
        }
        val cacheStoreFactory = ObservableBuilder.create(BeanDefinition(b_2.rootScopeQualifier, SyncPrefs::class, null, cacheStoreDefinition, c_2.Singleton), module)
        // Modules created at start also queue their singletons for eager creation
        if (module._createdAtStart) {
            module.eagerInstances.add(cacheStoreFactory)
        }

        // SyncPreferences is built on the SyncPrefs binding above, so AppPreferences must resolve
        // for either one to be created.
        val cacheServiceDefinition: ((i_2, ParametersHolder) -> SyncPreferences) = { scope, params ->
            AppStateRepository(scope.get<SyncPrefs>())
        }
        val cacheServiceFactory = ObservableBuilder.create(BeanDefinition(b_2.rootScopeQualifier, SyncPreferences::class, null, cacheServiceDefinition, c_2.Singleton), module)
        // Same queueing rule as the first binding.
        if (module._createdAtStart) {
            module.eagerInstances.add(cacheServiceFactory)
        }
    }
}
