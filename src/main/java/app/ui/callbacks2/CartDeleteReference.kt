/*
 * Deletes a cart line by setting its quantity to 0 through the same updateCart path used for
 * quantity changes, then shows a neutral snackbar with an undo action. The item is first recorded
 * as the view model's selectedItem, and an UndoCartAction built on the same fragment handles the
 * undo click.
 */
package app.ui.callbacks2

import app.snackbar2.BfSnackbar
import com.priratra.beesforce.R
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCartFragment
import com.priratra.ontap.uitoolkit.snackbar.BFSnackbarView
import kotlin.jvm.internal.Lambda
import ui.model.CartListModel

class CartDeleteReference(private val receiver: GalvaNixCartFragment) : Lambda<Unit>(1),
    Function1<CartListModel, Unit> {
    override fun invoke(cartItem: CartListModel) {
        with(receiver) {
            val viewModel = cartViewModel
            val beesAccountId = beesAccountId
            val accountId = accountId

            // This is assigned before updateCart, so the view model already holds the removed item
            // while the update runs and the snackbar is shown.
            viewModel.selectedItem = cartItem
            viewModel.updateCart(beesAccountId, accountId, cartItem, 0)

            val snackbarView = requireView()
            val message = getString(R.string.order_taking_checkout_delete_warning)
            val actionText = getString(R.string.order_taking_checkout_delete_undo)
            val duration = BfSnackbar.Duration2.SHORT
            val type = BFSnackbarView.SnackbarIconType.NEUTRAL

            val contentParameter = BfSnackbar.ContentParameter(message, actionText)
            val settingsParameter =
                BfSnackbar.SettingsParameter(duration, type, BFSnackbarView.SnackbarActionState.ACTION_ON)

            // Replaces the fragment's snackbar reference, so a back press or a later snackbar acts
            // on this one.
            snackbar = BfSnackbar.createWithAction(
                view = snackbarView,
                contentParameter = contentParameter,
                settingsParameter = settingsParameter,
                flagsParameter = BfSnackbar.FlagsParameter(),
                onActionClick = UndoCartAction(receiver)
            )
            snackbar?.show()
        }
    }
}
