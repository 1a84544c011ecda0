/*
 * Builds a CustomerSupportFetcher from a WelnoNoCategoryRepository and a
 * WelnoNoCategoryRepositoryV2. Each is resolved by its class, first from the bindings of the
 * ModuleDefinitions given as scope and then from ModuleRegistry's global definitions. If neither
 * yields one, error() throws IllegalStateException. Both lookups run again on every invoke.
 */
package app.di12

import app.welnono.repository.WelnoNoCategoryRepository
import app.welnono.repository.WelnoNoCategoryRepositoryV2
import app.registry.ModuleDefinitions
import app.registry.ModuleRegistry
import support.ticket.CustomerSupportFetcher

class CustomerSupportFetcherFactory(@JvmField val scope: ModuleDefinitions) : Function0<CustomerSupportFetcher> {
    override fun invoke(): CustomerSupportFetcher {
        // A scope provider that returns null also falls through to the global definitions, because
        // the elvis tests the invoked result and not only whether a binding exists.
        val dependency =
            (scope.bindings[WelnoNoCategoryRepository::class]?.invoke()
                ?: ModuleRegistry.state.definitions()[WelnoNoCategoryRepository::class]?.invoke()
                ?: error("Unable to find declaration of type ${WelnoNoCategoryRepository::class.qualifiedName}")) as WelnoNoCategoryRepository

        // With RepositoryModule as scope, this comes from WelnoNoRepositoryProvider, while V1
        // comes from FormsInterfaceRepositoryProvider.
        val dependency2 =
            (scope.bindings[WelnoNoCategoryRepositoryV2::class]?.invoke()
                ?: ModuleRegistry.state.definitions()[WelnoNoCategoryRepositoryV2::class]?.invoke()
                ?: error("Unable to find declaration of type ${WelnoNoCategoryRepositoryV2::class.qualifiedName}")) as WelnoNoCategoryRepositoryV2

        return CustomerSupportFetcher(
            dependency,
            dependency2
        )
    }
}
