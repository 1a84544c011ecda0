/*
 * Carries outgoing message text for Gson, filling the account id from DispatcherProvider when none
 * is given and leaving attachment tokens null unless supplied.
 */
package com.dranero.android.crs.model.ticketdetails

import dispatch2.DispatcherProvider

import com.google.gson.annotations.SerializedName

data class SendMessageModel(
    @SerializedName("message")
    val message: String,
    @SerializedName("accountId")
    private val accountId: String = DispatcherProvider.defaultAccountId(),
    @SerializedName("attachmentTokens")
    private val attachmentTokens: ArrayList<String>? = null
)
