package app.di10

import app.tasks2.TaskLocalDataSource
import com.priratra.ontap.tasks.sync.SyncTasksRepository
import data.taskcoverage.TaskCoverageDataSource
import org.koin.core.definition.Definition
import flags.SwitchFlag

/**
 * Definition pour SyncTasksRepository
 */
val SyncTasksRepositoryDefinition: Definition<SyncTasksRepository> = {
    SyncTasksRepository(
        repository = get<TaskLocalDataSource>(),
        coverageRepository = get<TaskCoverageDataSource>(),
        volumeCoverageNewSyncFeatureFlag = get<SwitchFlag>()
    )
}
