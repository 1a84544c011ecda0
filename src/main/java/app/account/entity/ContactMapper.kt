/*
 * Copies a stored contact's type and value into its model unchanged.
 */
package app.account.entity

import com.priratra.ontap.datasource.account.model.ContactModel

internal fun ContactEntity.toModel(): ContactModel {
    return ContactModel(
        type = type,
        value = value
    )
}
