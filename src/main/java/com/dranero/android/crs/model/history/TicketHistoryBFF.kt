/*
 * Gson-mapped page of ticket history, where the JSON "content" list becomes ticketHistoryModel
 * beside its Pagination data.
 */
package com.dranero.android.crs.model.history

import com.google.gson.annotations.SerializedName

data class TicketHistoryBFF(
    @SerializedName("content")
    val ticketHistoryModel: List<TicketHistoryModel>,
    @SerializedName("pagination")
    val pagination: Pagination
)
