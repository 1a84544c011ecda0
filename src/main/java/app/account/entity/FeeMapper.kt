/*
 * Copies a stored fee's value and minimum order total into its model.
 */
package app.account.entity

import com.priratra.ontap.datasource.account.model.FeeModel

internal fun FeeEntity.toModel(): FeeModel {
    return FeeModel(
        value = value,
        minimumOrderTotal = minimumOrderTotal
    )
}
