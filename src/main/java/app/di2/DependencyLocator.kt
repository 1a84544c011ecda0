package app.di2

import app.registry.RegistryState

/**
 * Looks a type up in the registry: the instance that ModuleRegistry.register bound under it
 * first, else a new one from the merged module definitions.
 */
object DependencyLocator {
    fun get(type: Class<*>, state: RegistryState): Any =
        state.provider.bindingMap[type.kotlin]?.getInstance()
            ?: state.definitions()[type.kotlin]?.invoke()
            ?: error("Unable to find declaration of type ${type.name}")
}
