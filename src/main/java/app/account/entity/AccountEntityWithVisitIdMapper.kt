/*
 * Converts the joined account row into its model by mapping the account and passing the visit id
 * unchanged, null included.
 */
package app.account.entity

import com.priratra.ontap.datasource.account.model.AccountModelWithVisitId

internal fun AccountEntityWithVisitId.toModel(): AccountModelWithVisitId {
    return AccountModelWithVisitId(
        accountModel = accountEntity.toModel(),
        visitId = visitId
    )
}
