/*
 * Starts a checkout from the view model's current visit: when both ids are present, it launches
 * the open-task check in the view model's scope and passes CloseVisitLambda as its onCheckedOut
 * callback.
 */
package galribex.view

import androidx.lifecycle.viewModelScope
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.galribex.galribex.view.GalriBexFragment
import kotlinx.coroutines.launch

internal class CheckoutAction(private val fragment: GalriBexFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.galriBexViewModel
        val visit = viewModel.visitModelLiveData.value
        if (visit != null) {
            // A checkout needs both the account id and the visit id
            if (!visit.accountId.isNullOrBlank() && !visit.visitId.isNullOrBlank()) {
                val onCheckedOut = CloseVisitLambda(viewModel, visit)
                viewModel.viewModelScope.launch {
                    CheckOpenTasksCoroutine(viewModel, visit, onCheckedOut).execute()
                }
            }
        } else {
            // A missing visit is logged with the view model's visit id and filter text, but a
            // visit with a blank id is dropped without a log.
            Logger.e(
                "GalriBexViewModel",
                "Couldn't checkout because visitModel is null. VisitId: " + viewModel.visitId + ", AccountId: " + viewModel.filterText
            )
        }
    }
}
