package events

import androidx.lifecycle.Observer
import event.Event

/**
 * An Observer of Event values that runs its action only with content not handled yet, so an
 * event seen once is not acted on again when the screen observes anew.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>?> {
    override fun onChanged(value: Event<T>?) {
        value?.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
