/*
 * Zero-argument callback that undoes a cart deletion. It dismisses the fragment's snackbar, then
 * launches undoDeleteCoroutine with the view model and the fragment's beesAccountId and accountId.
 */
package app.ui.callbacks2

import androidx.lifecycle.viewModelScope
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCartFragment
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import orders.taking.viewmodel.undoDeleteCoroutine

class UndoCartAction(private val receiver: GalvaNixCartFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val fragment = receiver as GalvaNixCartFragment
        fragment.snackbar?.dismiss()
        val viewModel = fragment.cartViewModel
        val accountId = fragment.beesAccountId
        val beesAccountId = fragment.accountId
        // No dispatcher is passed, unlike CartCheckoutAction, so the scope's own default is used.
        val scope = viewModel.viewModelScope
        // The undo runs in the view model's scope.
        scope.launch { undoDeleteCoroutine(viewModel, accountId, beesAccountId) }
    }
}
