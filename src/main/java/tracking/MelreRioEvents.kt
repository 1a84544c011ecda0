/*
 * Contract for reporting a task justification flow: its start, each completed step, its completion
 * and its cancellation, each carrying open task counts, pocId, visitId, pocName and challengeId.
 * Only trackStarted accepts null pocId and visitId.
 */
package tracking

interface MelreRioEvents {
    fun trackStarted(
        totalTasks: Int,
        openTasks: Int,
        visitId: String?,
        pocId: String?,
        pocName: String?,
        challengeId: String?
    )

    /**
     * Counts come openTasks first, the reverse of trackStarted, so positional callers must swap
     * them.
     */
    fun trackCompleted(
        openTasks: Int,
        totalTasks: Int,
        pocId: String,
        visitId: String,
        pocName: String?,
        challengeId: String?
    )

    fun trackStepCompleted(
        justification: String?,
        openTasks: Int,
        pocId: String,
        visitId: String,
        taskId: String?,
        taskLabel: String?,
        taskCategory: String?,
        taskType: String?,
        templateId: String?,
        stepNumber: Int,
        stepType: String,
        pocName: String?,
        challengeId: String?
    )

    fun trackCanceled(pocId: String,
                      visitId: String,
                      openTasks: Int,
                      totalTasks: Int,
                      stepNumber: Int,
                      stepType: String,
                      pocName: String?,
                      challengeId: String?
    )
}
