/*
 * Builds a TicketHistoryUseCase per call from a HistoryService and a DispatcherProvider. Each is
 * looked up in the scope module's bindings and then in the root registry.
 */
package app.di12

import app.history.HistoryService
import dispatch2.DispatcherProvider
import app.history2.TicketHistoryUseCase
import app.registry.ModuleDefinitions
import app.registry.ModuleRegistry

internal class TicketRepositoryProvider(private val scope: ModuleDefinitions): () -> Any {

    override operator fun invoke(): Any {
        // Falls back to the global registry when this module has no declaration
        val historyService = (scope.bindings[HistoryService::class]?.invoke()
            ?: ModuleRegistry.state.definitions()[HistoryService::class]?.invoke()
            ?: throw IllegalStateException("Unable to find declaration of type ${HistoryService::class.simpleName}")) as HistoryService
        // Runs only once the HistoryService lookup has succeeded. A missing declaration at either
        // step throws IllegalStateException.
        val dispatcherProvider = (scope.bindings[DispatcherProvider::class]?.invoke()
            ?: ModuleRegistry.state.definitions()[DispatcherProvider::class]?.invoke()
            ?: throw IllegalStateException("Unable to find declaration of type ${DispatcherProvider::class.simpleName}")) as DispatcherProvider
        // The HistoryService is passed as api, and the result is never cached.
        return TicketHistoryUseCase(
            api = historyService,
            dispatcherProvider = dispatcherProvider
        )
    }

}
