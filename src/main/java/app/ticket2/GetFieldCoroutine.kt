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
        // Same remote-or-local rule as the child field lookup: flag on and a non-empty order ID.
        val requestFields = if (
            (ConfigCache.configs["CustomerSupportFlagsKey"] as? CustomerSupportFlags)?.orderSelectionEnabled == true &&
            ConfigCache.getOrderConfiguration().orderId.isNotEmpty()
        ) {
            // Request type and order ID come from the cached order configuration.
            val configuration = ConfigCache.getOrderConfiguration()
            fieldsUseCase.remote.getField(configuration.requestType, configuration.orderId, fieldId, formId)
        } else {
            fieldsUseCase.local.getField(fieldId, formId)
        }
        val response = sourceViewModel.toFields(requestFields)
        target.value = response
    }
}
