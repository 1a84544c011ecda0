/*
 * Room data access for survey questions (sub tasks) and their answers, plus a lookup of unfinished
 * surveys in the task table. Room generates the plain queries and upserts. The default methods
 * marked @Transaction combine them, so a delete and the write after it commit or roll back
 * together. Replacing an answer in a conditional flow deletes stored answers first, by task and
 * section index and optionally one question index, and then upserts the new answer.
 */
package com.priratra.ontap.datasource.tasks.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import app.task.entity.SurveyQuestionAnswerEntity
import app.task.entity.SurveyQuestionEntity
import app.task.entity.TaskEntity
import app.survey.task.TaskStatus
import app.sync.CoverageTaskSyncResult

@Dao
interface SurveyQuestionDao {

    @Query(SQL_SELECT_ALL_SUB_TASKS)
    suspend fun selectAllSubTasks(taskId: String?): List<SurveyQuestionEntity>

    @Query(SQL_SELECT_SUB_TASK)
    suspend fun selectSubTasks(taskId: String?): List<SurveyQuestionEntity>

    @Query(SQL_SELECT_REQUIRED_SUB_TASKS)
    suspend fun selectRequiredSubTasks(taskId: String?): List<SurveyQuestionEntity>

    @Upsert
    suspend fun upsertSubTasks(subTasks: List<SurveyQuestionEntity>): LongArray

    @Query(SQL_DELETE_SUB_TASKS_BY_ID)
    suspend fun deleteSubTask(taskId: String?, subTaskId: String?): Int

    @Query(SQL_SELECT_ALL_SUB_TASK_ANSWERS)
    suspend fun selectAllSubTaskAnswers(taskId: String?, subTaskId: String?): List<SurveyQuestionAnswerEntity>

    @Upsert
    suspend fun upsertSubTaskAnswers(answers: List<SurveyQuestionAnswerEntity>): LongArray

    @Delete
    suspend fun deleteAllSubTasks(subTasks: List<SurveyQuestionEntity>): Int

    /**
     * Runs in one transaction. It deletes, row by row, the sub tasks that selectAllSubTasks
     * returns for the argument taskStatus.status, then upserts each given entity. An exception in
     * either phase rolls both back.
     */
    @Transaction
    suspend fun deleteAndInsert(
        subTasks: List<SurveyQuestionEntity>,
        taskStatus: TaskStatus
    ): CoverageTaskSyncResult {
        // -1 marks a failed delete
        var deleteResult = DATABASE_SUCCESS_INT
        // deleteResult starts at 1 and becomes -1 after the first delete that returns -1. Later
        // deletes cannot reset it.
        selectAllSubTasks(taskStatus.status).forEach { subTask ->
            deleteAllSubTasks(listOf(subTask)).let { deleted ->
                if (deleted == -1 && deleteResult != -1) {
                    deleteResult = -1
                }
            }
        }
        // -1 marks a failed upsert
        var insertResult = longArrayOf(1L)
        // No row ids are kept here. insertResult stays [1] unless some upsert result contains -1,
        // and then it becomes [-1]. For example, upserts returning [4], [-1] and [9] give [-1].
        subTasks.forEach { subTask ->
            upsertSubTasks(listOf(subTask)).let { inserted ->
                if (-1L !in insertResult && -1L in inserted) {
                    insertResult = longArrayOf(-1L)
                }
            }
        }
        return CoverageTaskSyncResult(deleteResult, insertResult)
    }

    /**
     * Deletes the answer at one question index of the section before upserting. Because the delete
     * comes first, a new answer with the same task, section and question index is not removed. The
     * result pairs the deleted-row count with the upsert row ids.
     */
    @Transaction
    suspend fun deleteAndInsertSubTaskAnswersFromConditionalFlow(
        survey: SurveyQuestionAnswerEntity,
        taskId: String,
        currentSurveyListIndex: Int,
        invalidatedQuestionsIndex: Int
    ): CoverageTaskSyncResult {
        val deleteData = deleteSubTaskAnswersFromInvalidatedConditionalFlow(
            taskId,
            currentSurveyListIndex,
            invalidatedQuestionsIndex
        )
        val insertData = upsertSubTaskAnswers(listOf(survey))
        return CoverageTaskSyncResult(deleteData, insertData)
    }

    /**
     * Clears every answer of the section first. For example, task T with section index 2 loses all
     * its section-2 answers before the new one is written.
     */
    @Transaction
    suspend fun deleteAndInsertSubTaskAnswersFromConditionalFlow(
        survey: SurveyQuestionAnswerEntity,
        taskId: String,
        currentSurveyListIndex: Int
    ): CoverageTaskSyncResult {
        val deleteData =
            deleteSubTaskAnswersFromInvalidatedConditionalFlow(taskId, currentSurveyListIndex)
        val insertData = upsertSubTaskAnswers(listOf(survey))
        return CoverageTaskSyncResult(deleteData, insertData)
    }

    @Query(
        """
        SELECT ${TaskEntity.ID}
        FROM ${TaskEntity.TABLE}
        WHERE ${TaskEntity.IS_UNFINISHED} = $TRUE
        AND ${TaskEntity.TASK_TYPE} = :type
        """
    )
    suspend fun selectUnfinishedSurveys(type: String = SURVEY): List<String>

    @Query(
        """
        DELETE FROM ${SurveyQuestionAnswerEntity.TABLE}
        WHERE ${SurveyQuestionAnswerEntity.TASK_ID} IN (:taskIds)
        AND ${SurveyQuestionAnswerEntity.IS_UNFINISHED_ANSWER} = $TRUE
    """
    )
    /**
     * Only answers flagged unfinished are removed, and finished answers of the same tasks stay.
     * Returns the number of deleted rows.
     */
    suspend fun deleteUnfinishedSurveyAnswers(taskIds: List<String>): Int

    @Query(
        """
        DELETE FROM ${SurveyQuestionAnswerEntity.TABLE}
        WHERE ${SurveyQuestionAnswerEntity.SUB_TASK_ID} = :subTaskId 
        """
    )
    suspend fun deleteSubTaskAnswer(subTaskId: String): Int

    @Query(
        """
        DELETE FROM ${SurveyQuestionAnswerEntity.TABLE}
        WHERE ${SurveyQuestionAnswerEntity.TASK_ID} = :taskId 
        AND ${SurveyQuestionAnswerEntity.SECTION_INDEX}  = :currentSurveyListIndex
        AND ${SurveyQuestionAnswerEntity.QUESTION_INDEX}  = :invalidatedQuestionsIndex
        """
    )
    suspend fun deleteSubTaskAnswersFromInvalidatedConditionalFlow(
        taskId: String,
        currentSurveyListIndex: Int,
        invalidatedQuestionsIndex: Int
    ): Int

    @Query(
        """
        DELETE FROM ${SurveyQuestionAnswerEntity.TABLE}
        WHERE ${SurveyQuestionAnswerEntity.TASK_ID} = :taskId 
        AND ${SurveyQuestionAnswerEntity.SECTION_INDEX}  = :currentSurveyListIndex
        """
    )
    suspend fun deleteSubTaskAnswersFromInvalidatedConditionalFlow(
        taskId: String,
        currentSurveyListIndex: Int
    ): Int

    @Query(
        """
        SELECT * FROM ${SurveyQuestionAnswerEntity.TABLE}
        WHERE ${SurveyQuestionAnswerEntity.SUB_TASK_ID} = :subTaskId
    """
    )
    /**
     * Returns null when no row matches. If several rows match, Room returns the first one the
     * query yields.
     */
    suspend fun selectSurveyQuestionAnswer(subTaskId: String): SurveyQuestionAnswerEntity?


    companion object {

        // SQLite has no boolean type, so flag columns are compared against the integer 1 placed
        // into the query text.
        private const val TRUE = 1
        private const val FALSE = 0
        private const val DATABASE_SUCCESS_INT = 1
        private const val SURVEY = "SURVEY"

    }

}
