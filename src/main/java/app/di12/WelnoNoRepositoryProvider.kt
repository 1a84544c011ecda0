package app.di12

import app.welnono.repository.WelnoNoCategoryRepositoryV2
import app.registry.ModuleDefinitions
import app.registry.ModuleRegistry
import welnono.CategoryNetworkDataSourceV2

/**
 * Builds a WelnoNoCategoryRepositoryV2 per call, resolving CategoryNetworkDataSourceV2 from
 * this module first, then the root registry.
 */
internal class WelnoNoRepositoryProvider(private val scope: ModuleDefinitions): () -> Any {

    /**
     * A declaration that returns another type fails the cast with ClassCastException.
     */
    override operator fun invoke(): Any {
        // Falls back to the global registry when this module has no declaration
        val api = (scope.bindings[CategoryNetworkDataSourceV2::class]?.invoke()
            ?: ModuleRegistry.state.definitions()[CategoryNetworkDataSourceV2::class]?.invoke()
            ?: throw IllegalStateException("Unable to find declaration of type ${CategoryNetworkDataSourceV2::class.simpleName}")) as CategoryNetworkDataSourceV2
        return WelnoNoCategoryRepositoryV2(
            dataSource = api
        )
    }

}
