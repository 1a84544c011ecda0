/*
 * Holds the display data for one ticket request preview card, with status set to PROCESSING and
 * isHistoryCard set to false unless given.
 */
package com.dranero.android.crs.model.welnono

data class TicketRequestPreviewCard(
    val requestId: String? = "",
    val requestType: String? = "",
    val vendorName: String? = "",
    var client: String? = "",
    var ticketStatus: String = "",
    var resolutionExpected: String? = null,
    var completedOn: String? = "",
    var status: TicketRequestCardStatus? = TicketRequestCardStatus.PROCESSING,
    var isHistoryCard: Boolean = false,
)
