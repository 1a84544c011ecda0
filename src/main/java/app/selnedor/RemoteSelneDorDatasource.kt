package app.selnedor

import app.pridato.SelneDorOptionModel

/**
 * Implemented by SelneDorRemoteDatasource, which maps server DTOs to models.
 */
interface RemoteSelneDorDatasource {
    suspend fun getAll(): List<SelneDorOptionModel>
}
