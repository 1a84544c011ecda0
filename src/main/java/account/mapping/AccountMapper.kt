/*
 * Converts an AccountDto into an AccountModel, handing nested DTOs to their own toModel extensions
 * and building the credit first through validateAndCreateModel.
 */
package account.mapping

import com.priratra.ontap.datasource.account.model.AccountModel
import com.priratra.ontap.datasource.account.model.CreditModel

/**
 * displayName replaces name only when useDisplayName is true and displayName is non-null, and
 * challengeIds ["a","b"] join to "a, b".
 */
fun AccountDto.toModel(useDisplayName: Boolean = false, source: String? = null): AccountModel {
    val creditModel = validateAndCreateModel()

    return AccountModel(
        accountId = accountId,
        beesAccountId = beesAccountId,
        name = if (useDisplayName && displayName != null) displayName else name,
        deliveryCenterId = deliveryCenterId,
        sectorId = source,
        address = deliveryAddress?.toModel(),
        owner = owner?.toModel(),
        taxId = taxId,
        segmentSubsegmentExhibition = segmentSubsegmentExhibition,
        credit = creditModel,
        contacts = contacts?.map { it.toModel() },
        challengeId = challengeIds?.joinToString(),
        deliveryScheduleId = deliveryScheduleId,
        deliveryWindows = deliveryWindows?.map { it.toModel() },
        potential = potential,
    )
}

fun AccountDto.validateAndCreateModel(): CreditModel? {
    var creditModel: CreditModel? = null
    val isPaymentTermsEmpty = paymentTerms.isNullOrEmpty()
    val isPaymentMethodsEmpty = paymentMethods.isNullOrEmpty()

    // The first payment term is only used when payment methods are present too
    val paymentTerm = if (!isPaymentTermsEmpty && !isPaymentMethodsEmpty) {
        paymentTerms?.get(0)
    } else {
        null
    }

    // A null or empty terms list counts as empty, but methods are tested only against null here,
    // so an empty methods list still yields a credit model.
    val isCreditEmpty = credit == null && paymentTerm == null && paymentMethods == null

    var isCreditNull = false
    if (paymentTerm == null && paymentMethods == null) {
        isCreditNull = credit == null || credit.isNull()
    }

    // Example: credit null, terms [t1, t2] and methods ["CASH"] give CreditModel(t1, ["CASH"]);
    // with methods null, the result is null when credit is null or credit.isNull() is true.
    if (isCreditEmpty.or(isCreditNull).not()) {
        creditModel = credit?.toModel(
            paymentTerms = paymentTerm,
            paymentMethodSettings = paymentMethods,
        ) ?: CreditModel(
            paymentTerms = paymentTerm?.toModel(),
            paymentMethods = paymentMethods,
        )
    }
    return creditModel
}
