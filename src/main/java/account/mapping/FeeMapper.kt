/*
 * Copies a fee's value and minimum order total into a FeeModel unchanged.
 */
package account.mapping

import com.priratra.ontap.datasource.account.model.FeeModel

fun FeeDto.toModel(): FeeModel {
    return FeeModel(value, minimumOrderTotal)
}
