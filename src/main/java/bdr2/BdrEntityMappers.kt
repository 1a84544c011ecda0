package bdr2

import bdr.BdrProfileEntity
import bdr.BdrTaskHistoryGroupEntity
import bdr.BdrTasksEntity

/**
 * The rep's profile and task history as their Room rows store them. The history is one row (id 0)
 * that each save replaces; a task keeps its category's code and its accounts' ids.
 */
fun BdrProfileModel.toEntity(): BdrProfileEntity =
    BdrProfileEntity(bdrId, name, profilePhoto, profilePhotoContentType, isThirdPartyBdr)

fun BdrTaskHistoryGroupModel.toEntity(): BdrTaskHistoryGroupEntity =
    BdrTaskHistoryGroupEntity(
        id = 0,
        openTasks = openTasks.map { it.toEntity() },
        effectiveTasks = effectiveTasks.map { it.toEntity() },
        nonEffectiveTasks = nonEffectiveTasks.map { it.toEntity() }
    )

fun BdrTaskHistoryModel.toEntity(): BdrTasksEntity =
    BdrTasksEntity(name, category.category, accountIds.map { it.accountId })
