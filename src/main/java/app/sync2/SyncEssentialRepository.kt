/*
 * Downloads the essential data set for the current date inside syncWithDefaultRetry and replaces
 * the local accounts, tasks and task photos, option records and visits with it. The four saves run
 * as sibling coroutines over the same downloaded model, so none may rely on another having
 * finished first. Each save clears its local data before writing the new rows. The visit save also
 * compares old and new visits to decide whether to report a count, then notifies a listener.
 */
package app.sync2

import account.AccountRepository
import androidx.room.DateUtils
import app.bff.BffSyncRepository
import app.coroutine.coroutineScopeWithErrorOnCompletion
import app.model.bff.BffDownEssentialModel
import app.offline.usecase.IntCallback
import pillars.PillarsState
import app.state.RoomStateSuccess
import app.survey.task.TaskStatus
import app.alnora.MelreRioSyncRepositoryImpl
import app.taskphoto2.TaskPhotoDataSource
import app.tasks2.TaskLocalDataSource
import app.visit.repository.VisitRepository
import app.sync6.FlagsImportedListener
import com.priratra.ontap.sync.model.entity.SyncEntity
import kotlinx.coroutines.launch
import sync.repository.SyncRepository
import ontap.sync.retry.syncWithDefaultRetry

class SyncEssentialRepository(
    private val accountRepository: AccountRepository,
    private val bffRepository: BffSyncRepository,
    private val taskRepository: TaskLocalDataSource,
    private val taskPhotoRepository: TaskPhotoDataSource,
    private val melreRioOptionRepository: MelreRioSyncRepositoryImpl,
    private val visitRepository: VisitRepository,
    private val flagsImportedEventManager: FlagsImportedListener,
    private val sendRouteImportedAnalyticsUseCase: IntCallback
) : SyncRepository() {

    override suspend fun syncDownWithRetry(entity: SyncEntity): PillarsState =
        syncWithDefaultRetry(tag = "SyncEssentialRepository") {
            bffRepository.getBffDownEssential(
                date = DateUtils.currentDateString()
            ).let { bffDownEssentialModel ->
                coroutineScopeWithErrorOnCompletion {
                    launch {
                        accountRepository.localDatasource.deleteAndInsert(
                            items = bffDownEssentialModel.accounts
                        )
                    }

                    launch {
                        saveTaskStatuses(
                            bffDownEssentialModel = bffDownEssentialModel
                        )
                    }

                    launch {
                        saveMelreRioOptions(
                            bffDownEssentialModel = bffDownEssentialModel
                        )
                    }

                    launch {
                        saveVisits(
                            bffDownEssentialModel = bffDownEssentialModel
                        )
                    }
                }
            }
        }

    private suspend fun saveMelreRioOptions(
        bffDownEssentialModel: BffDownEssentialModel
    ) {
        // A result other than RoomStateSuccess becomes an exception, so this child coroutine fails
        // instead of the option save being silently lost.
        if (melreRioOptionRepository.localDataSource.deleteAndInsertAll(
                bffDownEssentialModel.melreRioOptions
            ) != RoomStateSuccess
        ) {
            throw Exception("Error saving data to repository MelreRioOptionRepository")
        }
    }

    private suspend fun saveTaskStatuses(bffDownEssentialModel: BffDownEssentialModel) {
        // Both tasks and task images are wiped first, so any local task whose status is not one of
        // the two below is removed and not rewritten.
        taskRepository.clearAllTasks()
        taskPhotoRepository.deleteAllTaskImages()

        // Each pass filters the full task list for one status. For example, with 5 tasks (3
        // AVAILABLE, 2 JUSTIFIED, 0 others), updateTasks and saveTaskImages run once with 3 tasks
        // and once with 2.
        listOf(TaskStatus.AVAILABLE, TaskStatus.JUSTIFIED).forEach { taskStatus ->
            bffDownEssentialModel.tasks.filter { taskList ->
                taskList.taskStatus == taskStatus
            }.let { listOfTaskForm ->
                taskRepository.updateTasks(
                    taskList = listOfTaskForm,
                    taskStatus = taskStatus
                )

                taskPhotoRepository.saveTaskImages(
                    taskList = listOfTaskForm,
                    taskStatus = taskStatus
                )
            }
        }
    }

    private suspend fun saveVisits(bffDownEssentialModel: BffDownEssentialModel) {
        // The synchronized visits must be read before deleteAndInsert replaces them, or there
        // would be nothing left to compare against.
        val visitsBeforeSync = visitRepository
            .localVisitDatasource
            .getAllSynchronized()

        visitRepository.localVisitDatasource.deleteAndInsert(
            data = bffDownEssentialModel.visits
        )

        // The check needs equal sizes and every old account id among the new ones. It ignores
        // order and repeats: old [A, B] vs new [B, A] match, and old [A, A] vs new [A, B] also
        // count as the same.
        val sameAccounts =
            visitsBeforeSync.size == bffDownEssentialModel.visits.size && bffDownEssentialModel.visits.map { it.accountId }
                .containsAll(visitsBeforeSync.map { it.accountId })

        if(!sameAccounts){
            // Reports the size of the new visit list only when the accounts differ.
            sendRouteImportedAnalyticsUseCase.accept(bffDownEssentialModel.visits.size)
        }

        // Runs on every sync, whether or not the accounts changed.
        flagsImportedEventManager.onVisitsUpdated(visits = bffDownEssentialModel.visits)
    }
}
