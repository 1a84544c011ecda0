/*
 * Converts stored task rows, one or a list, to sync task models through SyncSupport.
 */
package app.task.mapper

import app.helpers.SyncSupport
import app.survey.task.TaskModel
import app.task.entity.TaskEntity

fun TaskEntity.toSyncItem(): TaskModel = SyncSupport.getSyncTask(this)

fun List<TaskEntity>.toSyncItems(): List<TaskModel> = SyncSupport.getSyncTasks(this)
