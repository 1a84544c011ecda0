package app.selnedor

import app.pridato.SelneDorOptionModel
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

class SelneDorRepositoryImpl(
    internal val selneDorLocalDatasource: SelneDorLocalDatasource,
    private val selneDorRemoteDatasource: SelneDorRemoteDatasource
) : SelneDorRepository {
    override suspend fun getLocalVisitJustifications(): List<SelneDorOptionModel> =
        selneDorLocalDatasource.getAll()

    override suspend fun getRemoteVisitJustifications(): List<SelneDorOptionModel> =
        selneDorRemoteDatasource.getAll()

    override fun updateLastUpdatedDate() {
        // Treats the wall-clock time as system-zone time and shifts it to UTC. For example, with
        // the zone at UTC+2, 10:00 is passed on as 08:00.
        val currentDateTime = LocalDateTime.now()
        selneDorLocalDatasource.saveLastUpdated(currentDateTime.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC)
            .toLocalDateTime())
    }

    override suspend fun deleteAndInsertAll(justifications: List<SelneDorOptionModel>) {
        // Touches local storage only. It does not fetch remote data or update the last-updated
        // date.
        selneDorLocalDatasource.deleteAndInsertAll(justifications)
    }
}
