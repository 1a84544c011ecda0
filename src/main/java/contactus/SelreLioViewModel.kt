/*
 * Loads the sales representatives and exposes the result as a StateFlow that moves from Initial to
 * Loading to Success or Error. Requests arrive as StateBase intents on a channel that one
 * collector drains for the view model's lifetime. Only Idle starts a load, and init queues one
 * Idle before the collector starts, so the first load runs without any outside call.
 */
package contactus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import selrelio.GetSelreLioCoroutine
import app.state4.StateBase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import maintenance.ResourceStatus
import selrelio.service.SalesRepresentativeService
import app.evsafen.state.SelreLioState as SalesRepresentativesUiState
import kotlinx.coroutines.flow.StateFlow

internal class SelreLioViewModel(
    private val selreLioRepository: SalesRepresentativeService
) : ViewModel() {

    /**
     * Capacity Int.MAX_VALUE is the unlimited channel size, so trySend never fails for lack of
     * space, and the Idle queued in init waits until collection starts.
     */
    private val intentFlow: Channel<StateBase> = Channel(Int.MAX_VALUE)
    val _uiState: MutableStateFlow<SalesRepresentativesUiState> =
        MutableStateFlow(
            SalesRepresentativesUiState.Initial
        )
    val uiState: StateFlow<SalesRepresentativesUiState> = _uiState

    init {
        // Triggers the first load
        intentFlow.trySend(StateBase.Idle)
        viewModelScope.launch {
            // consumeAsFlow allows only this single collection, and it cancels the channel when
            // that collection ends.
            intentFlow.consumeAsFlow().collect(IntentCollector())
        }
    }

    private inner class IntentCollector : FlowCollector<StateBase> {
        override suspend fun emit(value: StateBase) {
            when (value) {
                is StateBase.Idle -> {
                    // The load runs in its own coroutine, so emit returns at once and the
                    // collector can take the next intent.
                    viewModelScope.launch {
                        _uiState.value = SalesRepresentativesUiState.Loading
                        try {
                            validateStatusResource()
                        } catch (ex: java.lang.Exception) {
                            // An exception with no localized message becomes an Error with empty
                            // text.
                            _uiState.value = SalesRepresentativesUiState.Error(ex.localizedMessage ?: "")
                        }
                    }
                }
                else -> { }
            }
        }
    }

    private suspend fun validateStatusResource() {
        val dataSource = selreLioRepository.repository
        dataSource.getResponse { GetSelreLioCoroutine(dataSource)() }.also { data ->
            when (data.status) {
                ResourceStatus.SUCCESS -> {
                    data.data?.let { data ->
                        _uiState.value =
                            SalesRepresentativesUiState.Success(data)
                    }
                }

                ResourceStatus.ERROR -> {
                    // An ERROR without a message still moves the state to Error, with empty text.
                    data.message?.let { _uiState.value =
                        SalesRepresentativesUiState.Error(
                            it
                        )
                    } ?: run { _uiState.value =
                        SalesRepresentativesUiState.Error("") }
                }
                else -> {}
            }
        }
    }
}
