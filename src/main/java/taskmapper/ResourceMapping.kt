/*
 * Flattens a TaskModel into a TaskEntity field by field. Wrapped values are stored by their string
 * key (taskType.type, category.category, taskStatus.status), and a null subType stays null.
 */
package taskmapper

import app.survey.task.TaskModel
import app.task.entity.TaskEntity

/**
 * Maps task models to the rows of the Task table, the reverse of SyncSupport.getSyncTask.
 */
object ResourceMapping {

    /**
     * Every other field is copied unchanged, so the entity holds exactly what the model holds.
     */
    fun toTaskEntity(task: TaskModel): TaskEntity = TaskEntity(
        id = task.id, accountId = task.accountId, visitId = task.visitId, name = task.name,
        isAnswered = task.isAnswered, executedDate = task.executedDate, startDate = task.startDate,
        endDate = task.endDate, taskType = task.taskType.type, category = task.category.category,
        templateId = task.templateId, isSynced = task.isSynced, irTaskConfigId = task.irTaskConfigId,
        justification = task.justification, taskStatus = task.taskStatus.status, order = task.order,
        coins = task.coins, previousJustification = task.previousJustification,
        subType = task.subType?.subType, isRouteFinished = task.isRouteFinished, updatedAt = task.updatedAt
    )

    /**
     * Keeps the input order, and an empty list gives an empty list.
     */
    fun toTaskEntities(tasks: List<TaskModel>): List<TaskEntity> = tasks.map { toTaskEntity(it) }
}
