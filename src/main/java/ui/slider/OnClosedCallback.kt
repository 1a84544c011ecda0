/*
 * Builds a close handler that hides the sheet in this scope, only when enabled and Closed is an
 * allowed value.
 */
package ui.slider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.onClosedCallback(
    enabled: Boolean,
    state: SliderState,
): () -> Unit {
    return {
        if (enabled && state.anchoredState.isSelectable(SliderValue.Closed)) {
            launch { hideSheet(state) }
        }
    }
}
