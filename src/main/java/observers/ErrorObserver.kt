package observers

import androidx.lifecycle.Observer
import event.Event

/**
 * An Observer of a screen's error events: an error not handled yet reaches the handler as a
 * failure (false), so the screen shows its error rather than taking the event for a success.
 */
class ErrorObserver(private val onResult: (Boolean) -> Unit) : Observer<Event<Boolean>?> {
    override fun onChanged(value: Event<Boolean>?) {
        if (value?.getContentIfNotHandled() == true) onResult(false)
    }
}
