package app.di10

import app.taskhistory.repository.TaskHistoryRepository
import org.koin.core.definition.Definition
import taskhistory.RepositoryTimestampProvider

/**
 * Definition pour RepositoryTimestampProvider
 */
val AuthServiceDefinition: Definition<RepositoryTimestampProvider> = {
    RepositoryTimestampProvider(
        repository = get<TaskHistoryRepository>()
    )
}
