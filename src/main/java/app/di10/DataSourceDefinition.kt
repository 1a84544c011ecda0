package app.di10

import app.tasks.coverage2.GetTaskCoverageUseCaseImpl
import ontap.taskcoverage.TaskCoverageLocalSource
import org.koin.core.definition.Definition

/**
 * Definition pour GetTaskCoverageUseCaseImpl
 */
val DataSourceDefinition: Definition<GetTaskCoverageUseCaseImpl> = {
    GetTaskCoverageUseCaseImpl(
        taskDataSource = get<TaskCoverageLocalSource>()
    )
}
