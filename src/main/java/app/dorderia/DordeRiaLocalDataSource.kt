/*
 * Contract for reading, wholly replacing and timestamping the locally stored DordeRiaModel list.
 */
package app.dorderia

import app.evnenor.DordeRiaModel

interface DordeRiaLocalDataSource {

    suspend fun get(): List<DordeRiaModel>

    suspend fun deleteAndInsert(models :List<DordeRiaModel>)

    fun saveLastUpdateDate(lastUpdateDate: Long)

}
