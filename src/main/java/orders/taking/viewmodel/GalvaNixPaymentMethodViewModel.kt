/*
 * Fetches payment methods for a visit and account after checking connectivity and then the ids.
 * Failures go out as one-shot error events holding an error type and a flag. Success puts the
 * methods, all unselected, into the UI state marked Ready. The use case call runs on the IO
 * dispatcher and the state is written back on the main one.
 */
package orders.taking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.NetworkStateMonitor
import errors.ErrorType
import events.SingleLiveEvent
import app.galvanix.state.GalvaNixPaymentMethodUiState
import app.galvanix.state.GalvaNixState
import ui.model.PaymentMethodsUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import galvanix.usecase.GetPaymentMethodsByAccountIdUseCase

class GalvaNixPaymentMethodViewModel(
    private val getPaymentMethodsByAccountIdUseCase: GetPaymentMethodsByAccountIdUseCase,
    private val networkHelper: NetworkStateMonitor
) : ViewModel() {

    private val ioDispatcher = Dispatchers.IO
    internal val paymentMethodsState =
        MutableLiveData(GalvaNixPaymentMethodUiState())
    val paymentMethods: LiveData<GalvaNixPaymentMethodUiState> = paymentMethodsState

    internal val errorEvent: SingleLiveEvent<Pair<ErrorType, Boolean>?>
            = SingleLiveEvent<Pair<ErrorType, Boolean>?>().apply {
        // The event starts out holding null, not an error pair.
        value = null as Nothing?
    }
    val errors: SingleLiveEvent<Pair<ErrorType, Boolean>?> = errorEvent

    var selectedOrder: PaymentMethodsUiModel? = null

    fun getPaymentMethods(visitId: String?, accountId: String?) {
        val isConnected = networkHelper.isConnected()

        // With no connection the flag is true and the state is left untouched; the ids are not
        // checked before this.
        if (!isConnected) {
            errorEvent.postValue(Pair(ErrorType.NO_CONNECTION, true))
            return
        }

        if (visitId == null || accountId == null) {
            errorEvent.postValue(Pair(ErrorType.GENERIC, false))
            // The state starts out non-null, so this copy always applies and sets Loading while
            // keeping any earlier payment methods.
            paymentMethodsState.value = paymentMethodsState.value?.copy(
                state = GalvaNixState.Loading
            )
            return
        }

        viewModelScope.launch {
            val unselectedResponse = withContext(ioDispatcher) {
                getPaymentMethodsByAccountIdUseCase.getPaymentMethodsByAccountId(
                    accountId,
                    visitId
                ).getOrNull()
            }

            if (unselectedResponse.isNullOrEmpty())
            {
                errorEvent.postValue(Pair(ErrorType.GENERIC, false))
                paymentMethodsState.value = paymentMethodsState.value?.copy(
                    state = GalvaNixState.Loading
                )
                return@launch
            }

            paymentMethodsState.value = paymentMethodsState.value?.copy(
                state = GalvaNixState.Ready,
                paymentMethods = unselectedResponse.map {
                    // Every method starts out unselected, and this list replaces any earlier one.
                    PaymentMethodsUiModel(model = it, isSelected = false)
                }
            )
        }
    }
}
