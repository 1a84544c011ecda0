/*
 * Builds a root i_2 under ROOT_ID, then init puts its a into valueProviders and maps its b to it
 * in scopes; both collections are declared earlier, so they already exist when init runs.
 */
package di.registry

import di.scope.c_2
import identifier.a_2
import identifier.b_2
import qm0.i_2
import java.util.concurrent.ConcurrentHashMap

class RootScopeHolder(
    val scopeManager: c_2,
) {
    val valueProviders = HashSet<a_2>()
    val scopes = ConcurrentHashMap<Any, Any>()
    val root = i_2(ROOT_ID, "_root_", true, scopeManager)

    init {
        valueProviders.add(root.a)
        scopes.put(root.b, root)
    }

    companion object {
        val ROOT_ID = b_2("_root_")
    }
}
