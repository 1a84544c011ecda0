/*
 * Registers two root-scope singletons that layer preference access: SyncPrefs built over
 * AppPreferences, then SyncPreferences built over SyncPrefs. Each definition goes through
 * ObservableBuilder.create, and the result joins module.eagerInstances only when the module is
 * flagged for creation at start. The suppressed visibility errors let the code read those two
 * internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package di

import app.prefs.SharedPrefsDelegate
import app.prefs.SyncPrefs
import app.prefs4.SyncPreferences
import app.prefs3.AppPreferences
import app.account.AppStateRepository
import org.koin.core.definition.Kind
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import rx.factory.ObservableBuilder

internal object CacheModule {
    internal fun invoke(module: Module) {
        val cacheStoreDefinition: ((Scope, ParametersHolder) -> SyncPrefs) = { scope, params ->
            SharedPrefsDelegate(scope.get<AppPreferences>())
        }
        val cacheStoreFactory = ObservableBuilder.create(BeanDefinition(ScopeRegistry.rootScopeQualifier, SyncPrefs::class, null, cacheStoreDefinition, Kind.Singleton), module)
        // Modules created at start also queue their singletons for eager creation
        if (module._createdAtStart) {
            module.eagerInstances.add(cacheStoreFactory)
        }

        // AppStateRepository receives the SyncPrefs binding rather than AppPreferences, so both
        // layers share the single SharedPrefsDelegate instance.
        val cacheServiceDefinition: ((Scope, ParametersHolder) -> SyncPreferences) = { scope, params ->
            AppStateRepository(scope.get<SyncPrefs>())
        }
        val cacheServiceFactory = ObservableBuilder.create(BeanDefinition(ScopeRegistry.rootScopeQualifier, SyncPreferences::class, null, cacheServiceDefinition, Kind.Singleton), module)
        if (module._createdAtStart) {
            module.eagerInstances.add(cacheServiceFactory)
        }
    }
}
