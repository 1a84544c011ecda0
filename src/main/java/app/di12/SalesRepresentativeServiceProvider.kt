package app.di12

import app.registry.ModuleDefinitions
import app.registry.ModuleRegistry
import selrelio.service.SalesRepresentativeService
import selrelio.SelreLioDataSource

/**
 * Builds a SalesRepresentativeService per call, passing the resolved
 * SelreLioDataSource as its repository. Throws IllegalStateException when neither
 * registry declares one.
 */
internal class SalesRepresentativeServiceProvider(private val scope: ModuleDefinitions): () -> Any {

    override operator fun invoke(): Any {
        // Falls back to the global registry when this module has no declaration
        val repository = (scope.bindings[SelreLioDataSource::class]?.invoke()
            ?: ModuleRegistry.state.definitions()[SelreLioDataSource::class]?.invoke()
            ?: throw IllegalStateException("Unable to find declaration of type ${SelreLioDataSource::class.simpleName}")) as SelreLioDataSource
        return SalesRepresentativeService(
            repository = repository
        )
    }

}
