package repository

import app.bff.sync.SyncDataSource
import app.model.bff.BffSendPhotosAndTasksRequestModel

/** The BFF's route syncs: the essential data down, visits, photos and tasks up. */
class BffSyncRepository(val api: SyncDataSource) {

    suspend fun getBffDownEssential(date: String) = api.getEssential(date)

    suspend fun sendPhotosAndTasks(request: BffSendPhotosAndTasksRequestModel) = api.sendPhotosAndTasks(request)
}
