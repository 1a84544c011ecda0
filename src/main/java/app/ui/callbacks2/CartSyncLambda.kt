/*
 * Reloads cart items. It reads both account ids from the cart fragment and, only when neither is
 * null, launches getCartItemsCoroutine on the view model's scope and dispatcher.
 */
package app.ui.callbacks2

import androidx.lifecycle.viewModelScope
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCartFragment
import kotlin.jvm.internal.Lambda
import orders.taking.viewmodel.getCartItemsCoroutine
import kotlinx.coroutines.launch

class CartSyncLambda(private val cartFragment: GalvaNixCartFragment) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        with(cartFragment) {
            val viewModel = cartViewModel
            val safeBeesAccountId = beesAccountId
            val safeAccountId = accountId

            if (safeBeesAccountId != null && safeAccountId != null) {
                // This runs in viewModelScope, so the load is cancelled when the view model is
                // cleared rather than being tied to the fragment's view.
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    getCartItemsCoroutine(
                        viewModel,
                        safeBeesAccountId,
                        safeAccountId
                    )
                }
            }
        }
    }
}
