/*
 * Holds on/off switches for support features. Every flag except customerSupportSectionEnabled
 * defaults to false, so in a default instance only the section switch is on. Five flags (ticket
 * history, ticket creation, asynchronous ticket status, SLA resolution and showing comments) are
 * var and can be changed on an existing instance. The rest are fixed once built.
 */
package customersupport

/**
 * As a data class, copy() yields a set with other val flags, and equality compares all thirty-one
 * fields.
 */
data class CustomerSupportFlags(
    val customerSupportSectionNewExperienceEnabled: Boolean = false,
    val newMessageIndicatorEnabled: Boolean = false,
    val helpArticlesEnabled: Boolean = false,
    var ticketHistoryEnabled: Boolean = false,
    val contactUsEnabled: Boolean = false,
    var createTicketEnabled: Boolean = false,
    val callUsEnabled: Boolean = false,
    var ticketAsynchronousStatusEnabled: Boolean = false,
    val chatWithUsEnabled: Boolean = false,
    var slaResolutionEnabled: Boolean = false,
    val customerSupportSectionEnabled: Boolean = true,
    val sendCommentsEnabled: Boolean = false,
    var showCommentsEnabled: Boolean = false,
    val landingPageEnabled: Boolean = false,
    val helpArticlesButtonEnabled: Boolean = false,
    val helpArticlesWebViewEnabled: Boolean = false,
    val rateMyServiceEnabled: Boolean = false,
    val rateMyServiceForcedEnabled: Boolean = false,
    val customerServicePhoneEnabled: Boolean = false,
    val customerServiceWhatsAppEnabled: Boolean = false,
    val altContactChannelEnabled: Boolean = false,
    val commentsWithLink: Boolean = false,
    val liveChatEnabled: Boolean = false,
    val norriToEnabled: Boolean = false,
    val representativesContactsEnabled: Boolean = false,
    val orderEntryPointEnabled: Boolean = false,
    val orderSelectionEnabled: Boolean = false,
    val supportHubContactUsEnabled: Boolean = false,
    val ordersListEnabled: Boolean = false,
    val orderPreviewEnabled: Boolean = false,
    val flagsSyncEnabled: Boolean = false,
)
