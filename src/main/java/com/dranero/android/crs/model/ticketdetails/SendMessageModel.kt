package com.dranero.android.crs.model.ticketdetails

import dispatch2.DispatcherProvider

import com.google.gson.annotations.SerializedName as c_2

/**
 * When omitted, accountId is taken from DispatcherProvider at construction and attachmentTokens
 * stays null.
 */
data class SendMessageModel(
    @c_2("message")
    val message: String,
    @c_2("accountId")
    private val accountId: String = DispatcherProvider.defaultAccountId(),
    @c_2("attachmentTokens")
    private val attachmentTokens: ArrayList<String>? = null
)
