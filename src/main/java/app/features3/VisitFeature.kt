/*
 * Declares boolean visit flags. Only FINISH_ROUTE_BUTTON_VISIBILITY defaults to true.
 */
package app.features3

import app.feature2.FeatureFlag

enum class VisitFeature(
    override val key: String,
    override val defaultValue: Boolean = false,
) : FeatureFlag {
    /**
     * The two red-flag entries both use the visitlist_ key prefix.
     */
    RED_FLAGS_ICON("visitlist_redflags_icon", defaultValue = false),
    RED_FLAGS_FILTER("visitlist_redflags_filter", defaultValue = false),
    VISIT_JUSTIFICATION("visit_justification_button", defaultValue = false),
    FINISH_ROUTE_BUTTON_VISIBILITY("finish_route_button_visibility", defaultValue = true),
    REOPEN_VISIT("reopen_visit", defaultValue = false),

}
