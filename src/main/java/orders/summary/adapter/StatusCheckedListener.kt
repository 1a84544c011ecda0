/*
 * Forwards each checkbox change as a copy of the bound status model with isChecked set to the new
 * state, leaving the original model unchanged.
 */
package orders.summary.adapter

import android.widget.CompoundButton
import app.orders2.OrderStatusCountModel

class StatusCheckedListener(
    private val orderSummaryStatusFilterModel: OrderStatusCountModel,
    private val onCheckedItem: (OrderStatusCountModel) -> Unit,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        onCheckedItem(orderSummaryStatusFilterModel.copy(isChecked = isChecked))
    }


}
