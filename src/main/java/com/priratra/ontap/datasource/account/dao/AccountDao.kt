/*
 * Room DAO for the accounts table that offers a bulk replace, one targeted schedule update and
 * several read queries. Most of the reads return at most 200 rows ordered by name, and some join
 * with completed_accounts, schedule_filters, contact or account_order.
 */
package com.priratra.ontap.datasource.account.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.account.entity.AccountEntity
import app.account.entity.AccountEntityWithVisitId
import com.priratra.ontap.datasource.account.model.AccountAndFlagsModel
import com.priratra.ontap.datasource.account.model.AccountSimpleModel

@Dao
interface AccountDao {
    /**
     * Room runs the delete and the insert in one transaction, so if the insert fails the old rows
     * stay in place.
     */
    @Transaction
    suspend fun deleteAndInsertTransaction(accounts: List<AccountEntity>) {
        deleteAllAccounts()
        insert(accounts)
    }

    /**
     * With REPLACE, a row whose key already exists is overwritten instead of making the insert
     * fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(accounts: List<AccountEntity>)

    @Query("DELETE FROM accounts")
    suspend fun deleteAllAccounts()

    /**
     * Changes nothing unless the account's current schedule id equals deliveryScheduleId.
     */
    @Query("UPDATE accounts SET delivery_schedule_id = :newDeliveryScheduleId WHERE delivery_schedule_id = :deliveryScheduleId AND id = :accountId")
    suspend fun updateByDeliveryScheduleId(
        deliveryScheduleId: String,
        newDeliveryScheduleId: String,
        accountId: String
    )

    @Query("SELECT * FROM accounts order by name")
    suspend fun getAllOrderedByName(): List<AccountEntity>

    /**
     * Returns up to 200 rows whose names sort strictly after fromName, plus rows with an empty
     * name.
     */
    @Query("SELECT * FROM accounts where name > :fromName or name like '' ORDER BY name ASC LIMIT 200")
    suspend fun getAllWithVisitIdOrderedByNameFrom(fromName: String): List<AccountEntityWithVisitId>

    /**
     * visit_id is null for accounts that have no completed_accounts row for this task.
     */
    @Query("SELECT AE.*, CAE.visit_id FROM accounts AE LEFT JOIN completed_accounts CAE ON AE.id=CAE.account_id AND CAE.task_id=:taskName where AE.id in (select account_id from schedule_filters where task_id=:taskName) ORDER BY AE.name ASC LIMIT 200")
    suspend fun getAccountsWithTaskName(taskName: String): List<AccountSimpleModel>

    /**
     * The 200-row limit applies in the subquery before the joins; has_order is true when a
     * matching account_order row exists.
     */
    @Query("SELECT AE.*, CASE WHEN AO.order_id is null then false else true end as has_order FROM (select B.* from accounts B where B.id in (:accountIds) order by name ASC LIMIT 200)AE LEFT JOIN contact AC on AE.contact_id = AC.id LEFT JOIN account_order AO on AE.id = AO.account_id")
    suspend fun getByAccountIds(accountIds: List<String>): List<AccountAndFlagsModel>

    /**
     * Columns are renamed to fit AccountSimpleModel, such as phone as place and category as
     * cathegory.
     */
    @Query("SELECT id,name, phone as place, category as cathegory,ally, status, ordering_enabled from accounts where id in (:ids) order by name ASC LIMIT 200")
    suspend fun getSimpleAccountsByIds(ids: List<String>): List<AccountSimpleModel>

    @Query("SELECT * FROM accounts")
    suspend fun getAll(): List<AccountEntity>

}
