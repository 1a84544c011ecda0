/*
 * Carries two events from the card screen, an action lambda and the selected page index. Each
 * event is also exposed read-only as LiveData backed by the same mutable holder.
 */
package app.ui.dispatch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ContentCardViewModel : ViewModel() {
    val actionEvent: MutableLiveData<() -> Unit> = MutableLiveData()
    val actionEvents: LiveData<() -> Unit> = actionEvent

    val pageEvent: MutableLiveData<Int> = MutableLiveData()
    val pageEvents: LiveData<Int> = pageEvent
}
