package com.dranero.android.crs.model.ticketdetails

import com.dranero.android.crs.model.type.constants.SegmentEventName.VENDOR_ID
import com.google.gson.annotations.SerializedName as c_2

/**
 * Each property's string is given to c_2 as its own token; the Kotlin name is not used for it, so
 * renaming a property leaves that string unchanged.
 */
data class TicketDetails(
    @c_2("createDate") val createDate: String,
    @c_2("description") val description: String,
    @c_2("fields") val fields: List<Field>,
    @c_2("id") val id: String,
    @c_2("segment") val segment: List<Segment>,
    @c_2("status") val status: String,
    @c_2("asyncStatus") val asyncStatus: String,
    @c_2("subject") val subject: String,
    @c_2("updateDate") val updateDate: String,
    @c_2("ratingStatus") val ratingStatus: String,
    @c_2("isTicketCreatedOnZendesk") val isTicketCreatedOnZendesk: Boolean = false,
    @c_2("vendorName") val vendorName: String
) {
    /**
     * Returns the first segment whose key is VENDOR_ID. Later duplicates are ignored, and the
     * result is null when no segment matches.
     */
    fun getVendorIdToSegment() = segment.filter { it.key == VENDOR_ID }.getOrNull(0)
}
