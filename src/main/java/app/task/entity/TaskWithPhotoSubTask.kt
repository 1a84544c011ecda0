/*
 * Room fills photoSubTasks with every PhotoSubTaskEntity whose ID_TAREA equals the embedded task's
 * ID_TAREA, giving an empty list when none match.
 */
package app.task.entity

import androidx.room.Embedded
import androidx.room.Relation
import app.photo.model.PhotoSubTaskEntity

data class TaskWithPhotoSubTask(
    @Embedded
    val taskEntity: TaskEntity,
    @Relation(
        parentColumn = "ID_TAREA",
        entityColumn = "ID_TAREA",
        entity = PhotoSubTaskEntity::class
    )
    val photoSubTasks: List<PhotoSubTaskEntity>
)
