package app.account.entity

import com.priratra.ontap.datasource.account.model.CreditModel

/**
 * classID passes through as is. paymentTerms is mapped only when present, and paymentMethods is
 * passed as the same list.
 */
internal fun CreditEntity.toModel(): CreditModel {
    return CreditModel(
        available = available,
        balance = balance,
        overdue = overdue,
        paymentTerms = paymentTerms?.toModel(),
        paymentMethods = paymentMethods,
        total = total,
        classID = classID,
        numberFridges = numberFridges,
        consumption = consumption
    )
}
