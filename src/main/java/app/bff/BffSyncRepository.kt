package app.bff

import app.bff.sync.SyncDataSource
import app.model.bff.BffDownEssentialModel
import app.model.bff.BffSendPhotosAndTasksRequestModel
import app.model.bff.BffSendPhotosAndTasksResponseModel

/**
 * The BFF's sync calls (essential and non-essential downloads, visits, photos and tasks) for the
 * sync repositories.
 */
class BffSyncRepository(val bffApi: SyncDataSource) {

    suspend fun sendPhotosAndTasks(request: BffSendPhotosAndTasksRequestModel): BffSendPhotosAndTasksResponseModel =
        bffApi.sendPhotosAndTasks(request)

    /** Downloads the essential data from the given start date. */
    suspend fun getBffDownEssential(date: String): BffDownEssentialModel = bffApi.getEssential(date)
}
