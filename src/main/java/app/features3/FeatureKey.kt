package app.features3

import app.feature2.FeatureFlag

/**
 * Account flags. ACCOUNT_DISPLAY_NAME shows an account's display name in place of its name.
 */
enum class FeatureKey(
    override val key: String,
    override val defaultValue: Boolean = false,
) : FeatureFlag {
    ACCOUNT_DISPLAY_NAME("account_display_name"),
    POC_FINANCIAL_TAB_VISIBILITY("poc_financial_tab_visibility"),
    POC_DETAILS_TAB_VISIBILITY("poc_details_tab_visibility"),
    POC_PROFILE_MY_PROGRESS_VISIBILITY("poc_profile_my_progress_visibility"),
    POC_NAVIGATION_API_ENABLED("poc_navigation_api_enabled"),
    DAY_CHALLENGES("day_challenges"),
    LENT_ITEMS("lent_items"),
    CLASS_RISK("class_risk"),
}
