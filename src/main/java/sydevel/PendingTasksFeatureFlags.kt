/*
 * Backs PendingTasksFeature with feature flags: the enabled check reads the
 * PENDING_TASKS_LAST_VISITS feature, and each tracking call sends a single-constant event enum
 * whose key is the event name.
 */
package sydevel

import app.featureflags.FeatureFlags
import app.features3.TasksFeature

class PendingTasksFeatureFlags(private val featureFlags: FeatureFlags) : PendingTasksFeature {
    override fun isEnabled(): Boolean =
        featureFlags.isFeatureEnabled(TasksFeature.PENDING_TASKS_LAST_VISITS)

    override fun trackAccordionExpanded() {
        featureFlags.trackEvent(AccordionEvent.EVENT)
    }

    override fun trackTaskHistoryClick() {
        featureFlags.trackEvent(TaskHistoryEvent.EVENT)
    }
}
