package app.selnedor

import app.pridato.SelneDorOptionModel

interface SelneDorRepository {
    fun updateLastUpdatedDate()
    /**
     * Declared nullable, but SelneDorRepositoryImpl always returns a list.
     */
    suspend fun getLocalVisitJustifications(): List<SelneDorOptionModel>?

    suspend fun getRemoteVisitJustifications(): List<SelneDorOptionModel>

    suspend fun deleteAndInsertAll(list: List<SelneDorOptionModel>)
}
