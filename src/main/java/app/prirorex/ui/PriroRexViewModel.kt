/*
 * Loads accounts that match a search term on the view-model scope and publishes them through
 * accounts, optionally logging a list-click event with the result count.
 */
package app.prirorex.ui

import accountsearch.SearchAccountsUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.poc.PocAnalytics
import com.priratra.ontap.datasource.account.model.AccountModelWithVisitId
import kotlinx.coroutines.launch
import event.Event

class PriroRexViewModel(
    private val searchAccountsOrderedByNameUseCase: SearchAccountsUseCase,
    val bdrPortfolioAnalytics: PocAnalytics
) : ViewModel() {

    private val _accounts = MutableLiveData<List<AccountModelWithVisitId>>()
    val accounts: LiveData<List<AccountModelWithVisitId>> =
        _accounts

    @JvmField internal val mutableErrors = MutableLiveData<Event<Unit>>()
    val errors: LiveData<Event<Unit>> = mutableErrors

    /** The POC list's search: [default] is the list as it opens, which is tracked as a list click. */
    fun search(term: String = "", default: Boolean = false) = getAccounts(term, trackTealiumEvents = default)

    /**
     * Each call starts its own coroutine, so overlapping searches may finish out of order, and the
     * last one to finish wins.
     */
    fun getAccounts(term: String = "", trackTealiumEvents: Boolean = false) {
        viewModelScope.launch {
            _accounts.value = searchAccountsOrderedByNameUseCase(term)
            if (trackTealiumEvents) {
                // Reads the value just set, so the count is the size of this search's result.
                bdrPortfolioAnalytics.trackPocListClicked(accounts.value?.size ?: 0)
            }
        }
    }
}
