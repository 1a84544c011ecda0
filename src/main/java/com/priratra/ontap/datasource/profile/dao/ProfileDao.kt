/*
 * Room DAO for BDR profiles keyed by bdrId. It reads and upserts profiles and changes only the
 * photoUrl column.
 */
package com.priratra.ontap.datasource.profile.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import bdr.BdrProfileEntity

@Dao
interface ProfileDao {
    @Query("SELECT * FROM profile WHERE bdrId = :bdrId")
    suspend fun getByBdrId(bdrId: String): BdrProfileEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(profile: BdrProfileEntity?)

    /**
     * A null bdrId matches no row, because SQL `= NULL` is never true.
     */
    @Query("UPDATE profile SET photoUrl = :photoUrl WHERE bdrId = :bdrId")
    suspend fun updateProfilePhoto(bdrId: String?, photoUrl: String?)

    /**
     * No WHERE clause, so photoUrl is cleared on every profile row, whatever its bdrId.
     */
    @Query("UPDATE profile SET photoUrl = ''")
    suspend fun removeProfilePhoto()
}
