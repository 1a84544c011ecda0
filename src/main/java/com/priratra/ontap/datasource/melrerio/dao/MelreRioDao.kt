/*
 * Reads and updates task rows holding a justification: every query requires status to equal the
 * passed status, JUSTIFIED by default. The selects and the count also require a non-null
 * last_selected_justification_id, and the update writes one task's justification state.
 */
package com.priratra.ontap.datasource.melrerio.dao

import androidx.room.Dao
import androidx.room.Query
import app.survey.task.TaskStatus
import app.task.entity.TaskEntity

@Dao
interface MelreRioDao {
    /**
     * Covers all visits. is_justified = 0 keeps only rows not yet flagged, so a row whose
     * is_justified becomes 1 leaves this result.
     */
    @Query(
        "SELECT * FROM task " +
            "WHERE status = :status " +
            "AND last_selected_justification_id IS NOT NULL " +
            "AND is_justified = 0 "
    )
    suspend fun selectAllNotSyncedJustifiedTasks(status: TaskStatus = TaskStatus.JUSTIFIED): List<TaskEntity>

    @Query(
        "SELECT * FROM task WHERE visit_id = :visitId AND status = :status " +
            "AND last_selected_justification_id IS NOT NULL ORDER BY sort_order"
    )
    suspend fun selectJustifiedTasksFromVisit(
        visitId: String,
        status: TaskStatus = TaskStatus.JUSTIFIED
    ): List<TaskEntity>

    @Query(
        "SELECT COUNT(*) FROM task WHERE visit_id = :visitId AND status = :status " +
            "AND last_selected_justification_id IS NOT NULL"
    )
    suspend fun selectCountJustifiedTasksFromVisit(
        visitId: String,
        status: TaskStatus = TaskStatus.JUSTIFIED
    ): Int

    /**
     * Returns the number of rows changed, which is 0 when no task matches both id and visitId. A
     * null lastSelectedJustificationId makes the row drop out of the selects above.
     */
    @Query(
        "UPDATE task SET status = :status, " +
            "last_selected_justification_id = :lastSelectedJustificationId, " +
            "execution_date = :executedDate " +
            "WHERE id = :id AND visit_id = :visitId"
    )
    suspend fun updateTaskToJustified(
        id: String,
        visitId: String,
        executedDate: String,
        lastSelectedJustificationId: String?,
        status: String = TaskStatus.JUSTIFIED.status
    ): Int

    companion object {
        private const val FALSE = 0
        private const val TRUE = 1
    }
}
