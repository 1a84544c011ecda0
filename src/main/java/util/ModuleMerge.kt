package util

import app.registry.ModuleDefinitions
import kotlin.reflect.KClass

/**
 * All the modules' definitions in one map; where two modules define a type, the later one wins.
 */
fun List<ModuleDefinitions>.mergeIn(): Map<KClass<*>, () -> Any> {
    val merged = HashMap<KClass<*>, () -> Any>()
    for (module in this) merged.putAll(module.bindings)
    return merged
}
