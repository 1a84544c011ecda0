/*
 * Answers CoinsEnabled by querying the TASKS_COINS task feature on every call, with no caching.
 */
package sydevel

import app.featureflags.FeatureFlags
import app.features3.TasksFeature

class CoinsFeatureFlag(private val featureFlags: FeatureFlags) : CoinsEnabled {

    override fun isEnabled(): Boolean =
        featureFlags.isFeatureEnabled(TasksFeature.TASKS_COINS)
}
