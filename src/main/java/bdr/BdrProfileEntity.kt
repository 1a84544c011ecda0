package bdr

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The rep's profile row, as BdrProfileDaoImpl reads and writes it.
 */
@Entity(tableName = "BdrProfile")
data class BdrProfileEntity(
    @PrimaryKey
    @ColumnInfo(name = "bdr_id")
    val bdrId: String,
    @ColumnInfo(name = "name")
    val bdrName: String?,
    @ColumnInfo(name = "profile_photo")
    val bdrProfilePhoto: String?,
    @ColumnInfo(name = "profile_photo_content_type")
    val bdrProfilePhotoContentType: String?,
    @ColumnInfo(name = "third_party_bdr")
    val isThirdPartyBdr: Boolean?,
)
