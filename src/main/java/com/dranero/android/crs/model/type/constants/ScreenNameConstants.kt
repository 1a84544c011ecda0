/*
 * Screen name strings that mix plain titles with uppercase tags; SCREEN_NAME_TICKET_HISTORY has
 * the same text as RatingConstants.TICKET_HISTORY_NEW.
 */
package com.dranero.android.crs.model.type.constants

internal object ScreenNameConstants {
    const val SCREEN_NAME_HISTORY = "History Screen"
    const val SCREEN_NAME_CREATE_REQUEST = "New Request"
    const val SCREEN_NAME_HELP_AND_SUPPORT = "SUPPORT_HUB"
    const val SCREEN_NAME_TICKET_HISTORY = "TICKET_HISTORY"
    const val SCREEN_NAME_TICKET_DETALS = "Ticket Details Screen"
}
