/*
 * Holds support endpoints and contact details as plain values; only the backend base URL can be
 * reassigned after construction.
 */
package customersupport

/**
 * Nullable URL fields default to empty strings, not null.
 */
data class CustomerSupportConfigs(
    val helpArticlesUrl: String? = "",
    var bffBaseUrl: String = "https://services-sit.example/api/v1/ticket-form/v1/",
    val chatUrl: String? = "",
    val customerServiceWorkSchedule: String = "",
    val customerServiceWorkScheduleHours: List<String> = emptyList(),
    val customerServicePhone: String = "",
    val customerServiceWhatsApp: String = "",
    val altContactChannelData: String? = "",
    val androidChatUrl: String? = "",
)
