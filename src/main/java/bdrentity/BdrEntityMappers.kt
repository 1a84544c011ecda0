package bdrentity

import app.survey.task.TaskMainCategory
import bdr.BdrProfileEntity
import bdr.BdrTaskHistoryGroupEntity
import bdr.BdrTasksEntity
import bdr2.BdrProfileModel
import bdr2.BdrTaskHistoryAccountModel
import bdr2.BdrTaskHistoryGroupModel
import bdr2.BdrTaskHistoryModel
import bdr2.BdrTaskType

/**
 * The stored profile and task history read back as models. As with the backend's history, a
 * task's type comes from the list it is stored in, and its accounts carry no name.
 */
fun BdrProfileEntity.toModel(): BdrProfileModel =
    BdrProfileModel(bdrId, bdrName, bdrProfilePhoto, bdrProfilePhotoContentType, isThirdPartyBdr)

fun BdrTaskHistoryGroupEntity.toModel(): BdrTaskHistoryGroupModel =
    BdrTaskHistoryGroupModel(
        openTasks = openTasks.map { it.toModel(BdrTaskType.OPEN_TASKS) },
        effectiveTasks = effectiveTasks.map { it.toModel(BdrTaskType.EFFECTIVE_TASKS) },
        nonEffectiveTasks = nonEffectiveTasks.map { it.toModel(BdrTaskType.NON_EFFECTIVE_TASKS) }
    )

fun BdrTasksEntity.toModel(taskType: BdrTaskType): BdrTaskHistoryModel =
    BdrTaskHistoryModel(
        taskType = taskType,
        name = name,
        category = TaskMainCategory.get(category),
        accountIds = accountIds.map { BdrTaskHistoryAccountModel(it, null) }
    )
