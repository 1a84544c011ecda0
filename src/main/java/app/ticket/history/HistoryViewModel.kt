/*
 * Loads ticket histories through the use case on the IO dispatcher and publishes the outcome on
 * two LiveData streams. listTicketHistories posts a loading value first. The use case's success or
 * error callback then sets isLoading to false, posts a second loading value and, in some cases, a
 * success or error Resource.
 */
package app.ticket.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.history2.TicketHistoryUseCase
import app.result2.Resource
import app.result2.postError
import app.result2.postLoading
import app.result2.postSuccess
import com.priratra.beesforce.R
import com.dranero.android.crs.model.history.TicketHistoryModel
import com.dranero.android.crs.model.type.ErrorStatusCode
import dispatch2.DispatcherProvider.Companion.getAccountId as dispatcherProvider
import dispatch2.DispatcherProvider
import kotlinx.coroutines.launch

class HistoryViewModel(
    val ticketHistoryUseCase: TicketHistoryUseCase,
    private val providerContext: DispatcherProvider
) : ViewModel() {

    private val mutableTicketHistories: MutableLiveData<Resource<List<TicketHistoryModel>>> = MutableLiveData()
    val ticketHistories: MutableLiveData<Resource<List<TicketHistoryModel>>> = mutableTicketHistories

    private val mutableIsLoading: MutableLiveData<Boolean> = MutableLiveData()
    val isLoading: MutableLiveData<Boolean> = mutableIsLoading

    fun listTicketHistories() {
        mutableTicketHistories.postLoading(0)
        viewModelScope.launch(providerContext.io) {
            // The ticket id is not a parameter; it comes from dispatcherProvider(), the aliased
            // getAccountId of DispatcherProvider's companion.
            ticketHistoryUseCase.listTicketHistories(ticketId = dispatcherProvider(),
                callbackSuccess = { listTicketHistory ->
                    mutableIsLoading.postValue(false)
                    mutableTicketHistories.postLoading(8)
                    if (listTicketHistory.isNotEmpty()) {
                        mutableTicketHistories.postSuccess(listTicketHistory)
                    }
                },
                callbackError = { error ->
                    mutableIsLoading.postValue(false)
                    mutableTicketHistories.postLoading(8)
                    if (error.code == ErrorStatusCode.EMPTY.code){
                        mutableTicketHistories.postError(error)
                    }else{
                        mutableTicketHistories.postError(R.string.zendesk_hs_message_error)
                    }
                })
        }
    }
}
