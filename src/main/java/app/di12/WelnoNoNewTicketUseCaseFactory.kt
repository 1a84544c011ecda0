/*
 * Builds a WelnoNoNewTicketUseCase from a TicketSubmissionNetworkDataSource and a
 * DispatcherProvider. Each is resolved from the scope's bindings first and then from
 * ModuleRegistry's global definitions, throwing IllegalStateException when absent from both.
 */
package app.di12

import app.registry.ModuleDefinitions
import app.registry.ModuleRegistry
import dispatch2.DispatcherProvider
import welnono.TicketSubmissionNetworkDataSource
import support.ticket.WelnoNoNewTicketUseCase

class WelnoNoNewTicketUseCaseFactory(@JvmField val scope: ModuleDefinitions) : Function0<WelnoNoNewTicketUseCase> {
    override fun invoke(): WelnoNoNewTicketUseCase {
        val dependency =
            (scope.bindings[TicketSubmissionNetworkDataSource::class]?.invoke()
                ?: ModuleRegistry.state.definitions()[TicketSubmissionNetworkDataSource::class]?.invoke()
                ?: error("Unable to find declaration of type ${TicketSubmissionNetworkDataSource::class.qualifiedName}")) as TicketSubmissionNetworkDataSource

        // RepositoryModule binds no DispatcherProvider, so with that scope this falls through to
        // the global definitions, which must then hold one, for example from NetworkModule's
        // binding.
        val dependency2 =
            (scope.bindings[DispatcherProvider::class]?.invoke()
                ?: ModuleRegistry.state.definitions()[DispatcherProvider::class]?.invoke()
                ?: error("Unable to find declaration of type ${DispatcherProvider::class.qualifiedName}")) as DispatcherProvider

        return WelnoNoNewTicketUseCase(
            dependency,
            dependency2
        )
    }
}
