/*
 * Produces a ZendeskRetrieveJwtUseCase around a ZendeskApi. The API is resolved from the scope's
 * bindings first, then from ModuleRegistry's global definitions, and an IllegalStateException is
 * thrown when neither holds it.
 */
package app.di12

import app.registry.ModuleDefinitions
import app.registry.ModuleRegistry
import app.zendesk2.ZendeskRetrieveJwtUseCase
import api.ZendeskApi

class ZendeskRetrieveJwtUseCaseFactory(@JvmField val scope: ModuleDefinitions) : Function0<ZendeskRetrieveJwtUseCase> {
    override fun invoke(): ZendeskRetrieveJwtUseCase {
        val dependency =
            (scope.bindings[ZendeskApi::class]?.invoke()
                ?: ModuleRegistry.state.definitions()[ZendeskApi::class]?.invoke()
                ?: error("Unable to find declaration of type ${ZendeskApi::class.qualifiedName}")) as ZendeskApi

        return ZendeskRetrieveJwtUseCase(dependency)
    }
}
