/*
 * Turns a CreditDto into a CreditModel by parsing its amount strings to doubles, mapping the
 * payment terms through their own mapper and passing the other fields through unchanged.
 */
package account.mapping

import com.priratra.ontap.datasource.account.model.CreditModel
import com.priratra.ontap.datasource.account.model.PaymentTermsModel

// A classId of 0 counts as missing; consumption is not considered.
fun CreditDto.isNull(): Boolean = listOfNotNull(
    available, balance, overdue, total, if (classId != null && classId != 0) classId else null, numberFridges
).isEmpty()

fun CreditDto.toModel(
    paymentTerms: PaymentTermsDto?,
    paymentMethodSettings: List<String>?
): CreditModel {
    // Each amount that isn't a valid number, such as "12,5", becomes null here instead of
    // throwing.
    return CreditModel(
        available?.toDoubleOrNull(),
        balance?.toDoubleOrNull(),
        overdue?.toDoubleOrNull(),
        paymentTerms?.toModel(),
        paymentMethodSettings,
        total?.toDoubleOrNull(),
        classId,
        numberFridges,
        consumption
    )
}
