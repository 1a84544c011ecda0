package app.featureflags2

import app.featureflags.FeatureFlags
import app.features3.TasksFeature
import flags.BooleanFlag

/**
 * Whether the task list shows the coverage tasks. Read again on every access.
 */
class CoverageTaskListProvider(
    private val featureFlags: FeatureFlags,
) : BooleanFlag {
    override val isEnabled: Boolean
        get() = featureFlags.isFeatureEnabled(TasksFeature.COVERAGE_TASK_LIST)
}
