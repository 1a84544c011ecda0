/*
 * Gives implementers a koin that throws IllegalStateException when CoroutineState.pendingWaiter is
 * null.
 */
package app.koin

import coroutines.state.CoroutineState
import di.scope.ScopeManager

interface KoinProvider {

    val koin: ScopeManager
        get() = checkNotNull(CoroutineState.pendingWaiter) {
            "KoinApplication has not been started"
        }
}
