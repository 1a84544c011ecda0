/*
 * Loads the fields for one field and form, converts them through the view model and writes them to
 * its fields value.
 */
package app.ticket2

import config.ConfigCache
import customersupport.CustomerSupportFlags

class GetFieldCoroutine(
    private val sourceViewModel: WelnoNoNewTicketSharedViewModel,
    private val fieldId: Long,
    private val formId: Long
) {
    suspend operator fun invoke() {
        val target = sourceViewModel.fields
        val fieldsUseCase = sourceViewModel.getFieldsUseCase
        // The same flag and non-empty order id check picks remote over local. Nothing is caught
        // here, so failures reach the caller.
        val requestFields = if (
            ConfigCache.getCustomerSupportFlags()?.orderSelectionEnabled == true &&
            ConfigCache.orderConfiguration.orderId.isNotEmpty()
        ) {
            val configuration = ConfigCache.orderConfiguration
            fieldsUseCase.remote.getFields(configuration.requestType, configuration.orderId, fieldId, formId)
        } else {
            fieldsUseCase.local.getFields(fieldId, formId)
        }
        val response = sourceViewModel.toFields(requestFields)
        target.value = response
    }
}
