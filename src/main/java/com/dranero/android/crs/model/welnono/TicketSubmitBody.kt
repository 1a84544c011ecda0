/*
 * Collects the user, account, category, description, fields, attachments and address data for a
 * ticket submission and turns them into a TicketSubmitBodyDTO.
 */
package com.dranero.android.crs.model.welnono

import com.dranero.android.crs.model.MaintenanceAddress

class TicketSubmitBody(
    val user: TicketSubmitUser,
    val account: TicketSubmitAccount,
    val categoryId: Long?,
    val subCategoryId: Long?,
    val description: String?,
    val fields: List<TicketSubmitField>?,
    var attachmentToken: List<String>?,
    val addressField: Field?,
    val userAddressField: MaintenanceAddress?,
    var vendorId: String = ""
) {
    /**
     * Passes every property positionally, so this order must match the TicketSubmitBodyDTO
     * constructor parameters; attachmentToken and vendorId are mutable and take whatever values
     * they hold when this is called.
     */
    fun toDTO() = TicketSubmitBodyDTO(
        user,
        account,
        categoryId,
        subCategoryId,
        description,
        fields,
        attachmentToken,
        addressField,
        userAddressField,
        vendorId,
    )
}
