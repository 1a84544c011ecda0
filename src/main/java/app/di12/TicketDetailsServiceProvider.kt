/*
 * Builds a TicketDetailsUseCase per call from a TicketDetailsRepository and a DispatcherProvider.
 * Each is resolved from the scope module's bindings first and from the root registry second.
 */
package app.di12

import app.registry.ModuleDefinitions
import app.registry.ModuleRegistry
import app.ticketdetails.TicketDetailsRepository
import dispatch2.DispatcherProvider
import ticketdetails.TicketDetailsUseCase

internal class TicketDetailsServiceProvider(private val scope: ModuleDefinitions): () -> Any {

    override operator fun invoke(): Any {
        // Falls back to the global registry when this module has no declaration
        val repository = (scope.bindings[TicketDetailsRepository::class]?.invoke()
            ?: ModuleRegistry.state.definitions()[TicketDetailsRepository::class]?.invoke()
            ?: throw IllegalStateException("Unable to find declaration of type ${TicketDetailsRepository::class.simpleName}")) as TicketDetailsRepository
        // Runs only after the repository lookup has succeeded. If either lookup finds no
        // declaration, IllegalStateException is thrown and no use case is built.
        val dispatcherProvider = (scope.bindings[DispatcherProvider::class]?.invoke()
            ?: ModuleRegistry.state.definitions()[DispatcherProvider::class]?.invoke()
            ?: throw IllegalStateException("Unable to find declaration of type ${DispatcherProvider::class.simpleName}")) as DispatcherProvider
        // Nothing is cached, so every call re-runs both dependency providers.
        return TicketDetailsUseCase(
            repository = repository,
            dispatcherProvider = dispatcherProvider
        )
    }

}
