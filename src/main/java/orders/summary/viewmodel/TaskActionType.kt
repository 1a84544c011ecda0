package orders.summary.viewmodel

/**
 * Maps the count of today's accounts without orders to whether the summary's card leads to their
 * list: the feature is on and there is at least one such account.
 */
class TaskActionType(private val viewModel: OrderSummaryViewModel) : (Int) -> Boolean {
    override fun invoke(count: Int): Boolean = viewModel.pocsWithoutOrdersEnabled && count > 0
}
