/*
 * Key names and values for rating events; TICKET_HISTORY_NEW and TICKET_HISTORY differ in both
 * text and case, so one cannot stand in for the other.
 */
package com.dranero.android.crs.model.type.constants

internal object RatingConstants {
    const val ENTRY_METHOD_KEY = "entry_method"
    const val USE_CASE_ID_KEY = "useCaseId"
    const val REQUEST_TYPE_KEY = "requestType"
    const val USE_CASE_TYPE_KEY = "useCaseType"
    const val RATING_SERVICE_TICKET_SELECTED_ACTION = "RATING_SERVICE_TICKET_SELECTED"
    const val RATING_SERVICE_TICKET_TYPE = "TICKET"
    const val TICKET_HISTORY_NEW = "TICKET_HISTORY"
    const val FORCED_RATE = "forced_popup"
    const val TICKET_DETAIL = "ticket_details"
    const val TICKET_HISTORY = "ticket_history"
}
