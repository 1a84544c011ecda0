package orders.taking.adapter

import com.priratra.ontap.datasource.account.model.AccountModelWithVisitId

/** What a tap on an order-taking client row reports: the account and its bound position. */
typealias PageCallbackFunction = (AccountModelWithVisitId, Int) -> Unit
