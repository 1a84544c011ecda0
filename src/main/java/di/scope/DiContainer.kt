package di.scope

import logging.LogLevel
import timing.measure

/**
 * Holds the scope manager and whether loaded modules may override existing mappings.
 */
class DiContainer {

    val scopeManager = ScopeManager()

    /**
     * Always true, so loading a module replaces any existing mapping with the same key.
     */
    val allowOverride: Boolean = true

    /**
     * Creation is timed only at DEBUG, where the result's second value is logged in ms.
     */
    fun createEagerInstances() {
        scopeManager.logger.lInfo("create eager instances ...")
        if (scopeManager.logger.isAt(LogLevel.DEBUG)) {
            val duration = measure { scopeManager.bindingStore.createEagerInstances() }.second
            scopeManager.logger.lDebug("eager instances created in $duration ms")
        } else scopeManager.bindingStore.createEagerInstances()
    }
}
