package app.di12

import app.welnono.repository.WelnoNoCategoryRepository
import app.registry.ModuleDefinitions
import app.registry.ModuleRegistry
import welnono.CategoryNetworkDataSource

/**
 * Builds a WelnoNoCategoryRepository per call. Its CategoryNetworkDataSource is resolved from
 * this module, then the root registry, and a missing one throws IllegalStateException.
 */
internal class FormsInterfaceRepositoryProvider(private val scope: ModuleDefinitions): () -> Any {

    override operator fun invoke(): Any {
        // Falls back to the global registry when this module has no declaration
        val api = (scope.bindings[CategoryNetworkDataSource::class]?.invoke()
            ?: ModuleRegistry.state.definitions()[CategoryNetworkDataSource::class]?.invoke()
            ?: throw IllegalStateException("Unable to find declaration of type ${CategoryNetworkDataSource::class.simpleName}")) as CategoryNetworkDataSource
        return WelnoNoCategoryRepository(
            categoryDataSource = api
        )
    }

}
