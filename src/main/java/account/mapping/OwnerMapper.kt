/*
 * Copies each nullable owner field into an OwnerModel in the same order.
 */
package account.mapping

import com.priratra.ontap.datasource.account.model.OwnerModel

fun OwnerDto.toModel(): OwnerModel {
    return OwnerModel(email, firstName, lastName, phone)
}
