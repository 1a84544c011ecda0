package coroutines.state

import di.scope.ScopeManager
import kotlinx.coroutines.internal.Symbol

/**
 * Shared holder for the resume token symbol and a mutable [ScopeManager] reference.
 */
object CoroutineState {
    /**
     * Symbols compare by identity, so this one shared instance must be used.
     */
    val resumeToken = Symbol("RESUME_TOKEN")

    var pendingWaiter: ScopeManager? = null
}
