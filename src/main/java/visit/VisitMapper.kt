/*
 * Converts a stored VisitEntity into a VisitModel. The status and type strings become VisitStatus
 * and VisitType values, and the date strings are parsed through DateUtils. All other fields pass
 * through unchanged.
 */
package visit

import androidx.room.DateUtils
import app.visit2.VisitModel
import app.visit2.VisitType
import status.VisitStatus

/**
 * VisitType.valueOf throws IllegalArgumentException unless type is the exact name of a VisitType
 * constant, case included. So a type string stored under any other spelling makes the whole
 * conversion fail. visitDate is declared non-null in the entity and is always passed to parseDate,
 * unlike the optional date-time fields.
 */
fun VisitEntity.toModel(): VisitModel {
    // The unnamed null and false bind by position, so reordering VisitModel's parameters changes
    // what they set. Null date strings stay null instead of reaching DateUtils.
    return VisitModel(
        id = id,
        visitId = visitId,
        bdrId = bdrId,
        accountId = accountId,
        null,
        deliveryCenterId = deliveryCenterId,
        sectorId = sectorId,
        priority = priority,
        status = VisitStatus.fromValue(status),
        type = VisitType.valueOf(type),
        visitDate = DateUtils.parseDate(visitDate),
        isGPSCompliant = isGPSCompliant,
        checkinLatitude = checkinLatitude,
        checkinLongitude = checkinLongitude,
        checkoutLatitude = checkoutLatitude,
        checkoutLongitude = checkoutLongitude,
        startDateTime = startDateTime?.let { DateUtils.parseDateTime(it) },
        endDateTime = endDateTime?.let { DateUtils.parseDateTime(it) },
        exceptionReport = exceptionReport,
        isSynced = isSynced,
        canJustify = canJustify,
        justificationLatitude = justificationLatitude,
        justificationLongitude = justificationLongitude,
        isJustificationGPSCompliant = isJustificationGPSCompliant,
        justificationDateTime = justificationDateTime?.let { DateUtils.parseDateTime(it) },
        false,
        routeFinishJustification = routeFinishJustification,
        countTotalTasks = countTotalTasks,
        canBeReopened = canBeReopened,
        isReopened = isReopened
    )
}
