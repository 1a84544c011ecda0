/*
 * Produces a NorriToUseCase around a NorriToRepository. The repository comes from the scope's
 * bindings, else from ModuleRegistry's global definitions, else the call fails with
 * IllegalStateException.
 */
package app.di12

import app.norrito.NorriToUseCase
import app.registry.ModuleDefinitions
import app.registry.ModuleRegistry
import app.norrito.repository.NorriToRepository

class NorriToUseCaseFactory(@JvmField val scope: ModuleDefinitions) : Function0<NorriToUseCase> {
    override fun invoke(): NorriToUseCase {
        val dependency =
            (scope.bindings[NorriToRepository::class]?.invoke()
                ?: ModuleRegistry.state.definitions()[NorriToRepository::class]?.invoke()
                ?: error("Unable to find declaration of type ${NorriToRepository::class.qualifiedName}")) as NorriToRepository

        return NorriToUseCase(dependency)
    }
}
