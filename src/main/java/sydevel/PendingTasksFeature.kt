/*
 * Combines an enabled check with two tracking calls, for accordion expansion and history clicks.
 */
package sydevel

interface PendingTasksFeature {
    fun isEnabled(): Boolean
    fun trackAccordionExpanded()
    fun trackTaskHistoryClick()
}
