/*
 * Flips the shared expansion state each time it is called.
 */
package combo

import androidx.compose.runtime.MutableState

class ExpandToggleAction(val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
    }
}
