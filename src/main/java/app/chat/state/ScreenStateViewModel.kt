/*
 * Keeps a SavedStateHandle and an untyped in-memory cache across configuration changes.
 */
package app.chat.state

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

internal class ScreenStateViewModel(val savedStateHandle: SavedStateHandle) : ViewModel() {
    val cache: MutableMap<Any, Any> = mutableMapOf()
}
