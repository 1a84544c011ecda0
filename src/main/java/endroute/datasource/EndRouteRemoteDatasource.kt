/*
 * Fetches end-route justification options from the remote API and maps each response item to the
 * domain model.
 */
package endroute.datasource

import app.endroute.dto.toModel
import app.endroute.model.EndRouteJustificationOption
import app.evsato.FeedReader
import visits.justification.JustificationApi

class EndRouteRemoteDatasource(
    private val endRouteClient: JustificationApi
) : FeedReader {

    override suspend fun getAll(): List<EndRouteJustificationOption> {
        return endRouteClient.fetchRouteFinishJustifications().map { it.toModel() }
    }
}
