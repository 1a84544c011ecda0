package evsatra

import androidx.lifecycle.Observer

/**
 * Observer form of a SyncActionHandler: hands each action string of the sheet's view model on to
 * the handler. EvsaTraBottomSheet passes it to removeObserver when it detaches the handler.
 */
class DetachSyncHandler(private val handler: (String) -> Unit) : Observer<String> {
    override fun onChanged(value: String) {
        handler(value)
    }
}
