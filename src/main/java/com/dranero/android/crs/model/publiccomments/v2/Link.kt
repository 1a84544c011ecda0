/*
 * One link in a public comment, read by Gson from the keys linkId, alias, url and contentType.
 */
package com.dranero.android.crs.model.publiccomments.v2

import com.google.gson.annotations.SerializedName

data class Link(
    @SerializedName("linkId"     ) val linkId      : String,
    @SerializedName("alias"      ) val alias       : String,
    @SerializedName("url"        ) val url         : String,
    @SerializedName("contentType") val contentType : String
)
