/*
 * Copies the payment terms type and period into a PaymentTermsModel without parsing them.
 */
package account.mapping

import com.priratra.ontap.datasource.account.model.PaymentTermsModel

fun PaymentTermsDto.toModel(): PaymentTermsModel {
    return PaymentTermsModel(type, termPeriod)
}
