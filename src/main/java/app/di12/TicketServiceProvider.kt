package app.di12

import app.welnono.repository.WelnoNoSource
import app.registry.ModuleDefinitions
import app.registry.ModuleRegistry
import support.ticket.SupportRepositories

/**
 * Each call builds a new SupportRepositories and re-invokes the WelnoNoSource provider, so
 * nothing is cached here. WelnoNoSource is resolved from this module first, then the root
 * registry.
 */
internal class TicketServiceProvider(private val scope: ModuleDefinitions): () -> Any {

    override operator fun invoke(): Any {
        // Falls back to the global registry when this module has no declaration
        val welnoNoSource = (scope.bindings[WelnoNoSource::class]?.invoke()
            ?: ModuleRegistry.state.definitions()[WelnoNoSource::class]?.invoke()
            ?: throw IllegalStateException("Unable to find declaration of type ${WelnoNoSource::class.simpleName}")) as WelnoNoSource
        return SupportRepositories(welnoNoSource)
    }

}
