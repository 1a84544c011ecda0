package bdr

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The rep's task history, one row whose three lists GsonHelper stores as JSON text.
 */
@Entity(tableName = "BdrTaskHistoryGroup")
data class BdrTaskHistoryGroupEntity(
    @PrimaryKey
    val id: Long,
    val openTasks: List<BdrTasksEntity>,
    val effectiveTasks: List<BdrTasksEntity>,
    val nonEffectiveTasks: List<BdrTasksEntity>,
)
