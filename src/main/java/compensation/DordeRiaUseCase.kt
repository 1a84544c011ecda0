package compensation

import app.evnenor.DordeRiaModel

/**
 * The variable compensations: read from the local store, fetched from the backend, stored back,
 * and the time of the last stored fetch recorded.
 */
interface DordeRiaUseCase {
    suspend fun getVariableCompensations(): List<DordeRiaModel>

    suspend fun fetchVariableCompensations(): Result<List<DordeRiaModel>>

    suspend fun insertVariableCompensations(models: List<DordeRiaModel>)

    /**
     * Records lastUpdateDate as the time of the last sync; the rows stored before it were
     * already replaced by insertVariableCompensations.
     */
    fun deleteBefore(lastUpdateDate: Long)
}
