/*
 * Declares boolean sync flags, each defaulting to false.
 */
package app.features3

import app.feature2.FeatureFlag

enum class SyncFeature(
    override val key: String,
    override val defaultValue: Boolean = false,
) : FeatureFlag {
    /**
     * The key runs its words together without underscores. Keep it as is.
     */
    SHOW_START_ROUTE_BUTTON("sync_showstartroutebutton", defaultValue = false),
    /**
     * The five sync_bff entries cover down, up and outside-of-sync, each in essential and
     * non-essential variants where present.
     */
    SYNC_BFF_DOWN_ESSENTIAL("sync_bff_down_essential", defaultValue = false),
    SYNC_BFF_DOWN_NON_ESSENTIAL("sync_bff_down_non_essential", defaultValue = false),
    SYNC_BFF_UP_ESSENTIAL("sync_bff_up_essential", defaultValue = false),
    SYNC_BFF_UP_NON_ESSENTIAL("sync_bff_up_non_essential", defaultValue = false),
    SYNC_BFF_OUTSIDE_OF_SYNC("sync_bff_outside_of_sync", defaultValue = false),
}
