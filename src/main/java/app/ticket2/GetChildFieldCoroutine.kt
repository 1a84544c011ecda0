/*
 * Loads the child fields of one field and publishes them with categoryId, keeping the status and
 * message of the source result. It also caches them.
 */
package app.ticket2

import config.ConfigCache
import customersupport.CustomerSupportFlags
import maintenance.Resource

class GetChildFieldCoroutine(
    private val viewModel: WelnoNoNewTicketSharedViewModel,
    private val categoryId: Long,
    private val subCategoryId: Long,
    private val fieldKey: String,
    private val formId: Long,
) {
    suspend operator fun invoke() {
        val fieldsUseCase = viewModel.getFieldsUseCase
        // Remote is used only when order selection is enabled and an order id is set; otherwise
        // local is used, including when the flags are null.
        val requestFields = if (
            ConfigCache.getCustomerSupportFlags()?.orderSelectionEnabled == true &&
            ConfigCache.orderConfiguration.orderId.isNotEmpty()
        ) {
            fieldsUseCase.remote.getChildrenFields(categoryId, subCategoryId, fieldKey, formId)
        } else {
            fieldsUseCase.local.getChildrenFields(categoryId, subCategoryId, fieldKey, formId)
        }
        val fields = viewModel.toFields(requestFields)
        viewModel.childField.value = Resource(requestFields.status, categoryId to fields, requestFields.message)

        // The cache is keyed by categoryId alone, so a later fieldKey or subcategory in that
        // category replaces earlier entries. Nothing is stored while fieldsCache holds null.
        viewModel.fieldsCache.value?.apply { put(categoryId, fields) }
    }
}
