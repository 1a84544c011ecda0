/*
 * Registers two root-scope singletons for notification and profile state, queuing each factory for
 * eager creation when the module is created at start. SessionModule implements (Module) -> Unit,
 * so it can be passed wherever such a function is expected. Its invoke overrides an operator
 * function, so it can also be called directly as SessionModule(module).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package di

import app.account.NotificationStorage
import app.account.NotificationStorageImpl
import app.prefs3.NotificationPrefs
import session.ProfileStore
import org.koin.core.definition.Kind
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import rx.factory.ObservableBuilder

internal object SessionModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // NotificationStorage is served by NotificationStorageImpl, built over NotificationPrefs.
        // The ParametersHolder is ignored.
        val sessionStoreDefinition: ((Scope, ParametersHolder) -> NotificationStorage) = { scope, params  ->
            NotificationStorageImpl(scope.get<NotificationPrefs>())
        }
        val sessionStoreFactory = ObservableBuilder.create(BeanDefinition(ScopeRegistry.rootScopeQualifier, NotificationStorage::class, null, sessionStoreDefinition, Kind.Singleton), module)
        // Modules created at start also queue their singletons for eager creation
        if (module._createdAtStart) {
            module.eagerInstances.add(sessionStoreFactory)
        }

        // ProfileStore is bound to UserPrefs through SessionFactory, and queued eagerly only when
        // the module is created at start.
        val profileStore = ObservableBuilder.create(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ProfileStore::class, null, SessionFactory, Kind.Singleton),
            module
        )
        if (module._createdAtStart) {
            module.eagerInstances.add(profileStore)
        }
    }
}
