/*
 * Builds the end-route justification list from today's visits whose status is in the check-in
 * group, drops visits without coordinates and numbers the rest as stops. Each visit becomes a
 * model that carries the visit and a blank justification, with no date and empty text, to be
 * filled in later.
 */
package app.visit4

import app.visit.repository.VisitRepository
import app.visit2.VisitModel
import app.visit2.hasLatitudeAndLongitude
import app.visit3.EndRouteJustificationModel
import app.visit3.EndRouteSelneDorModel
import status.VisitStatus

internal class GetEndRouteVisitsUseCase(private val visitRepository: VisitRepository) : ValueSource {

    override suspend operator fun invoke(): List<EndRouteSelneDorModel> {

        val statuses = VisitStatus.CAN_CHECK_IN_GROUP.map { it.value }
        val filteredVisits = visitRepository
            .localVisitDatasource
            .getTodayVisitsByStatusQueryByVisitId(statuses)
            .filter { it.hasLatitudeAndLongitude()}

        // The count is taken after the coordinate filter, so numbering covers only the listed
        // visits: three remaining visits become stops 1, 2 and 3 of 3.
        val stopsCount = filteredVisits.size
        return filteredVisits.mapIndexed { index, visitModel ->
            visitModel.toEndRouteSelneDorModel(index + 1, stopsCount)
        }
    }

    private fun VisitModel.toEndRouteSelneDorModel(
        stopInRoute: Int,
        stopsCount: Int
    ) = EndRouteSelneDorModel(
        visitModel = this,

        endRouteJustificationModel = EndRouteJustificationModel(
            visitId = visitId.orEmpty(),
            status = status,
            justificationDateTime = null,
            routeFinishJustification = "",
            accountName = account?.name,
            accountId = accountId,
            challengeId = account?.challengeId,
            accountAddress = account?.address?.address,
            visitNumber = stopInRoute,
            totalVisitsNumber = stopsCount,
            displayId = account?.challengeId ?: accountId,
            visitType = type
        )
    )
}
