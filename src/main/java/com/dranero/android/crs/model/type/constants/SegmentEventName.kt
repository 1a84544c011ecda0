/*
 * Event titles and property strings for events. The first seven are readable titles, and the rest
 * are mostly snake_case keys or uppercase values. As internal const vals, they are inlined into
 * callers and can be used only inside this module.
 */
package com.dranero.android.crs.model.type.constants

internal object SegmentEventName {
    const val supportHubViewed = "Support Hub Viewed"
    const val myRequestsViewed = "Ticket History Viewed"
    const val segmentNewTicketViewed = "Ticket Request Started"
    const val helpArticlesCenterViewed = "Help Articles Center Viewed"
    const val supportContactChannelSelected = "Support Contact Channel Selected"
    const val supportContactChannelsViewed = "Support Contact Channels Viewed"
    const val supportFeatureSelected = "Support Feature Selected"
    const val EVENT_TRIGGERED_DATE = "event_triggered_date"
    const val SCREEN_NAME = "screen_name"
    const val APP_INSTANCE = "app_instance"
    const val DESIGN_VERSION = "design_version"
    /**
     * TicketDetails.getVendorIdToSegment keeps only the segment entries whose key equals this
     * exact "vendorId" text and returns the first one, or null if there is none.
     */
    const val VENDOR_ID = "vendorId"
    const val SUPPORT_CATEGORY_NATIVE = "support_category_native"
    const val SUPPORT_CATEGORY_ENGLISH = "support_category_english"
    const val SUPPORT_SUB_CATEGORY_NATIVE = "support_sub_category_native"
    const val SUPPORT_SUB_CATEGORY_ENGLISH = "support_sub_category_english"
    const val SUPPORT_CONTACT_CHANNEL = "support_contact_channel"
    const val SUPPORT_CONTACT_CHANNELS = "support_contact_channels"
    const val SUPPORT_HELP_ARTICLES_CENTER = "SUPPORT_HELP_ARTICLES_CENTER"
    /**
     * URL and ARTICLES_URL hold the same text, so properties set under either name share one key.
     */
    const val URL = "url"
    const val LINK_LABEL = "link_label"
    const val LINK_NAME = "link_name"
    /**
     * Three tags that differ only in their final digit.
     */
    const val SUPPORT_HUB_V1 = "SUPPORT_HUB_V1"
    const val SUPPORT_HUB_V2 = "SUPPORT_HUB_V2"
    const val SUPPORT_HUB_V3 = "SUPPORT_HUB_V3"
    const val LINK_TYPE = "link_type"
    /**
     * Same text as RatingConstants.ENTRY_METHOD_KEY, so both name one property.
     */
    const val ENTRY_METHOD = "entry_method"
    const val HELP_ARTICLES_V1 = "HELP_ARTICLES_V1"
    const val HELP_ARTICLES_CENTER = "HELP_ARTICLES_CENTER"
    const val ARTICLES_URL = "url"
    const val POSITION = "position"
    /**
     * These three are uppercase values, unlike the snake_case keys around them.
     */
    const val SELECTED_OPTION = "SELECTED_OPTION"
    const val STARTED_FILLING = "STARTED_FILLING"
    const val ENDED_FILLING = "ENDED_FILLING"
    /**
     * Ticket property keys; callers receive the string text, not the Kotlin name, because each
     * const is inlined.
     */
    const val TICKET_CREATED = "ticket_created"
    const val TICKET_ID = "ticket_id"
    const val TICKET_FIELDS = "ticket_fields"
    const val TICKET_DESCRIPTION_FREE_TEXT = "ticket_description_free_text"
    const val TICKET_CREATION_DATE = "ticket_creation_date"
    const val CUSTOMER_ACTION = "customer_action"
    const val POC_ID = "poc_id"
    const val FIELD_POSITION = "field_position"
    const val FIELD_ID = "field_id"
    const val FIELD_TYPE = "field_type"
    const val FIELD_TITLE = "field_title"
    const val FIELD_VALUE = "field_value"
    /**
     * IS_CHIELD and HAS_CHIELD hold "is_child_field" and "has_child_field"; callers get that text,
     * whatever the constant is called.
     */
    const val IS_CHIELD = "is_child_field"
    const val HAS_CHIELD = "has_child_field"
    /**
     * Uppercase feature strings, distinct from the lowercase text of SUPPORT_FEATURE below.
     */
    const val SUPPORT_TICKET_FEATURE = "SUPPORT_TICKET"
    const val SUPPORT_CHAT_FEATURE = "SUPPORT_CHAT"
    const val SUPPORT_PHONE_FEATURE = "SUPPORT_PHONE"
    const val SUPPORT_REQUEST_LINK_CLICKED = "Support Request Link Clicked"
    const val SUPPORT_FEATURE = "support_feature"
    /**
     * SUPPORT_CONTACT_CHANNELS above holds the lowercase form of this text, so the two are not
     * interchangeable.
     */
    const val SUPPORT_CONTACT_CHANNELS_DATA = "SUPPORT_CONTACT_CHANNELS"
    const val HAS_TICKETS = "has_tickets"
    const val HAS_NEW_MESSAGE = "has_new_message"
    const val HAS_SUPPORT_MESSAGE = "has_support_message"
    const val HAS_ANSWER = "has_answer"
    const val IS_WAITING_FOR_REPLY = "is_waiting_for_reply"
    const val HAS_ATTACHMENTS = "has_attachments"
    const val TICKET_STATUS = "ticket_status"
    const val TICKET_LAST_UPDATED = "ticket_last_update"
    const val FAILURE_REASON = "failure_reason"
    const val FAILURE_DETAILS = "failure_details"
    const val USER_COMMENT_FREE_TEXT = "user_comment_free_text"
}
