package app.featureflags2

import app.featureflags.FeatureFlags
import app.features3.TasksFeature
import flags.ToggleFlag

/**
 * Whether the monthly tasks are shown. Read again on every access.
 */
class MonthlyTasksVisibilityProvider(
    private val featureFlags: FeatureFlags,
) : ToggleFlag {
    override val isEnabled: Boolean
        get() = featureFlags.isFeatureEnabled(TasksFeature.MONTHLY_TASKS_VISIBILITY)
}
