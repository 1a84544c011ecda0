/*
 * Converts a flow of entity lists into a flow of model lists by wrapping the downstream collector,
 * so each upstream list is mapped as it arrives and nothing runs until collect is called.
 */
package app.orders

import app.entity.AccountAndLastOrderDateEntity
import app.entity.toModel
import app.orders2.AccountLastOrderDateModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps every list emitted by [upstream] from entities to models. */
class AccountsWithoutOrdersFlow(
    private val upstream: Flow<List<AccountAndLastOrderDateEntity>>
) : Flow<List<AccountLastOrderDateModel>> {

    override suspend fun collect(collector: FlowCollector<List<AccountLastOrderDateModel>>) {
        upstream.collect(
            AccountsWithoutOrdersCollector(collector)
        )
    }

    private class AccountsWithoutOrdersCollector(private val downstream: FlowCollector<List<AccountLastOrderDateModel>>) :
        FlowCollector<List<AccountAndLastOrderDateEntity>> {
        /**
         * One model list goes downstream per upstream list, in the same order; an empty list
         * passes on as empty.
         */
        override suspend fun emit(value: List<AccountAndLastOrderDateEntity>) {
            downstream.emit(
                value.map { it.toModel() }
            )
        }

    }
}
