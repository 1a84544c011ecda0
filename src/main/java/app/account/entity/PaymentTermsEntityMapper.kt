/*
 * Copies payment terms entity fields unchanged into the datasource's payment terms model.
 */
package app.account.entity

import com.priratra.ontap.datasource.account.model.PaymentTermsModel

fun PaymentTermsEntity.toModel() = PaymentTermsModel(
    type = type,
    termPeriod = termPeriod
)
