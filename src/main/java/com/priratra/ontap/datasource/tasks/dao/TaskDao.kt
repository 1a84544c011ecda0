/*
 * Room data access for the task table: per-visit selects and counts, status and date updates, bulk
 * deletes, inserts and upserts, and queries for syncing and photo tasks. The inline queries
 * compare integer flag columns against 1 or 0 and filter on task type and sub type strings.
 * deleteAndInsertTasks combines these calls in one transaction. It removes the visit's matching
 * tasks that are still open, inserts the replacement list and reports both outcomes in a
 * CoverageTaskSyncResult.
 */
package com.priratra.ontap.datasource.tasks.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import app.task.entity.TaskEntity
import app.task.entity.TaskWithPhotoSubTask
import app.task.mapper.TaskHistoryEntity
import app.survey.task.CountSummaryTasksModel
import app.survey.task.TaskFrequencyModel
import task.TaskStatus
import app.sync.CoverageTaskSyncResult

@Dao
interface TaskDao {

    @Query(SQL_SELECT_ALL_TASKS)
    suspend fun selectAllTasks(): List<TaskEntity>

    @Query(SQL_SELECT_TASKS)
    suspend fun selectTasksFromVisit(visitId: String?): List<TaskEntity>

    @Transaction
    @Query(SQL_SELECT_PENDING_TASKS)
    suspend fun selectPendingTasksFromLastVisits(visitId: String?): List<TaskHistoryEntity>?

    @Query(SQL_SELECT_NOT_ANSWERED_TASKS)
    suspend fun selectNotAnsweredTasksFromVisit(
        visitId: String?,
        statuses: List<String>,
        types: String?
    ): List<TaskEntity>

    @Query(value = SQL_COUNT_TASKS)
    suspend fun countTasksFromVisit(visitId: String?): Int

    @Query(value = SQL_COUNT_NOT_ANSWERED_TASKS)
    suspend fun countNotAnsweredTasksFromVisit(visitId: String?, types: List<String?>?): Int

    @Query(value = SQL_COUNT_ANSWERED_TASKS)
    suspend fun countAnsweredTasksFromVisit(visitId: String?): Int

    @Query(value = SQL_COUNT_TODAY_TASKS)
    suspend fun countTodayTasks(visitId: String?): Int

    @Query(value = SQL_UPDATE_TASK)
    suspend fun update(
        id: String?,
        visitId: String?,
        status: String?,
        taskType: String?,
        taskSubType: String?
    ): Int

    @Query(value = SQL_UPDATE_TASK_STATUS)
    suspend fun updateTaskStatus(id: String?, visitId: String?, status: String?): Int

    @Query(value = SQL_UPDATE_TASK_ANSWERED)
    suspend fun updateTaskToAnswered(id: String?, visitId: String?, subType: String): Int

    @Query(value = SQL_UPDATE_TASK_TO_JUSTIFIED)
    suspend fun updateTaskToJustifiedByVisitIdAndTaskSubType(
        visitId: List<String>,
        subType: List<String>,
        type: String?,
        status: String?
    ): Int

    @Query(value = SQL_UPDATE_TASK_TO_JUSTIFIED_BY_ID)
    suspend fun updateTaskToJustifiedByIdAndTaskSubType(
        ids: List<String>,
        subType: List<String>,
        status: String?
    ): Int

    @Query(value = SQL_UPDATE_TASK_DATES)
    suspend fun updateTaskDates(
        visitId: String?,
        updatedAt: String?,
        startDate: String?,
        endDate: String?,
        id: String?
    ): Int

    @Query(value = SQL_UPDATE_TASK_TO_FINISHED)
    suspend fun updateTaskEndRouteFinishedByVisitId(
        visitId: List<String>,
        subType: List<String>
    ): Int

    @Query(value = SQL_SELECT_SUM_REVIEW_TASK)
    suspend fun countSummaryTasks(visitId: String?): CountSummaryTasksModel

    @Query(value = SQL_SELECT_SUM_REVIEW_TASK_BY_SUB_TASK_TYPE)
    suspend fun countSummaryTasksByTaskSubType(
        visitId: String?,
        taskSubType: List<String>
    ): CountSummaryTasksModel

    @Delete
    suspend fun deleteTasks(coverageTasks: Array<TaskEntity>): Int

    @Delete
    suspend fun deleteTasks(coverageTasks: List<TaskEntity>): Int

    /**
     * REPLACE deletes any row that conflicts on a unique key and inserts the new one. It returns
     * one row id per entity, in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(coverageTasks: List<TaskEntity>): LongArray

    /**
     * Rows are matched by primary key, and entities without a stored row are skipped. Returns the
     * number of rows updated.
     */
    @Update
    suspend fun updateTasks(coverageTasks: List<TaskEntity>): Int

    @Query(
        value = SQL_UPDATE_TASKS_TO_SYNCED
    )
    suspend fun updateTasksToSynced(taskIds: List<String>): Int

    /**
     * Updates rows whose primary key already exists and inserts the rest.
     */
    @Upsert
    suspend fun upsert(check_tasks: List<TaskEntity>): LongArray

    /**
     * Deletes, one at a time, the tasks that selectNotAnsweredTasks returns, then inserts each
     * given task through insertAll. Any exception rolls back both phases. Tasks that are answered,
     * answered false or justified are never deleted here.
     */
    @Transaction
    suspend fun deleteAndInsertTasks(
        tasks: List<TaskEntity>,
        selectFromVisitId: String?,
        taskType: String?,
        subType: String,
        subTypeList: List<String>
    ): CoverageTaskSyncResult {
        // -1 marks a failed delete
        var deleteResult = DATABASE_SUCCESS_INT
        // deleteResult stays 1 unless a delete returns -1, and then it remains -1.
        selectNotAnsweredTasks(selectFromVisitId, taskType, subType, subTypeList).forEach { task ->
            deleteTasks(listOf(task)).let { deleted ->
                if (deleted == -1 && deleteResult != -1) {
                    deleteResult = -1
                }
            }
        }
        // Every returned row id is appended, so inserting three tasks yields three ids in
        // insertion order.
        var insertResult = longArrayOf()
        tasks.forEach { task ->
            insertAll(listOf(task)).let { inserted ->
                insertResult += inserted
            }
        }
        return CoverageTaskSyncResult(deleteResult, insertResult)
    }

    /**
     * subType is matched against the sub type name column, while subTypeList excludes values of
     * the sub type column. A null visitId or taskType matches no rows, because SQL equality with
     * NULL is never true.
     */
    @Query(
        """
        SELECT * FROM ${TaskEntity.TABLE}
            WHERE ${TaskEntity.VISIT_ID} = :visitId
                AND ${TaskEntity.TASK_TYPE} = :taskType
                AND ${TaskEntity.TASK_SUB_TYPE} NOT IN (:subTypeList)
                AND ${TaskEntity.STATUS} NOT IN ('${TaskStatus.Status.ANSWERED}' ,'${TaskStatus.Status.ANSWERED_FALSE}','${TaskStatus.Status.JUSTIFIED}')
                AND ${TaskEntity.TASK_SUBTYPE_NAME} = :subType
    """
    )
    suspend fun selectNotAnsweredTasks(
        visitId: String?, taskType: String?, subType: String, subTypeList: List<String>
    ): List<TaskEntity>

    @Query(SQL_SELECT_COINS_AT_TASKS)
    suspend fun selectTasksWithoutCoinsFromVisit(visitId: String?): List<Int?>?

    @Query(
        """SELECT DISTINCT ${TaskEntity.TASK_SUB_TYPE}, 
                ${TaskEntity.VALIDATION_FREQUENCY}, 
                ${TaskEntity.NUMBER_SELECTIONS},
                ${TaskEntity.COINS} FROM ${TaskEntity.TABLE} """
    )
    /**
     * DISTINCT applies to the four columns together. One sub type therefore appears more than once
     * when its frequency, selection count or coins differ between rows.
     */
    suspend fun selectAllTasksFrequency(): List<TaskFrequencyModel>

    @Query(SQL_SELECT_TASKS_FOR_PHOTO)
    suspend fun getTasksForCleaning(): List<TaskEntity>

    @Query(SQL_COUNT_PHOTO_SUB_TASKS)
    suspend fun countPhotoSubTasks(visitId: String?): Int?

    @Query(SQL_SELECT_PHOTO_SUB_TASK)
    suspend fun getMultiplePhotosAnsweredTask(
        imageType: String = IMAGE_RECOGNITION_MULTIPLE_TYPE
    ): List<TaskWithPhotoSubTask>

    /**
     * Returns ids of unfinished tasks whose sub type differs from imageType. Rows with a null sub
     * type are also excluded, since != with NULL is not true.
     */
    @Query(
        """
        SELECT id FROM ${TaskEntity.TABLE}
            WHERE ${TaskEntity.IS_UNFINISHED} = $TRUE
        AND ${TaskEntity.TASK_SUB_TYPE} != :imageType
    """
    )
    suspend fun selectUnfinishedMultiplePhotos(
        imageType: String = IMAGE_RECOGNITION_MULTIPLE_TYPE
    ): List<String>

    @Query(SQL_UPDATE_COINS_AT_TASK)
    suspend fun updateCoinsAtTasks(coins: Int?, visitId: String?)

    /**
     * Answered, unsynced tasks with a null task type are also excluded, because the != comparison
     * with NULL is not true.
     */
    @Query(
        """
        SELECT * FROM ${TaskEntity.TABLE}
            WHERE ${TaskEntity.IS_ANSWERED} = $TRUE AND ${TaskEntity.IS_SYNCED} = $FALSE
        AND ${TaskEntity.TASK_TYPE} != :imageType
    """
    )
    /**
     * The answered tasks not yet sent, but for the multiple-photo tasks (imageType is a task type).
     */
    suspend fun selectNonMultiplePhotosAnsweredTasks(
        imageType: String = IMAGE_RECOGNITION_MULTIPLE_TYPE
    ): List<TaskEntity>

    companion object {

        // SQLite stores booleans as integers, so flag columns are compared against 1 and 0.
        private const val TRUE = 1
        private const val FALSE = 0
        private const val IMAGE_RECOGNITION_MULTIPLE_TYPE = "IMAGE_RECOGNITION_MULTIPLE"
        // Starting value of deleteResult in deleteAndInsertTasks.
        private const val DATABASE_SUCCESS_INT = 1
    }
}
