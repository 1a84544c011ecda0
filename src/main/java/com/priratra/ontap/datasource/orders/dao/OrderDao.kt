/*
 * Room queries over OrderEntity, mostly joined with AccountEntity, that replace the stored orders,
 * mark one as cancelled, and list, count and page orders placed within a rolling 30-day window.
 * The paged list and its count share the same filters, so a page and the total agree. Dates are
 * compared with SQLite's current date after shifting stored timestamps back by five hours.
 */
package com.priratra.ontap.datasource.orders.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.entity.AccountAndLastOrderDateEntity
import app.entity.OrderAndAccountNameEntity
import app.entity.OrderEntity
import app.entity.OrderStatusCountEntity
import kotlinx.coroutines.flow.Flow
import app.kpi.sort.KpiSortOrder

@Dao
interface OrderDao {

    @Transaction
    @Query("DELETE FROM OrderEntity")
    suspend fun deleteAll()

    /**
     * Returns only orders with a null accountId.
     */
    @Transaction
    @Query("SELECT * FROM OrderEntity where accountId is null")
    suspend fun getAll(): List<OrderAndAccountNameEntity>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrders(orders: List<OrderEntity>)



    /**
     * The insert runs in the same transaction as the delete, so the old orders are kept if
     * inserting fails.
     */
    @Transaction
    suspend fun deleteAndInsertAll(orders: List<OrderEntity>) {
        deleteAll()
        insertOrders(orders)
    }

    @Transaction
    @Query(
        """ UPDATE OrderEntity SET status='cancelled' WHERE orderNumber = :orderNumber """
    )
    /**
     * Writes the literal status 'cancelled'; an unknown orderNumber changes no row.
     */
    suspend fun setOrderAsCancelled(orderNumber: String)

    /**
     * The window starts at 05:00 local time, 29 days before today. If today is the 30th, the
     * cutoff is the 1st at 05:00.
     */
    @Transaction
    @Query("SELECT * FROM OrderEntity WHERE status IN (:statuses) AND  placementDate >= datetime('now', 'localtime', 'start of day', '-29 days', '+5 hours') ")
    suspend fun getOrderStatusCount(statuses: List<String>):List<OrderStatusCountEntity>

    /**
     * The inner join leaves out orders whose accountId matches no account. A null accountId makes
     * IFNULL compare accountId with itself, which removes that filter. An empty searchText skips
     * the LIKE match on name, customerId and orderNumber. A cancelled order is dropped when both
     * its shifted placementDate and its shifted updatedAt fall on today. Each CASE yields NULL
     * unless sortBy equals its key, so only the matching term orders the rows. With limit 20 and
     * offset 40, rows 41 to 60 are returned.
     */
    @Transaction
    @Query(
        """ 
    SELECT * FROM OrderEntity
    INNER JOIN AccountEntity ON OrderEntity.accountId = AccountEntity.id 
    WHERE 
        status IN (:status) AND 
        (((NOT DATE(placementDate ,'-5 hours' )=DATE('now'))or (NOT DATE(updatedAt, '-5 hours')=DATE('now'))) or status!='cancelled') AND 
        placementDate >= datetime('now', 'localtime','start of day','-29 days', '+5 hours') AND 
        IFNULL(:accountId, OrderEntity.accountId) = OrderEntity.accountId AND
        (
            (:searchText = "") OR
            (:searchText != "" AND ((AccountEntity.name LIKE '%' || :searchText || '%') OR (AccountEntity.customerId LIKE '%' || :searchText || '%') OR (OrderEntity.orderNumber LIKE '%' || :searchText || '%')))
        )
        ORDER BY 
                   CASE WHEN :sortBy = 'NAME' THEN AccountEntity.name END ASC, 
                   CASE WHEN :sortBy = 'NAME_DESC' THEN AccountEntity.name END DESC, 
                   CASE WHEN :sortBy = 'REVENUE' THEN OrderEntity.total END ASC, 
                   CASE WHEN :sortBy = 'REVENUE_DESC' THEN OrderEntity.total END DESC,
                   CASE WHEN :sortBy = 'PLACEMENT_DATE_CLOSEST' THEN OrderEntity.placementDate END ASC, 
                   CASE WHEN :sortBy = 'PLACEMENT_DATE_LATEST' THEN OrderEntity.placementDate END DESC 
                   LIMIT :limit OFFSET :offset
    """
    )
    suspend fun getLast30DaysByStatus(status: List<String>,accountId:String?=null,searchText: String="",sortBy: String=KpiSortOrder.PLACEMENT_DATE_CLOSEST.name,limit:Int,offset:Int): List<OrderAndAccountNameEntity>

    /**
     * Uses the same filters as getLast30DaysByStatus but without sorting or paging, giving the
     * total that pages are drawn from.
     */
    @Transaction
    @Query(""" 
        SELECT COUNT(OrderEntity.orderNumber) FROM OrderEntity  
        INNER JOIN AccountEntity ON OrderEntity.accountId = AccountEntity.id 
        WHERE 
        status IN  (:status) AND 
        placementDate >= datetime('now', 'localtime','start of day','-29 days', '+5 hours') AND
        (((NOT DATE(placementDate ,'-5 hours' )=DATE('now'))or (NOT DATE(updatedAt, '-5 hours')=DATE('now'))) or status!='cancelled') AND 
        (IFNULL(:accountId, OrderEntity.accountId) = OrderEntity.accountId) AND
        (
            (:searchText = "") OR
            (:searchText != "" AND ((AccountEntity.name LIKE '%' || :searchText || '%') OR (AccountEntity.customerId LIKE '%' || :searchText || '%') OR (OrderEntity.orderNumber LIKE '%' || :searchText || '%')))
        )
    """)
    suspend fun countLast30DaysByStatus(status: List<String>,accountId:String?=null,searchText: String=""): Int

    /**
     * Two-argument MAX is SQLite's scalar max: the later of placementDate and updatedAt.
     * MAX(status) aggregates over the account's orders. At most seven accounts are returned, as a
     * Flow that Room re-emits when the tables change.
     */
    @Transaction
    @Query(
        """ 
    SELECT ae.name, ae.id, MAX(oe.placementDate, oe.updatedAt) AS lastOrderPlacementDate
    FROM OrderEntity oe
    INNER JOIN AccountEntity ae ON oe.accountId = ae.id
    GROUP BY ae.id
    HAVING MAX(oe.placementDate, oe.updatedAt) < date('now') OR 
    (MAX(oe.placementDate, oe.updatedAt) = date('now') AND MAX(oe.status) = 'cancelled')
    LIMIT 7
    """
    )
    fun getAccountsWithoutOrdersToday(): Flow<List<AccountAndLastOrderDateEntity>>

    /**
     * AND binds tighter than OR, so the subquery holds accounts with an order placed today, or
     * with a cancelled order updated today. Each other non-null accountId is counted once.
     */
    @Transaction
    @Query(
        """ 
    SELECT COUNT(DISTINCT oe.accountId) 
    FROM 
        OrderEntity AS oe 
    WHERE 
        oe.accountId NOT IN (
            SELECT DISTINCT oe.accountId
            FROM OrderEntity AS oe 
            WHERE 
            DATE(oe.placementDate ,'-5 hours' ) = DATE('now')
            OR 
            DATE(oe.updatedAt,'-5 hours') = DATE('now') 
            AND oe.status = 'cancelled' 
            AND oe.accountId IS NOT NULL

        )
        AND oe.accountId IS NOT NULL 
"""
    )
    suspend fun countTodaysAccountsWithoutOrders(): Int

    /**
     * Matches the account exactly, with no date window and no account join.
     */
    @Transaction
    @Query(""" 
        SELECT * FROM OrderEntity  WHERE status IN  (:status) AND accountId = :accountId
    """)
    suspend fun getOrdersByStatusAndAccountId(status: List<String>, accountId: String): List<OrderEntity>
}
