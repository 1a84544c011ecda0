/*
 * Submits a support ticket from the review screen and reports progress through submitResult:
 * LOADING first, then the status the remote call returns, or ERROR if anything throws. draft keeps
 * the error message text.
 */
package app.ticket2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.crs.model.welnono.TicketSubmitBody
import kotlinx.coroutines.launch
import maintenance.ResourceStatus
import support.ticket.SupportRepositories
import welnono.TicketSubmissionContinuation

class DynamicReviewScreenViewModel(
    private val ticketSubmissionUseCase: SupportRepositories
) : ViewModel() {

    private val _submitResult = MutableLiveData<ResourceStatus>()
    val submitResult = _submitResult

    var draft : String = ""

    fun submitTicket(ticketSubmitBody: TicketSubmitBody) {
        viewModelScope.launch {
            // LOADING is posted before any work, so observers see progress before the request
            // starts.
            _submitResult.value = ResourceStatus.LOADING
            try {
                val repository = ticketSubmissionUseCase.supportApi
                val dto = ticketSubmitBody.toDTO()
                val remoteDataSource = repository.remoteDataSource
                val result = remoteDataSource.getResponse { TicketSubmissionContinuation(remoteDataSource, dto)() }

                // On an ERROR status, draft takes the result's message, or an empty string when
                // that message is null.
                if(result.status == ResourceStatus.ERROR){
                    draft = result.message ?: ""
                }
                _submitResult.value = result.status

            } catch (e: Throwable) {
                // An exception from toDTO, the continuation or getResponse clears draft and
                // reports ERROR.
                draft = ""
                _submitResult.value = ResourceStatus.ERROR
            }
        }
    }

}
