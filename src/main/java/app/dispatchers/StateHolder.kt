/*
 * Keeps one process-wide mutable state flow, whose initial value is null.
 */
package app.dispatchers

import kotlinx.coroutines.flow.MutableStateFlow

object StateHolder {
    val sharedFlow = MutableStateFlow(null)
}
