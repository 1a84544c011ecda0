/*
 * Declares saving tasks by their IDs, categories and visit ID.
 */
package app.melrerio.usecases

import app.survey.task.TaskCategory

/**
 * UseCase to save tasks
 */
interface MelreRioSaver {
  suspend fun saveTasks(taskIds: Array<String>, categories: List<TaskCategory>, visitId: String)
}
