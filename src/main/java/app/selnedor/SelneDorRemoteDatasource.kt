/*
 * Fetches options from JustificationsService and maps each returned DTO to a model, keeping the
 * server's order.
 */
package app.selnedor

import app.justifications.JustificationsService
import app.pridato.SelneDorOptionModel
import selnedor.SelneDorOptionDto
import selnedor.toModel

class SelneDorRemoteDatasource(
    private val selneDorClient: JustificationsService
) : RemoteSelneDorDatasource {
    override suspend fun getAll(): List<SelneDorOptionModel> =
        selneDorClient.fetchJustifications().map(SelneDorOptionDto::toModel)
}
