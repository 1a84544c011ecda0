/*
 * Converts a VisitDto into a VisitModel. Plain fields are copied across, and the string fields
 * become typed values: status through VisitStatus.fromValue, type through VisitType.valueOf, and
 * dates through DateUtils.
 */
package app.visit

import androidx.room.DateUtils
import app.visit2.VisitModel
import app.visit2.VisitType
import status.VisitStatus

/**
 * Every result is marked isSynced = true. visitDate is always parsed, but startDateTime,
 * endDateTime and justificationDateTime are parsed only when non-null and otherwise stay null. A
 * missing end time therefore maps to a null end time rather than going to the parser.
 */
fun VisitDto.toModel() = VisitModel(
    id = id,
    visitId = visitId,
    bdrId = bdrId,
    accountId = accountId,
    // fifth model field is always left empty for visits coming from the backend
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
    isSynced = true,
    justificationLatitude = justificationLatitude,
    justificationLongitude = justificationLongitude,
    isJustificationGPSCompliant = isJustificationGPSCompliant,
    justificationDateTime = justificationDateTime?.let { DateUtils.parseDateTime(it) },
    routeFinishJustification = routeFinishJustification
)
