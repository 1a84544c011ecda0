/*
 * Shows a cancel-order confirmation dialog for a tapped order, then observes the cancellation
 * result. The builder takes the order's ids and wires them into the confirm action, while the back
 * action is a no-op dismiss. Registering the type 0 observer makes a cancellation success show a
 * snackbar on the same fragment.
 */
package app.ui.callbacks

import app.orders2.OrderAndAccountNameModel
import com.priratra.beesforce.R
import com.priratra.ontap.orders.summary.view.fragment.OrderSummarySearchListFragment
import com.priratra.ontap.uitoolkit.dialog.BFDialog
import action.ActionButtonModel
import model.Model
import app.orders.list.NoOpAction as OrderSummaryDismissAction

/**
 * Callback for the cancel order action: displays the cancellation dialog and observes the
 * cancellation result.
 */
internal class OrderSummaryCancelDialogAction(
    private val fragment: OrderSummarySearchListFragment
) : (Model) -> Unit {

    /**
     * Invokes the cancellation dialog display, attaching the custom actions
     */
    override fun invoke(iOrder: Model) {
        // Any model other than OrderAndAccountNameModel throws ClassCastException before the
        // dialog appears.
        val orderModel = iOrder as OrderAndAccountNameModel
        val beesId = orderModel.beesAccountId
        val order = orderModel.order.orderNumber
        val accountId = orderModel.accountId
        val actionButtonModel = ActionButtonModel(ActionButtonModel.ActionButtonModelBuilder().apply {
            title = fragment.getString(R.string.cancel_order_tittle)
            subtitle = fragment.getString(R.string.cancel_order_description)
            iconResId = R.string.cancel_order_yes
            labelResId = R.string.cancel_order_go_back
            // The confirm button carries the account, order number and account id into the cancel
            // action, so the request targets this order.
            onPrimaryClick = OrderSummaryCancelAction(fragment, beesId, order, accountId)
            onSecondaryClick = OrderSummaryDismissAction
            dismissible = true
        })

        BFDialog().apply {
            this.bfDialogModel = actionButtonModel
            // The child fragment manager ties the dialog to this fragment rather than to the
            // activity.
            this.showDialog(fragment.childFragmentManager)
        }

        // Binding to viewLifecycleOwner removes the observer when the fragment's view is
        // destroyed.
        fragment.viewModel.cancelOrderSuccess.observe(
            fragment.viewLifecycleOwner,
            FragmentEventObserver(0, fragment)
        )
    }
}
