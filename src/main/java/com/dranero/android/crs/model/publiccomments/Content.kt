/*
 * Gson-mapped public comment with its creation date string, numeric id, message text, and flags
 * for being new or from a support agent.
 */
package com.dranero.android.crs.model.publiccomments

import com.dranero.android.crs.model.ticketdetails.TicketDetailsView

import com.google.gson.annotations.SerializedName

/**
 * Implementing TicketDetailsView lets a comment be used wherever that type is expected.
 */
data class Content(
    @SerializedName("createDate")
    val createDate: String,
    @SerializedName("id")
    val id: Long,
    @SerializedName("message")
    val message: String,
    @SerializedName("isNew")
    val isNew: Boolean,
    @SerializedName("isFromSupportAgent")
    val isFromSupportAgent: Boolean
) : TicketDetailsView
