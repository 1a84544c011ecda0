package com.dranero.android.crs.model.ticketdetails

import com.dranero.android.crs.model.type.constants.SegmentEventName.VENDOR_ID
import com.google.gson.annotations.SerializedName

/**
 * Each property's string is given to SerializedName as its own token; the Kotlin name is not used for it, so
 * renaming a property leaves that string unchanged.
 */
data class TicketDetails(
    @SerializedName("createDate") val createDate: String,
    @SerializedName("description") val description: String,
    @SerializedName("fields") val fields: List<Field>,
    @SerializedName("id") val id: String,
    @SerializedName("segment") val segment: List<Segment>,
    @SerializedName("status") val status: String,
    @SerializedName("asyncStatus") val asyncStatus: String,
    @SerializedName("subject") val subject: String,
    @SerializedName("updateDate") val updateDate: String,
    @SerializedName("ratingStatus") val ratingStatus: String,
    @SerializedName("isTicketCreatedOnZendesk") val isTicketCreatedOnZendesk: Boolean = false,
    @SerializedName("vendorName") val vendorName: String
) {
    /**
     * Returns the first segment whose key is VENDOR_ID. Later duplicates are ignored, and the
     * result is null when no segment matches.
     */
    fun getVendorIdToSegment() = segment.filter { it.key == VENDOR_ID }.getOrNull(0)
}
