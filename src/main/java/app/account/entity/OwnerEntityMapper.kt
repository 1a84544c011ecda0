/*
 * Copies an owner entity field by field into the datasource's owner model.
 */
package app.account.entity

import com.priratra.ontap.datasource.account.model.OwnerModel

fun OwnerEntity.toModel() = OwnerModel(
    email = email,
    firstName = firstName,
    lastName = lastName,
    phone = phone
)
