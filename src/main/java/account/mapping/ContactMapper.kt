/*
 * Maps a ContactDto to a ContactModel, passing type and value by position.
 */
package account.mapping

import com.priratra.ontap.datasource.account.model.ContactModel

fun ContactDto.toModel() = ContactModel(type, value)
