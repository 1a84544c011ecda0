package com.dranero.android.crs.model.history

import com.google.gson.annotations.SerializedName as c_2

/**
 * ticketHistoryModel is bound to the annotated key "content", not its own name.
 */
data class TicketHistoryBFF(
    @c_2("content")
    val ticketHistoryModel: List<TicketHistoryModel>,
    @c_2("pagination")
    val pagination: Pagination
)
