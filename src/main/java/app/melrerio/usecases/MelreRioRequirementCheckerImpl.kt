package app.melrerio.usecases

import app.survey.task.TaskModel
import app.alnora.MelreRioRepository

internal class MelreRioRequirementCheckerImpl(
    private val repository: MelreRioRepository
) : MelreRioRequirementChecker {

  override suspend fun isJustificationRequired(task: TaskModel): Boolean {
    // The answer is whatever saveMelreRio returns for this task, with no further check.
    return repository.saveMelreRio(task)
  }
}
