/*
 * A callable object that sets both boolean states to false and the query to an empty string before
 * running onDone, so onDone always sees the cleared state.
 */
package combo

import androidx.compose.runtime.MutableState

/**
 * Clears both flags and the query, then calls [onDone].
 */
class ResetStatesAction(
    private val visibleState: MutableState<Boolean>,
    private val expandedState: MutableState<Boolean>,
    private val queryState: MutableState<String>,
    private val onDone: () -> Unit
) : () -> Unit {
    override operator fun invoke() {
        visibleState.value = false
        expandedState.value = false
        queryState.value = ""
        onDone()
    }
}
