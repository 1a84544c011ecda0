/*
 * Builds a SupportFetchRouter from WelnoNoSubCategoryRepository and its V2 counterpart. Each is
 * taken from the scope's bindings when present and non-null, otherwise from ModuleRegistry's
 * global definitions, otherwise an IllegalStateException is thrown. The lookups happen on every
 * invoke, so each router gets repositories produced at that moment.
 */
package app.di12

import app.welnono.repository.WelnoNoSubCategoryRepository
import app.welnono.repository.WelnoNoSubCategoryRepositoryV2
import app.registry.ModuleDefinitions
import app.registry.ModuleRegistry
import support.ticket.SupportFetchRouter

class SupportFetchRouterFactory(@JvmField val scope: ModuleDefinitions) : Function0<SupportFetchRouter> {
    override fun invoke(): SupportFetchRouter {
        // With RepositoryModule as scope, the V1 lambda there in turn resolves
        // SubCategoryNetworkDataSource from FormsInterfaceServiceProvider, so a failure in that
        // provider surfaces here.
        val dependency =
            (scope.bindings[WelnoNoSubCategoryRepository::class]?.invoke()
                ?: ModuleRegistry.state.definitions()[WelnoNoSubCategoryRepository::class]?.invoke()
                ?: error("Unable to find declaration of type ${WelnoNoSubCategoryRepository::class.qualifiedName}")) as WelnoNoSubCategoryRepository

        // With RepositoryModule as scope, this chain needs SubCategoryNetworkDataSourceV2, which
        // is supplied by WelnoNoContentTypeServiceProvider there.
        val dependency2 =
            (scope.bindings[WelnoNoSubCategoryRepositoryV2::class]?.invoke()
                ?: ModuleRegistry.state.definitions()[WelnoNoSubCategoryRepositoryV2::class]?.invoke()
                ?: error("Unable to find declaration of type ${WelnoNoSubCategoryRepositoryV2::class.qualifiedName}")) as WelnoNoSubCategoryRepositoryV2

        return SupportFetchRouter(dependency, dependency2)
    }
}
