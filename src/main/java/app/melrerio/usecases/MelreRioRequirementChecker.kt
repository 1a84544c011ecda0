/*
 * Declares a suspending check of whether a given task needs justification.
 */
package app.melrerio.usecases

import app.survey.task.TaskModel

interface MelreRioRequirementChecker {
  suspend fun isJustificationRequired(task: TaskModel): Boolean
}
