/*
 * Backs the justification repository with a local store, a remote writer and the survey task
 * source. Answers are built from unsynced justified tasks and sent remotely. Only after a
 * successful response are their task ids passed to both local sources to be marked synced.
 */
package app.alnora

import app.survey.datasource.SurveyQuestionDataSource
import app.survey.task.TaskModel
import app.melrerio.MelreRioAnswer
import app.melrerio.datasource.MelreRioLocalDataSource
import app.melrerio.source.MelreRioOptionWriter as MelreRioRemoteDataSource
import retrofit2.HttpException

class MelreRioRepositoryImpl(
    private val localDataSource: MelreRioLocalDataSource,
    private val remoteDataSource: MelreRioRemoteDataSource,
    private val taskDataSource: SurveyQuestionDataSource,
) : MelreRioRepository {

    override suspend fun saveMelreRio(task: TaskModel): Boolean {
        return localDataSource.updateTaskToJustified(task)
    }


    override suspend fun insertMelreRioAnswers(answers: List<MelreRioAnswer>) {
        // An empty list returns before any network call, so nothing is sent or marked synced.
        if (answers.isEmpty()) return


        val response = remoteDataSource.submitMelreRioOptions(answers)
        // A non-successful response throws HttpException wrapping it, so the mark-synced step
        // below never runs.
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        updateJustifiedTasksToSynced(ArrayList(answers.map { it.taskId }))
    }


    override suspend fun getMelreRioAnswers(): List<MelreRioAnswer> {
        // A null justification becomes an empty string in the answer; the other fields are copied
        // from the task.
        return localDataSource.selectAllNotSyncedJustifiedTasks().map { task ->
            MelreRioAnswer(
                taskId = task.id,
                visitId = task.visitId,
                justification = task.justification ?: "",
                executedDate = task.executedDate,
            )
        }
    }

    override suspend fun getJustificationsForVisit(visitId: String): List<TaskModel> {
        return localDataSource.selectJustifiedTasksFromVisit(visitId)
    }

    override suspend fun updateJustifiedTasksToSynced(items: ArrayList<String>) {
        // The survey task source receives the ids first; if that call throws, the local
        // mark-synced call does not run.
        taskDataSource.insertSubTaskList(items)
        localDataSource.updateJustifiedTaskToSynced(items)
    }

    override suspend fun deleteJustificationsForVisit(visitId: String): Int {
        return localDataSource.selectCountJustifiedTasksFromVisit(visitId)
    }
}
