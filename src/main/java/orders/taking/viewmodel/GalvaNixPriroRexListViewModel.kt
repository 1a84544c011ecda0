/*
 * Searches accounts by a name query and publishes the returned list as LiveData. Each call
 * launches its own coroutine, so overlapping queries write their results in whatever order they
 * finish, and the last one to finish wins.
 */
package orders.taking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import event.Event
import app.orders.accounts.GetAccountsOrderedByName
import com.priratra.ontap.datasource.account.model.AccountModelWithVisitId
import kotlinx.coroutines.launch

class GalvaNixPriroRexListViewModel(
    private val searchAccountsOrderedByNameUseCase: GetAccountsOrderedByName
) : ViewModel() {

    private val accountsLiveData = MutableLiveData<List<AccountModelWithVisitId>>()
    val accounts: LiveData<List<AccountModelWithVisitId>> = accountsLiveData

    private val selectionEvent = MutableLiveData<Event<Unit>>()
    val selectionEvents: LiveData<Event<Unit>> = selectionEvent

    fun getAccounts(query: String) {
        viewModelScope.launch {
            // The returned list replaces the previous one whole.
            accountsLiveData.value = searchAccountsOrderedByNameUseCase.getOrderedByName(query)
        }
    }
}
