/*
 * Gson-mapped attachment record holding a link id, alias, URL and content type, each read from the
 * same-named JSON key.
 */
package com.dranero.android.crs.model.publiccomments

import com.google.gson.annotations.SerializedName

data class Attachment(
    @SerializedName("linkId")
    val linkId: String,
    @SerializedName("alias")
    val alias: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("contentType")
    val contentType: String
)
