/*
 * Declares the sync contract: two uploads, photos with tasks and visits, and two downloads,
 * essential and non-essential data. Each is a suspend call that returns a model.
 */
package app.bff.sync

import app.model.bff.BffDownEssentialModel
import app.model.bff.BffDownNonEssentialModel
import app.model.bff.BffSendPhotosAndTasksRequestModel
import app.model.bff.BffSendPhotosAndTasksResponseModel
import app.visit2.BffVisitCreateResponse as VisitCreateResponse
import app.visit2.VisitModel

interface SyncDataSource {
    suspend fun sendPhotosAndTasks(request: BffSendPhotosAndTasksRequestModel): BffSendPhotosAndTasksResponseModel
    suspend fun getEssential(vendorId: String): BffDownEssentialModel
    suspend fun getNonEssential(vendorId: String, lastSyncDate: String): BffDownNonEssentialModel
    /**
     * Visits come in keyed by Int, and the result is a list of create responses, not a map.
     */
    suspend fun sendVisits(visits: Map<Int, VisitModel>): List<VisitCreateResponse>
}
