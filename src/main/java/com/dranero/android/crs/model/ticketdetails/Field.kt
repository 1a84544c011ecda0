/*
 * Maps one ticket detail field from JSON by its Gson names and renders its untyped value as text,
 * picking the format from the type string.
 */
package com.dranero.android.crs.model.ticketdetails

import oblanex.TicketViewHelpers

import com.google.gson.annotations.SerializedName

data class Field(
    @SerializedName("required")
    val required: Boolean,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val value: Any
) : TicketDetailsView {
    // Multiselect values are listed one per line, each ending with ';'
    fun valueToString(): String {
        // For example, ["a", "b"] yields "a;\nb;" and an empty list yields ";".
        return if (type == "multiselect")
            (value as List<String>).joinToString(";\n") + ";"
        else if (type == "date")
            TicketViewHelpers.formatDate(this.value.toString())
        else value.toString()
    }
}
