/*
 * Holds a concurrent instance map beside a set of eager definitions that createEagerInstances
 * consumes.
 */
package di.registry

import di.scope.c_2
import km0.e_2
import java.util.concurrent.ConcurrentHashMap

class EagerInstanceHolder(
    val scopeManager: c_2,
) {
    val instances = ConcurrentHashMap<Any, Any>()
    val eagerDefinitions = HashSet<e_2<*>>()

    fun createEagerInstances() {
        if (eagerDefinitions.isNotEmpty()) {
            if (scopeManager.c.d(lm0.b_2.DEBUG)) scopeManager.c.a("Creating eager instances ...")
            val context = km0.b_2(scopeManager, scopeManager.a.root, null)
            eagerDefinitions.forEach {
                it.d(context)
            }
        }
        // Clearing runs even when the set was empty, so each added definition is run once and a
        // repeat call does nothing until more are added.
        eagerDefinitions.clear()
    }
}
