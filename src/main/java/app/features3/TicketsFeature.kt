/*
 * Declares boolean ticket flags, where three of the four default to true.
 */
package app.features3

import app.feature2.FeatureFlag

enum class TicketsFeature(
    override val key: String,
    override val defaultValue: Boolean = false,
) : FeatureFlag {
    /**
     * The key new_tickets_screen does not match the entry name. This is the only entry in this
     * enum that defaults to false.
     */
    OPEN_TICKETS_SCREEN_FLAG("new_tickets_screen", defaultValue = false),
    ENABLE_BOTH_OPEN_TICKETS_AND_TICKETS_HISTORY("enable_both_open_tickets_and_tickets_history", defaultValue = true),
    ENABLE_TICKETS_BUTTON_NEW_REQUEST("enable_tickets_button_new_request", defaultValue = true),
    ENABLE_TICKETS_BUTTON_REQUEST_HISTORY("enable_tickets_button_request_history", defaultValue = true),
}
