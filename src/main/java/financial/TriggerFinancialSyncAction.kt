/*
 * Runs a sync of the sync accounts in the view model's scope and posts the result, wrapped in a
 * one-shot Event, to its result LiveData.
 */
package financial

import androidx.lifecycle.viewModelScope
import com.priratra.ontap.galribex.financial.view.GalriBexFinancialFragment
import com.priratra.ontap.sync.model.entity.getSyncAccount
import event.Event
import kotlinx.coroutines.launch

internal class TriggerFinancialSyncAction(private val fragment: GalriBexFinancialFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.apply {
            viewModelScope.launch {
                val resultLiveData = resultLiveData
                val syncAccounts = getSyncAccount()
                val result = syncRepository.runSync(syncAccounts, null)
                // Setting value directly works because viewModelScope runs on the main dispatcher.
                resultLiveData.value = Event(result)
            }
        }
    }
}
