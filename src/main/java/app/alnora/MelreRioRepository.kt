/*
 * Declares suspend operations for justified survey tasks: marking a task justified, sending
 * answers, reading unsynced answers, and per-visit lookups.
 */
package app.alnora

import app.survey.task.TaskModel
import app.melrerio.MelreRioAnswer

interface MelreRioRepository {
    suspend fun saveMelreRio(task: TaskModel): Boolean
    suspend fun insertMelreRioAnswers(answers: List<MelreRioAnswer>)
    suspend fun getMelreRioAnswers(): List<MelreRioAnswer>
    suspend fun getJustificationsForVisit(visitId: String): List<TaskModel>
    suspend fun updateJustifiedTasksToSynced(items: ArrayList<String>)
    suspend fun deleteJustificationsForVisit(visitId: String): Int

}
