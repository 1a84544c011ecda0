/*
 * Room DAO for the AccountFlag table that replaces rows by primary key on insert, reads flags for
 * one account or for all accounts, and clears the table.
 */
package com.priratra.ontap.datasource.sollalio.dao

import account.flag.AccountFlagEntity
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface SollaLioDao {

    @Transaction
    @Insert(entity = AccountFlagEntity::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(flags: List<AccountFlagEntity>)

    @Transaction
    @Query("""
        SELECT * FROM AccountFlag WHERE AccountID = :accountId
     """)
    /**
     * Matches AccountID exactly and returns an empty list when that account has no stored flags.
     */
    suspend fun selectAllByAccount(accountId: String): List<AccountFlagEntity>

    @Transaction
    @Query("DELETE FROM AccountFlag")
    suspend fun deleteAll()

    @Transaction
    @Query("SELECT * FROM AccountFlag")
    suspend fun selectAll(): List<AccountFlagEntity>
}
