/*
 * Holds a module's factories keyed by class in a concurrent map.
 */
package app.registry

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

class ModuleDefinitions{
    val bindings = ConcurrentHashMap<KClass<*>, () -> Any>()
}
