/*
 * Maps each ticket request card state to Android resource ids for its label, background color,
 * indicator color and button text, so a card picks all four from one status value.
 */
package com.dranero.android.crs.model.welnono

import com.priratra.beesforce.R

/**
 * Every parameter is a resource id rather than a resolved value, and status is a string resource
 * id, not a numeric state code.
 */
enum class TicketRequestCardStatus(val status : Int,
                                   val backgroundColor : Int,
                                   val indicatorColor: Int,
                                   val spannableButton: Int) {
    PROCESSING(R.string.status_processing, R.color.backgroundRequestStatusProcessing, R.color.indicatorRequestStatusProcessing, R.string.supporthub_showDetails),
    OPEN(R.string.status_open, R.color.backgroundRequestStatusOpen, R.color.indicatorRequestStatusOpen, R.string.supporthub_showDetails),
    /**
     * PROCESSING and OPEN share the show-details button text, while ERROR uses the contact-us
     * title instead.
     */
    ERROR(R.string.status_error, R.color.backgroundRequestStatusError, R.color.indicatorRequestStatusError, R.string.supporthub_contactUsScreenTitle),
    ACTION_REQUIRED(R.string.status_action_required, R.color.backgroundRequestStatusAction, R.color.indicatorRequestStatusAction, R.string.cxc_action_required_note),
    NEW_MESSAGE(R.string.status_new_message, R.color.backgroundRequestStatusNewMessage, R.color.indicatorRequestStatusNewMessage, R.string.supporthub_readMessage),
    COMPLETED(R.string.status_completed, R.color.backgroundRequestStatusCompleted, R.color.indicatorRequestStatusCompleted, R.string.rms_button_title)
}
