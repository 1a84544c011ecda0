/*
 * Pairs each status string with a display style; CLOSED, SOLVED and RESOLVED share the COMPLETED
 * style, and PENDING uses ACTION_REQUIRED.
 */
package com.dranero.android.crs.model.type

import status.StatusStyle as HistoryResources
import orders.summary.usecase.COLORS as ColorMath

/**
 * Each status text must stay unique, because getStatusEnum returns the first entry that matches
 * exactly.
 */
enum class StatusEnum(val status: String, val historyResources: HistoryResources) {
    OPEN("OPEN", ColorMath.OPEN),
    CLOSED("CLOSED", ColorMath.COMPLETED),
    SOLVED("SOLVED", ColorMath.COMPLETED),
    RESOLVED("RESOLVED", ColorMath.COMPLETED),
    PROCESSING("PROCESSING", ColorMath.PROCESSING),
    NEW_MESSAGE("NEW_MESSAGE", ColorMath.NEW_MESSAGE),
    PENDING("PENDING", ColorMath.ACTION_REQUIRED),
    ERROR("ERROR", ColorMath.ERROR)
}
