/*
 * Contract for looking up a task's previous screen name.
 */
package app.tasks.coverage2

interface PreviousScreenNameUseCase {
    suspend fun getPreviousScreenName(taskId: String): String
}
