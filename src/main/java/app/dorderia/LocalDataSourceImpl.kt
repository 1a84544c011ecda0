/*
 * Backs the local contract with a DAO for the models and a preferences store for the update time,
 * converting models to entities on write and back on read.
 */
package app.dorderia

import app.dorderia.entity.toModel
import app.evnenor.DordeRiaModel
import app.evnenor.toEntity
import com.priratra.ontap.datasource.dorderia.dao.DordeRiaDao
import compensation.DordeRiaPreferences

internal class LocalDataSourceImpl(private val dao: DordeRiaDao, private val sharedPreferences: DordeRiaPreferences) : DordeRiaLocalDataSource {

    override fun saveLastUpdateDate(lastUpdateDate: Long) {
        sharedPreferences.saveLong(
            "KEY_VARIABLE_COMPENSATION_LAST_UPDATE_DATE",
            lastUpdateDate)
    }

    override suspend fun deleteAndInsert(models: List<DordeRiaModel>){
        dao.deleteAndInsert(models.map { it.toEntity() })
    }

    override suspend fun get(): List<DordeRiaModel> {
        return dao.get().map { it.toModel() }
    }
}
