/*
 * Stores profiles and task history on the device through two DAOs and a preferences wrapper.
 * Models are converted to and from entities on each read and write. Profile lookup always returns
 * a model, falling back to a placeholder. If the stored photo is too large to read, it calls
 * removeProfilePhoto and then queries once more.
 */
package profile

import android.database.sqlite.SQLiteBlobTooBigException
import bdr2.BdrProfileModel
import bdr2.BdrTaskHistoryGroupModel
import bdr2.toEntity
import bdrentity.toModel
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.datasource.profile.dao.BdrTaskHistoryDao
import com.priratra.ontap.datasource.profile.dao.ProfileDao
import app.taskhistory6.TaskHistoryPreferences
import app.taskhistory.dto.UpdatePhotoRequestDto
import java.io.PrintWriter
import java.io.StringWriter

internal class ProfileLocalDataSourceImpl(
    private val bdrProfileDao: ProfileDao,
    private val bdrTaskHistoryDao: BdrTaskHistoryDao,
    private val sharedPreferences: TaskHistoryPreferences
) : ProfileLocalDataSource {

    /**
     * Not a suspend function, so it can be called outside a coroutine, unlike the other members.
     */
    override fun saveTaskHistoryLastUpdateDate(timestamp: Long) {
        sharedPreferences.saveLong("KEY_BDR_TASK_HISTORY_LAST_UPDATE_DATE", timestamp)
    }

    override suspend fun saveTaskHistory(bdrTaskHistoryGroup: BdrTaskHistoryGroupModel) {
        // The group is converted to an entity before the DAO's delete-and-insert call.
        bdrTaskHistoryDao.deleteAndInsert(bdrTaskHistoryGroup.toEntity())
    }

    override suspend fun getBdrInfoById(bdrId: String): BdrProfileModel {

        // Fallback when no row exists: only bdrId is set, the name is blank and the photo is
        // null, so callers never get null.
        var result = BdrProfileModel(bdrId = bdrId, name = "", profilePhoto = null, profilePhotoContentType = null, isThirdPartyBdr = null)
        try {
            bdrProfileDao.getByBdrId(bdrId)?.let {
                result = it.toModel()
            }
        } catch (e: SQLiteBlobTooBigException) {
            // Renders the stack trace into one string so it can be logged as a single message.
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            e.printStackTrace(pw)
            pw.flush()
            Logger.e(ProfileLocalDataSourceImpl::class.java.simpleName, sw.toString())
            // The stored photo is too large to read; drop it and load the profile again
            bdrProfileDao.removeProfilePhoto()
            // An exception thrown by this second query is not caught and reaches the caller. If
            // the row is still missing, the placeholder is returned.
            bdrProfileDao.getByBdrId(bdrId)?.let {
                result = it.toModel()
            }
        }
        return result
    }

    override suspend fun insertProfile(bdrProfile: BdrProfileModel) {
        bdrProfileDao.insert(bdrProfile.toEntity())
    }

    override suspend fun getTaskHistoryFromLocal(): BdrTaskHistoryGroupModel? {
        return bdrTaskHistoryDao.getBdrTaskHistory()?.toModel()
    }

    override suspend fun updateProfilePhoto(updatePhotoRequestDto: UpdatePhotoRequestDto) {
        // Passes the DTO's photo as photoUrl for the row matching its bdrId.
        bdrProfileDao.updateProfilePhoto(
            bdrId = updatePhotoRequestDto.bdrId,
            photoUrl = updatePhotoRequestDto.photo
        )
    }
}
