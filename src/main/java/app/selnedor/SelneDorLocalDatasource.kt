/*
 * Implements local storage around SelneDorDao by mapping between models and entities, and keeps
 * the last update time as epoch milliseconds in JustificationPreferences.
 */
package app.selnedor

import app.pridato.SelneDorOptionModel
import app.pridato.toEntity
import com.priratra.ontap.datasource.selnedor.dao.SelneDorDao
import java.time.LocalDateTime
import java.time.ZoneOffset
import justification.JustificationPreferences
import pridato.SelneDorOptionEntity
import pridato.toModel

class SelneDorLocalDatasource(
    private val selneDorDao: SelneDorDao,
    private val sharedPreferences: JustificationPreferences
) : LocalSelneDorDatasource {
    override suspend fun getAll(): List<SelneDorOptionModel> =
        selneDorDao.getAll().map(SelneDorOptionEntity::toModel)

    override suspend fun deleteAndInsertAll(justifications: List<SelneDorOptionModel>) {
        val entityList = justifications.map(SelneDorOptionModel::toEntity)
        selneDorDao.deleteAndInsertAll(entityList)
    }

    /**
     * Returns null when the DAO finds no row for the id.
     */
    override fun findSelneDor(selneDorId: String): SelneDorOptionModel? =
        selneDorDao.getSelneDorSelected(selneDorId)?.toModel()

    override fun saveLastUpdated(lastUpdatedDate: LocalDateTime) {
        // The date is read as UTC; for example, 1970-01-01T00:00:01 becomes 1000 ms.
        val time = lastUpdatedDate.atZone(ZoneOffset.UTC).toInstant().toEpochMilli()
        // Each save overwrites the previous value stored under this key.
        sharedPreferences.saveLong("KEY_LAST_UPDATED_DATE_JUSTIFICATION", time)
    }
}
