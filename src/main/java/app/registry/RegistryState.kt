package app.registry

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * ModuleRegistry's state: the definitions merged from the registered modules, and the store of
 * the instances that register built from them.
 */
class RegistryState {
    var moduleMap: Map<KClass<*>, () -> Any> = emptyMap()

    val provider = BindingStore()

    fun definitions(): Map<KClass<*>, () -> Any> = moduleMap
}

/**
 * Instances bound by ModuleRegistry.register, each under its runtime class.
 */
class BindingStore {
    val bindingMap = ConcurrentHashMap<KClass<*>, Binding>()
}
