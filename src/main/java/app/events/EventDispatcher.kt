/*
 * Holds a coroutine dispatcher, Main by default, and a mutable set of listener callbacks.
 */
package app.events

import app.events3.Callback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class EventDispatcher(val dispatcher: CoroutineDispatcher = Dispatchers.Main) {

    val listeners: MutableSet<Callback> = mutableSetOf()
}
