/*
 * Registers two root-scope singletons. One is a SharedFlagSource, made by wrapping FlagProvider in
 * SharedFlagDelegate. The other is a SuspendBooleanAction, made by wrapping that same
 * SharedFlagSource in SharedLocalFlagAdapter. Each definition goes through
 * ObservableBuilder.create, and its result is added to eagerInstances only when the module has
 * createdAtStart set. The file-level suppression lets the code read module members such as
 * _createdAtStart and eagerInstances directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package di

import app.flags.FlagProvider
import app.session.SharedLocalFlagAdapter
import app.session.SuspendBooleanAction
import rx.factory.ObservableBuilder
import shared.SharedFlagDelegate
import shared.SharedFlagSource
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope

object CatalogModule : (Module) -> Unit {
    override fun invoke(registry: Module) {
        val root = ScopeRegistry.rootScopeQualifier
        val singleton = Kind.Singleton
        val flagSource = ObservableBuilder.create(
            BeanDefinition<SharedFlagSource>(root, SharedFlagSource::class, null, CatalogItemFactory, singleton),
            registry
        )
        // Definitions of a module created at start are queued for eager creation
        val eagerInstances = registry.eagerInstances
        val createdAtStart = registry._createdAtStart
        if (createdAtStart) {
            eagerInstances.add(flagSource)
        }
        val booleanAction = ObservableBuilder.create(
            BeanDefinition<SuspendBooleanAction>(root, SuspendBooleanAction::class, null, CatalogServiceFactory, singleton),
            registry
        )
        // Both definitions use the one createdAtStart value read above. When it is true both are
        // queued, and when it is false neither is.
        if (createdAtStart) {
            eagerInstances.add(booleanAction)
        }
    }

    object CatalogItemFactory : Function2<Scope, ParametersHolder, SharedFlagSource> {
        override fun invoke(scope: Scope, params:  ParametersHolder): SharedFlagSource {
            // FlagProvider is resolved only when this factory runs, which is the first time Koin
            // needs the SharedFlagSource (or at start when it is queued eagerly). It is not
            // resolved when the module is registered.
            return SharedFlagDelegate(scope.get<FlagProvider>())
        }
    }

    object CatalogServiceFactory : Function2<Scope, ParametersHolder, SuspendBooleanAction> {
        override fun invoke(scope: Scope, params:  ParametersHolder): SuspendBooleanAction {
            // The adapter receives the single SharedFlagSource instance that any other root-scope
            // lookup of that type also returns.
            return SharedLocalFlagAdapter(scope.get<SharedFlagSource>())
        }
    }
}
