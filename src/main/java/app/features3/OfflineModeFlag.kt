package app.features3

import app.feature2.FeatureFlag

/**
 * Offline mode flags: the refresh token and the segment events sent while offline.
 */
enum class OfflineModeFlag(
    override val key: String,
    override val defaultValue: Boolean = false,
) : FeatureFlag {
    OFFLINE_MODE_REFRESH_TOKEN("offline_mode_refresh_token"),
    OFFLINE_MODE_SEGMENT_EVENTS("offline_mode_segment_events"),
}
