/*
 * Declares boolean profile flags, each with a key and a default that is false unless given.
 */
package app.features3

import app.feature2.FeatureFlag

enum class ProfileFeature(
    override val key: String,
    override val defaultValue: Boolean = false,
) : FeatureFlag {
    PROFILE_SHOW_AVERAGE_NEEDED("profile_show_average_needed", defaultValue = false),
    /**
     * Entries here and at 186, 188 and 189 have keys that differ from their names, so search by
     * key string when tracing them.
     */
    SHOW_BDR_TASK_HISTORY_FEATURE_FLAG("profile_show_bdr_task_history", defaultValue = false),
    PROFILE_USER_KPI_NEW_ENDPOINT("profile_user_kpi_new_endpoint", defaultValue = false),
    /**
     * This entry and those at 188 to 190 omit defaultValue and therefore default to false.
     */
    PROFILE_WALLET_SCREEN_FEATURE_FLAG("wallet_screen_flag"),
    /**
     * This is the only entry in this enum whose default is true.
     */
    PROFILE_FAB_VISIBILITY_FEATURE_FLAG("profile_fab_visibility", defaultValue = true),
    PROFILE_VARIABLE_COMPENSATION_SCREEN_FEATURE_FLAG("variable_compensation_screen_flag"),
    PROFILE_VARIABLE_COMPENSATION_MONETARY_VALUE_FEATURE_FLAG("variable_compensation_show_monetary_value"),
    VARIABLE_COMPENSATION_SYNC_FEATURE_FLAG("variable_compensation_sync"),
}
