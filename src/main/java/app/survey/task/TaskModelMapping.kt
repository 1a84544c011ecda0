package app.survey.task

import app.task.mapper.toSyncItem
import app.task.entity.TaskWithPhotoSubTask
import app.photo.PhotoSubTaskModel
import app.photo.model.PhotoSubTaskEntity

fun List<TaskWithPhotoSubTask>.toModel(): List<TaskWithPhotoSubTaskModel> {
    return this.map { item ->
        val task = item.taskEntity
        val taskModel = task.toSyncItem()
        val photoSubModel = item.photoSubTasks.map {
            // Each sub-task is given the parent task's id; output keeps input order and size.
            it.toModel(task.id)
        }
        TaskWithPhotoSubTaskModel(taskModel, photoSubModel)
    }
}

/** A stored photo sub-task as a model of the task with the given id, not yet answered. */
fun PhotoSubTaskEntity.toModel(taskId: String): PhotoSubTaskModel = PhotoSubTaskModel(
    photoRecognitionId = photoRecognitionId,
    title = title,
    irTaskConfigId = irTaskConfigId,
    taskId = taskId,
    accountId = accountId,
    taskIdPhotoSubTask = taskIdPhotoSubTask
)
