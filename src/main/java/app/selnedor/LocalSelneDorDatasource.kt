/*
 * Local storage for option models: read all, replace all, find one by id, and record the last
 * update time.
 */
package app.selnedor

import app.pridato.SelneDorOptionModel
import java.time.LocalDateTime

interface LocalSelneDorDatasource {
    suspend fun getAll(): List<SelneDorOptionModel>

    suspend fun deleteAndInsertAll(justifications: List<SelneDorOptionModel>)

    fun findSelneDor(selneDorId: String): SelneDorOptionModel?

    fun saveLastUpdated(lastUpdatedDate: LocalDateTime)
}
