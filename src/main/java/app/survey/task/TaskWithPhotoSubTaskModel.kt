/*
 * Groups a task model with its photo sub-task models.
 */
package app.survey.task

import app.photo.PhotoSubTaskModel

data class TaskWithPhotoSubTaskModel(
    val taskModel: TaskModel,
    val photoSubTaskModel: List<PhotoSubTaskModel>
)
