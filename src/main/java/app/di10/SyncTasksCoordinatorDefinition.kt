package app.di10

import app.taskphoto.TaskImageLocalDataSource
import app.taskphoto2.TaskPhotoDataSource
import app.taskphoto3.UnfinishedTasksCleanerImpl
import kotlinx.coroutines.CoroutineScope
import org.koin.core.definition.Definition

/**
 * SyncTasksCoordinatorDefinition
 * - Definition pour UnfinishedTasksCleanerImpl
 */
val SyncTasksCoordinatorDefinition: Definition<UnfinishedTasksCleanerImpl> = {
    UnfinishedTasksCleanerImpl(
        photoLocalDataSource = get<TaskImageLocalDataSource>(),
        taskPhotoRepository = get<TaskPhotoDataSource>(),
        updateScope = get<CoroutineScope>()
    )
}
