/*
 * Holds the token read from the JSON "token" key.
 */
package com.dranero.android.crs.model.welnono

import com.google.gson.annotations.SerializedName

class TicketSubmitFileResult(
    @SerializedName("token") public val token: String
)
