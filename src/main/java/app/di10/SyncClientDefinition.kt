package app.di10

import app.taskphoto.TaskImageLocalDataSource
import app.taskphoto3.DeleteTaskPhotoUseCaseImpl
import org.koin.core.definition.Definition

/**
 * Definition pour DeleteTaskPhotoUseCaseImpl
 */
val SyncClientDefinition: Definition<DeleteTaskPhotoUseCaseImpl> = {
    DeleteTaskPhotoUseCaseImpl(
        taskPhotoDataSource = get<TaskImageLocalDataSource>()
    )
}
