/*
 * Extension helpers on VisitModel: status checks built from VisitStatus groups, a duration
 * computed from the start and end times, and three mappers. The mappers turn a visit into a
 * database entity, a create-request payload and analytics data. They share the same date patterns
 * and null-to-empty-string defaults, but only the request payload rounds coordinates through the
 * eight-digit helpers.
 */
package app.visit2

import androidx.room.DateUtils
import app.visit.VisitCreateRequestDto
import app.analytics.visit.VisitSimpleData
import visit.VisitEntity
import status.VisitStatus
import java.text.DecimalFormat
import java.text.NumberFormat
import java.time.Duration
import java.util.Locale

/**
 * True for statuses in the check-in group, and also for any visit flagged canBeReopened, whatever
 * its status.
 */
fun VisitModel.canCheckIn(): Boolean =
    (status in VisitStatus.CAN_CHECK_IN_GROUP || canBeReopened)

/**
 * Uses the same group as isStarted, so the two always agree.
 */
fun VisitModel.didCheckIn(): Boolean = status in VisitStatus.CHECKED_IN_GROUP

val VisitModel.timeSpentInMillis: Long
    get() {
        // Gives 0 when either end is missing. For example, a start of 10:00 and an end of 10:30
        // yield 1,800,000, while an end before the start yields a negative value.
        return if (startDateTime != null && endDateTime != null) {
            Duration.between(startDateTime, endDateTime).toMillis()
        } else {
            0L
        }
    }

fun VisitModel.hasLatitudeAndLongitude(): Boolean {
    // A missing account counts as having no coordinates.
    return account?.hasLatitudeAndLongitude() ?: false
}

fun VisitModel.hasRedFlags(): Boolean {
    // A null account or a null counter is treated as zero flags.
    return (account?.redFlagsCounter ?: 0) > 0
}

val VisitModel.isClosed: Boolean
    get() = status in VisitStatus.CLOSED_GROUP

val VisitModel.isStarted: Boolean
    get() = status in VisitStatus.CHECKED_IN_GROUP

fun Double.toEightDigitsLatitude(): Double {
    val decimalFormat = NumberFormat.getNumberInstance(Locale("en", "US")) as DecimalFormat

    // Rounds to at most eight decimal places
    decimalFormat.applyPattern("##.########")

    // Rounding follows DecimalFormat's default half-even mode; for example, 12.123456789 formats
    // as "12.12345679" and parses back to 12.12345679.
    return decimalFormat.format(this).toDouble()
}

fun Double.toEightDigitsLongitude(): Double {
    // Same rounding as the latitude helper; for example, -123.4567890123 becomes -123.45678901.
    val decimalFormat = NumberFormat.getNumberInstance(Locale("en", "US")) as DecimalFormat

    // Rounds to at most eight decimal places
    decimalFormat.applyPattern("###.########")

    return decimalFormat.format(this).toDouble()
}

fun VisitModel.toEntity(): VisitEntity {
    // Keeps raw coordinates and prefers the account's sectorId over the visit's own, and a null
    // accountId is stored as an empty string. Date-times use a UTC pattern with milliseconds and
    // stay null when unset.
    return VisitEntity(
        id = id,
        visitId = visitId,
        bdrId = bdrId,
        accountId = accountId ?: "",
        deliveryCenterId = deliveryCenterId,
        sectorId = account?.sectorId ?: sectorId,
        priority = priority,
        status = status.value,
        type = type.name,
        visitDate = DateUtils.formatDate(visitDate, "yyyy-MM-dd"),
        isGPSCompliant = isGPSCompliant,
        checkinLatitude = checkinLatitude,
        checkinLongitude = checkinLongitude,
        checkoutLatitude = checkoutLatitude,
        checkoutLongitude = checkoutLongitude,
        startDateTime = startDateTime?.let { DateUtils.formatUtc(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") },
        endDateTime = endDateTime?.let { DateUtils.formatUtc(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") },
        exceptionReport = exceptionReport,
        isSynced = isSynced,
        canJustify = canJustify,
        justificationLatitude = justificationLatitude,
        justificationLongitude = justificationLongitude,
        isJustificationGPSCompliant = isJustificationGPSCompliant,
        justificationDateTime = justificationDateTime?.let { DateUtils.formatUtc(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") },
        routeFinishJustification = routeFinishJustification,
        canBeReopened = canBeReopened,
        isReopened = isReopened,
    )
}

fun VisitModel.toVisitCreateRequestDto(): VisitCreateRequestDto {
    // Unlike toEntity, sectorId comes only from the visit, and check-in and check-out coordinates
    // are rounded to eight decimals while justification coordinates are sent unrounded.
    // challengeIds is a one-item list of the account's challengeId, or null when there is none.
    return VisitCreateRequestDto(
        visitId = visitId,
        bdrId = bdrId,
        accountId = accountId ?: "",
        deliveryCenterId = deliveryCenterId,
        sectorId = sectorId,
        priority = priority,
        status = status.value,
        type = type.name,
        visitDate = DateUtils.formatDate(visitDate, "yyyy-MM-dd"),
        isGPSCompliant = isGPSCompliant,
        checkinLatitude = checkinLatitude?.toEightDigitsLatitude(),
        checkinLongitude = checkinLongitude?.toEightDigitsLongitude(),
        checkoutLatitude = checkoutLatitude?.toEightDigitsLatitude(),
        checkoutLongitude = checkoutLongitude?.toEightDigitsLongitude(),
        startDateTime = startDateTime?.let { DateUtils.formatUtc(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") },
        endDateTime = endDateTime?.let { DateUtils.formatUtc(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") },
        exceptionReport = exceptionReport,
        challengeIds = account?.challengeId?.let { listOf(it) },
        justificationLatitude = justificationLatitude,
        justificationLongitude = justificationLongitude,
        isJustificationGPSCompliant = isJustificationGPSCompliant,
        justificationDateTime = justificationDateTime?.let { DateUtils.formatUtc(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") },
        routeFinishJustification = routeFinishJustification,
    )
}

fun VisitModel.toVisitSimpleData(): VisitSimpleData {
    // Missing ids and names become empty strings. The coordinates come from the account's address,
    // not from check-in or check-out.
    return VisitSimpleData(
        pocId = account?.accountId ?: "",
        pocName = account?.name ?: "",
        visitId = visitId ?: "",
        visitType = type.visitTypeToAnalytics,
        visitStatus = status.visitStatusToAnalytics,
        latitude = account?.address?.latitude,
        longitude = account?.address?.longitude,
        challengeId = account?.challengeId
    )
}
