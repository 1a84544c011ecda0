/*
 * Registers the base URL String as a root-scope singleton named by DatabaseSource.BASE_URL and
 * produced by BaseUrlProvider. It queues the definition for eager creation when the module is
 * created at start.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package di

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import rx.factory.ObservableBuilder

object BaseUrlModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Qualified by DatabaseSource.BASE_URL, so lookups of this String must pass the same
        // qualifier.
        val baseUrl = ObservableBuilder.create(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                String::class,
                named(DatabaseSource.BASE_URL),
                BaseUrlProvider,
                Kind.Singleton
            ),
            module
        )
        // Queueing is optional; without it the string is produced on the first lookup that uses
        // the qualifier.
        if (module._createdAtStart) {
            module.eagerInstances.add(baseUrl)
        }
    }
}
