/*
 * Implements the task down and up syncs for SyncRepository. The down pass clears stored tasks,
 * reloads and rewrites them by status, then requests coverage tasks per category. The up pass
 * reads every stored task and writes it back through insertOrUpdateTasks.
 */
package com.priratra.ontap.tasks.sync

import com.priratra.ontap.sync.model.entity.SyncEntity
import data.taskcoverage.TaskCoverageDataSource
import flags.SwitchFlag
import ontap.sync.retry.BackoffStrategy
import ontap.sync.retry.BackoffStrategyAttempts
import ontap.sync.retry.syncAndRetryIfFails
import ontap.sync.retry.syncWithDefaultRetry
import sync.repository.SyncRepository
import app.tasks2.TaskLocalDataSource
import app.survey.task.TaskCategory
import app.survey.task.TaskStatus

class SyncTasksRepository(
    private val repository: TaskLocalDataSource,
    private val coverageRepository: TaskCoverageDataSource,
    private val volumeCoverageNewSyncFeatureFlag: SwitchFlag
) : SyncRepository() {

    override suspend fun syncDownWithRetry(
        syncEntity: SyncEntity
    ) = syncWithDefaultRetry("SyncTasksRepository") {
        // All steps run inside the block given to syncWithDefaultRetry in this order, so clearing
        // comes before the three status queries.
        repository.clearAllTasks()
        val availableTasks = repository.getTasksByQuery(TaskStatus.AVAILABLE)
        val inProgressTasks = repository.getTasksByQuery(TaskStatus.JUSTIFIED)
        val completedTasks = repository.getTasksByQuery(TaskStatus.FINISHED)
        // Each list is written back with the status it was queried by.
        repository.updateTasks(availableTasks, TaskStatus.AVAILABLE)
        repository.updateTasks(inProgressTasks, TaskStatus.JUSTIFIED)
        repository.updateTasks(completedTasks, TaskStatus.FINISHED)
        // VOLUME is requested only while the flag is on. The other four categories are requested
        // every time, and no result is kept here.
        if (volumeCoverageNewSyncFeatureFlag.isEnabled) {
            coverageRepository.getCoverageTasksBySubType(TaskCategory.VOLUME)
        }
        coverageRepository.getCoverageTasksBySubType(TaskCategory.MONTHLY_PRODUCT_COVERAGE)
        coverageRepository.getCoverageTasksBySubType(TaskCategory.COMBO)
        coverageRepository.getCoverageTasksBySubType(TaskCategory.CHALLENGE)
        coverageRepository.getCoverageTasksBySubType(TaskCategory.PRODUCT_COVERAGE)
    }

    override suspend fun syncUpWithRetry() =
        syncAndRetryIfFails("SyncTasksRepository", BackoffStrategy(BackoffStrategyAttempts(1L), 2)) {
            val tasks = repository.getAllTasks()
            repository.insertOrUpdateTasks(tasks)
        }

    companion object
}
