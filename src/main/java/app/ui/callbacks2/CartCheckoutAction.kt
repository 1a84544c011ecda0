/*
 * Zero-argument callback that empties the cart. It reads the fragment's cart view model and two
 * account ids, and only when both ids are non-null does it launch deleteAllCartCoroutine on the
 * view model's dispatcher.
 */
package app.ui.callbacks2

import androidx.lifecycle.viewModelScope
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCartFragment
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import orders.taking.viewmodel.deleteAllCartCoroutine

class CartCheckoutAction(val cartFragment: GalvaNixCartFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val fragment = cartFragment
        val viewModel = fragment.cartViewModel
        val accountId = fragment.beesAccountId
        val beesAccountId = fragment.accountId

        if (accountId != null && beesAccountId != null) {
            val scope = viewModel.viewModelScope
            // The coroutine belongs to viewModelScope, so it is cancelled when the view model is
            // cleared.
            scope.launch(viewModel.dispatcher) { deleteAllCartCoroutine(viewModel, accountId, beesAccountId) }
        }
    }
}
