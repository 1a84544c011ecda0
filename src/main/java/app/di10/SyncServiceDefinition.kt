package app.di10

import app.taskphoto.TaskImageLocalDataSource
import app.taskphoto3.TaskPhotoDeleterImpl
import org.koin.core.definition.Definition

/**
 * Definition pour TaskPhotoDeleterImpl
 */
val SyncServiceDefinition: Definition<TaskPhotoDeleterImpl> = {
    TaskPhotoDeleterImpl(
        taskPhotoDataSource = get<TaskImageLocalDataSource>()
    )
}
