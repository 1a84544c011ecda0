/*
 * Because of this JVM name, Java callers reach these members on StatusEnumKt; getStatusEnum maps a
 * status string back to its entry.
 */
@file:JvmName("StatusEnumKt")

package com.dranero.android.crs.model.type

val completedStatuses: List<String>
    get() {
        return listOf(
            StatusEnum.SOLVED.status, StatusEnum.RESOLVED.status, StatusEnum.CLOSED.status
        )
    }

val openSLAStatuses: List<String>
    get() {
        return listOf(StatusEnum.OPEN.status, StatusEnum.NEW_MESSAGE.status)
    }

/**
 * Scans entries in declaration order and matches case-sensitively; unknown text such as "solved"
 * falls back to OPEN.
 */
fun getStatusEnum(status: String): StatusEnum {
    for (currentEnum in StatusEnum.values()) {
        if (currentEnum.status == status) {
            return currentEnum
        }
    }
    return StatusEnum.OPEN
}
