/*
 * Room data-access interface for VisitEntity rows, used to reload visits from sync and to track
 * per-visit flags and justification answers. Many reads filter on today's start_date or on the
 * latest start_date in the table. Some return visits with related data as CompleteVisitModel, and
 * some return Flows that re-emit on table changes. deleteAndInsert ties several members together:
 * it reads the can_justify_visit = false ids, deletes synced rows, inserts the new list, then sets
 * those flags again.
 */
package com.priratra.ontap.datasource.visit.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.visit2.CompleteVisitModel
import kotlinx.coroutines.flow.Flow
import visit.VisitEntity

@Dao
interface VisitDao {

    /**
     * Read first by deleteAndInsert so these false flags survive a reload.
     */
    @Transaction
    @Query("SELECT visit_id FROM VisitEntity WHERE can_justify_visit = 0")
    suspend fun getVisitIdsWithCanJustifyFalse(): List<String>

    /**
     * Not a suspend function, so it runs on the caller's thread. deleteAndInsert calls it with
     * true to drop synced visits.
     */
    @Query("DELETE FROM VisitEntity WHERE isSync IN (:values)")
    fun deleteByIsSynced(values: Boolean)

    @Query("DELETE FROM visits WHERE account_id = :accountId")
    suspend fun deleteVisitsByAccount(accountId: String)

    @Delete
    suspend fun delete(visits: List<VisitEntity>)

    @Transaction
    @Query("SELECT * FROM VisitEntity")
    fun getAllSynchronized(): List<VisitEntity>

    /**
     * isSync = 0 selects visits not yet synchronized.
     */
    @Query("SELECT * FROM VisitEntity Where isSync = 0")
    suspend fun getAllOnGoingVisits(): List<VisitEntity>

    /**
     * One statement updates every listed id. Ids with no row are simply not matched.
     */
    @Query("UPDATE VisitEntity SET can_reopen_visit = :canReopen WHERE  visit_id IN (:visitIds)")
    suspend fun updateCanReopenVisitList(visitIds: List<String>, canReopen: Boolean)

    @Query("UPDATE VisitEntity SET can_justify_visit = :canJustify WHERE visit_id IN (:visitId)")
    suspend fun updateCanJustifyVisit(visitId: String, canJustify: Boolean)

    /**
     * FALSE is a compile-time constant, so 0 is written straight into the SQL. Visits with
     * cannot_be_synced = 1 lose their can_justify flag.
     */
    @Query("UPDATE VisitEntity SET can_justify_visit = $FALSE WHERE cannot_be_synced = 1")
    suspend fun clearUnfinishedEndRouteVisitsStatus()

    /**
     * Rewrites every row whose answer is NOT_COMPLETED to the given answer. The default argument
     * is that same STATUS_NOT_COMPLETED value.
     */
    @Query("UPDATE VisitEntity SET justification_answer = :answer WHERE justification_answer = 'NOT_COMPLETED'")
    suspend fun clearUnfinishedSelneDorAnswer(answer: String = STATUS_NOT_COMPLETED)

    /**
     * Saves the justification answer for a visit.
     *
     * @param visitId Unique identifier for the visit
     * @param answer Justification status
     */
    @Query("UPDATE VisitEntity SET justification_answer = :answer WHERE visit_id = :visitId")
    suspend fun saveSelneDorAnswer(visitId: String, answer: String)

    /**
     * Retrieves the justification answer for a specific visit.
     *
     * @param visitId Unique identifier for the visit
     * @return String containing the justification answer
     */
    @Query("SELECT justification_answer FROM VisitEntity WHERE visit_id = :visitId")
    suspend fun getSelneDor(visitId: String): String?

    /**
     * Retrieves visits associated with today's date without the associate account.
     */
    @Transaction
    @Query(
        """
        SELECT * FROM VisitEntity 
        WHERE DATE(start_date) = DATE('now') 
        AND current_status IN (:status)
        ORDER BY MIN(start_date)
        """)
    suspend fun getTodayVisitsByStatusWithoutAssociate(status: List<String>): List<VisitEntity>

    /**
     * Retrieves visits associated with today's date and include the associate account.
     */
    @Transaction
    @Query(
        """
        Select DISTINCT * FROM VisitEntity 
        WHERE DATE(start_date) = DATE('now') 
        AND current_status IN (:status)
        ORDER BY MAX(start_date)
        """)
    /**
     * In SQLite, DATE('now') is the current UTC date. Start_date must therefore be stored in a
     * form DATE() can parse for a row to count as today's.
     */
    suspend fun getTodayVisitsByStatus(status: List<String>): List<CompleteVisitModel>

    /**
     * Retrieves today's visit with the given id.
     */
    @Transaction
    @Query(
        """
        SELECT * FROM VisitEntity 
        WHERE visit_id = :visitId 
        AND DATE(start_date) = DATE('now')
        """)
    /**
     * Returns an empty list when the visit does not exist or did not start today.
     */
    suspend fun getById(visitId: String): List<CompleteVisitModel>

    // Marks open visits as justified when the route is finished.
    @Transaction
    @Query(
        """
        UPDATE VisitEntity 
        SET justification_answer = $STATUS_JUSTIFIED_IN_ROUTE_FINISH 
        WHERE current_status = $OPEN
        """)
    /**
     * The interpolated constants carry their own double quotes, so they appear in the SQL as
     * quoted values. Only justification_answer changes, and only on rows whose status is OPEN.
     */
    suspend fun updateVisitsToEndRouteStatus()

    /**
     * Fetch initial position of a visit.
     */
    @Query("SELECT initial_position FROM VisitEntity WHERE visit_id = :visitId")
    suspend fun getInitPosition(visitId: String): Long?


    @Query("""
    SELECT *
    FROM VisitEntity
    WHERE account_id = :accountId
    AND DATE(start_date) = DATE('now')
    LIMIT 1
""")
    /**
     * LIMIT 1 returns one of today's visits for the account, or null if there is none. With no
     * ORDER BY, which row comes back is not fixed.
     */
    suspend fun getByAccountId(accountId: String): VisitEntity?

    @Query("""
        SELECT EXISTS (
            SELECT 1 
            FROM VisitEntity 
            WHERE account_id = :accountId 
            AND DATE(start_date) = DATE('now')
        )
    """)
    /**
     * SELECT EXISTS yields 1 or 0, which Room maps to true or false. It matches the same rows as
     * getByAccountId without loading one.
     */
    suspend fun hasVisitOnTodaysRouteFor(accountId: String): Boolean


    // This query counts the additional visits for the given account in the active route.
    @Query("""
    SELECT COUNT(*)
    FROM VisitEntity
    WHERE account_id = :accountId
    AND DATE(start_date) = DATE('now')
    AND type = 'EXTRA_VISIT'
    AND (author_role IS NULL OR author_role != 'AUTHOR_ROLE_PROMOTER')
""")
    /**
     * Counts only today's EXTRA_VISIT rows. The NULL test is needed because NULL !=
     * 'AUTHOR_ROLE_PROMOTER' is not true in SQL, so a row with no author_role would otherwise be
     * dropped.
     */
    suspend fun countTodayVisitsFor(accountId: String): Int

    /**
     * OPEN and STATUS_JUSTIFIED_IN_ROUTE_FINISH include double quotes for use inside SQL text.
     * STATUS_NOT_COMPLETED is the bare value, used as a bound argument.
     */
    companion object {
        private const val OPEN = "\"OPEN\""
        private const val FALSE = 0
        const val STATUS_JUSTIFIED_IN_ROUTE_FINISH = "\"JUSTIFIED_IN_ROUTE_FINISH\""
        const val STATUS_NOT_COMPLETED = "NOT_COMPLETED"
    }

    /**
     * Inserts the given visits.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(visits: List<VisitEntity>)

    /**
     * Returns the number of rows changed. A visit whose key is not in the table is neither
     * inserted nor counted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(visits: List<VisitEntity>): Int

    @Query("SELECT * FROM visitentity WHERE start_date = (SELECT max(start_date) from VisitEntity)")
    suspend fun getByIdQueryByVisitId(visitId: String): List<CompleteVisitModel>

    @Query("SELECT * FROM visitentity WHERE current_status IN (:status) AND start_date = (SELECT max(start_date) from VisitEntity)")
    suspend fun getTodayVisitsByStatusWithoutAssociateAccountQueryByVisitId(status: List<String>): List<VisitEntity>

    @Transaction
    @Query("SELECT * FROM visitentity WHERE start_date = (SELECT max(start_date) from VisitEntity)")
    suspend fun getTodayVisitsByStatusQueryByVisitId(status: List<String>): List<CompleteVisitModel>

    /**
     * Room re-runs the query and emits a new list whenever VisitEntity changes. The subquery keeps
     * only rows sharing the latest start_date, and type='VISIT' excludes other visit types.
     */
    @Query("SELECT * FROM visitentity WHERE current_status IN (:status)  AND start_date = (SELECT max(start_date) from VisitEntity) AND type='VISIT'")
    fun getTodaysVisitsWithoutAssociateAccountQueryByVisitId(status: List<String>): Flow<List<VisitEntity>>

    @Transaction
    @Query(
        """
        SELECT * FROM VisitEntity
        WHERE current_status IN (:status)  
        AND start_date = (SELECT max(start_date) from VisitEntity)
        """)
    fun getTodaysVisitsQueryByVisitId(status: List<String>): Flow<List<CompleteVisitModel>>

    @Transaction
    @Query("SELECT * FROM visitentity WHERE visit_id = :visitIds AND start_date = (SELECT max(start_date) from VisitEntity)")
    fun getAllQueryByVisitId(visitIds: List<String>): Flow<List<CompleteVisitModel>>

    /**
     * The id read must come before the insert, because REPLACE would overwrite the locally set
     * false flags with incoming values. All steps share one transaction, so a failure restores the
     * previous rows. Unsynced visits are not deleted, unless an incoming visit with the same key
     * replaces one.
     */
    @Transaction
    suspend fun deleteAndInsert(visits: List<VisitEntity>) {
        val visitIdsWithCanJustifyFalse = getVisitIdsWithCanJustifyFalse()
        deleteByIsSynced(true)
        insert(visits)
        // One UPDATE runs per saved id. An id missing from the new list matches no row and changes
        // nothing.
        visitIdsWithCanJustifyFalse.forEach { id ->
            updateCanJustifyVisit(id, false)
        }
    }
}
