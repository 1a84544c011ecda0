/*
 * Fetches delivery windows for the account's schedule id and passes them to the details view
 * model. Nothing runs without an account or a schedule id. An error is shown only when the state
 * is unset or empty, so a list already on screen stays.
 */
package galribex.view

import app.state.ApiResultError
import app.state.EmptyState
import app.state.SuccessState

class LastDeliveryWindowRequest(private val viewModel: GalriBexDetailsViewModel) {
    
    suspend fun execute() {
        viewModel.account?.let { account ->
            account.deliveryScheduleId?.let { scheduleId ->
                val result = viewModel.getDeliveryWindowUseCase.getDeliveryWindows(scheduleId)
                when (result) {
                    is SuccessState -> viewModel.updateDeliveryWindows(result)
                    is ApiResultError -> if (viewModel.deliveryWindowsState.value.let { it == null || it is EmptyState }) {
                        viewModel.updateDeliveryWindows(result)
                    }
                    else -> Unit
                }
            }
        }
    }
}
