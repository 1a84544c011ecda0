package app.di10

import app.taskphoto.TaskImageLocalDataSource
import org.koin.core.definition.Definition
import taskphoto.TaskPhotoDeleter

/**
 * Definition pour TaskPhotoDeleter
 */
internal val SessionServiceDefinition: Definition<TaskPhotoDeleter> = {
    TaskPhotoDeleter(
        photoLocalDataSource = get<TaskImageLocalDataSource>()
    )
}
