package app.survey.task

import app.task.mapper.toSyncItem
import app.task.entity.TaskWithPhotoSubTask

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
