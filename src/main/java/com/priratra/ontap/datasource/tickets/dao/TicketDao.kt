/*
 * Room data-access interface for TicketEntity rows. It offers a bulk insert, a table wipe, a read
 * filtered by a list of accounts and one status, and an atomic full replace.
 */
package com.priratra.ontap.datasource.tickets.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ticket.TicketEntity

@Dao
interface TicketDao {

    /**
     * IGNORE skips a ticket whose key already exists. If one list repeats a key, only the first of
     * those tickets is stored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(tickets: List<TicketEntity>)

    @Query("DELETE FROM TicketEntity")
    suspend fun deleteAll()

    @Query("SELECT * FROM TicketEntity WHERE account_id IN (:accountIds) AND status = :status")
    suspend fun getByStatus(accountIds: List<String>, status: String): List<TicketEntity>

    @Transaction
    suspend fun deleteAndInsertAll(tickets: List<TicketEntity>) {
        deleteAll()
        insertAll(tickets)
    }
}
