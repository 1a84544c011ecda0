package app.featureflags2

import app.featureflags.FeatureFlags
import app.features3.TasksFeature
import flags.SwitchFlag

/**
 * Whether the volume coverage tasks sync through the new sync. Read again on every access.
 */
class VolumeCoverageNewSyncProvider(
    private val featureFlags: FeatureFlags,
) : SwitchFlag {
    override val isEnabled: Boolean
        get() = featureFlags.isFeatureEnabled(TasksFeature.VOLUME_COVERAGE_NEW_SYNC)
}
