/*
 * Zero-argument callback that builds a dismissible confirmation dialog from the empty truck title
 * and description strings and shows it on the cart fragment's child fragment manager.
 */
package app.ui.callbacks2

import action.ActionButtonModel
import com.priratra.beesforce.R
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCartFragment
import com.priratra.ontap.uitoolkit.dialog.BFDialog
import kotlin.jvm.internal.Lambda

class ShowEmptyTruckDialog(private val receiver: GalvaNixCartFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val fragment = receiver as GalvaNixCartFragment
        val builder = ActionButtonModel.ActionButtonModelBuilder()
        builder.title = fragment.getString(R.string.order_taking_cart_empty_truck_dialog_title)
        builder.subtitle = fragment.getString(R.string.order_taking_cart_empty_truck_dialog_description)
        builder.iconResId = R.string.order_taking_cart_empty_truck_dialog_button_empty
        builder.labelResId = R.string.order_taking_cart_empty_truck_dialog_button_cancel
        // Confirming runs CartCheckoutAction, which launches deleteAllCartCoroutine when both
        // account ids are set. The secondary choice does nothing.
        builder.onPrimaryClick = CartCheckoutAction(fragment)
        builder.onSecondaryClick = NoOpAction
        builder.dismissible = true
        val model = ActionButtonModel(builder)

        val dialog = BFDialog()
        dialog.bfDialogModel = model
        // Showing the dialog through the child fragment manager ties it to this fragment.
        dialog.showDialog(fragment.childFragmentManager)
    }
}
