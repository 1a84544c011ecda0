/*
 * Produces a WrappedModel around a WelnoNoOrderRepository. The repository is resolved from the
 * scope's bindings first, then from ModuleRegistry's global definitions, and an
 * IllegalStateException is thrown when neither supplies it.
 */
package app.di12

import app.orders4.WelnoNoOrderRepository
import app.registry.ModuleDefinitions
import app.registry.ModuleRegistry
import wrapper.WrappedModel

class WrappedModelFactory(@JvmField val scope: ModuleDefinitions) : Function0<WrappedModel> {
    override fun invoke(): WrappedModel {
        val dependency =
            (scope.bindings[WelnoNoOrderRepository::class]?.invoke()
                ?: ModuleRegistry.state.definitions()[WelnoNoOrderRepository::class]?.invoke()
                ?: error("Unable to find declaration of type ${WelnoNoOrderRepository::class.qualifiedName}")) as WelnoNoOrderRepository

        return WrappedModel(dependency)
    }
}
