package app.di12

import app.welnono.repository.WelnoNoSource
import welnono.TicketSubmissionNetworkDataSource
import app.registry.ModuleDefinitions
import app.registry.ModuleRegistry

/**
 * Returns a new WelnoNoSource each call. Its TicketSubmissionNetworkDataSource comes from
 * this module first, then the root registry.
 */
internal class TicketRepositoryFactory(private val scope: ModuleDefinitions): () -> Any {

    override operator fun invoke(): Any {
        // Falls back to the global registry when this module has no declaration
        val networkDataSource = (scope.bindings[TicketSubmissionNetworkDataSource::class]?.invoke()
            ?: ModuleRegistry.state.definitions()[TicketSubmissionNetworkDataSource::class]?.invoke()
            ?: throw IllegalStateException("Unable to find declaration of type ${TicketSubmissionNetworkDataSource::class.simpleName}")) as TicketSubmissionNetworkDataSource
        return WelnoNoSource(dataSource = networkDataSource)
    }

}
